/*
 * Caches the views of one gallery row, so getView looks them up once. For each of the left and
 * right cards it holds the card layout, image, image container, title and price; the constructor
 * ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.view.WeShopShopHomeView;

public final class ShopHomeItemHolder {
	LinearLayout leftCard;
	ImageView leftImage;
	TextView leftTitle;
	TextView leftPrice;
	
	RelativeLayout leftImageBox;
	RelativeLayout rightImageBox;
	
	LinearLayout rightCard;
	ImageView rightImage;
	TextView rightTitle;
	TextView rightPrice;

	ShopHomeItemHolder(WeShopShopHomeView weShopShopHomeView) {
	}
}
