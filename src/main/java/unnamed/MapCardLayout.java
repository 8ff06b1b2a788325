/*
 * Inflates the map card layout into this LinearLayout and hands each of its views to the activity
 * through the matching bind method: the map image, title, address, distance, phone and call
 * container. loadMapCard is called only after every view has been bound.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.MapCardActivity;
import cn.zhui.client3232335.R;

public final class MapCardLayout extends LinearLayout {
    public MapCardLayout(MapCardActivity activity, Context context) {
	super(context);
	inflate(context, R.layout.mapcardlayout, this);
	MapCardActivity.bindMapImage(activity, (ImageView) findViewById(R.id.mapcardimage));
	MapCardActivity.bindTitleView(activity, (TextView) findViewById(R.id.mapcardtitletext));
	MapCardActivity.bindAddressView(activity, (TextView) findViewById(R.id.mapcardaddresstext));
	MapCardActivity.bindDistanceView(activity, (TextView) findViewById(R.id.mapcarddistancetext));
	MapCardActivity.bindPhoneView(activity, (TextView) findViewById(R.id.mapcardphonenumber));
	MapCardActivity.bindCallContainer(activity, (RelativeLayout) findViewById(R.id.mapcardcallcontainer));
	MapCardActivity.loadMapCard(activity);
    }
}
