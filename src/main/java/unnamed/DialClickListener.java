/*
 * Opens the dialer with the card's phone number as a tel: URI; ACTION_DIAL only fills in the
 * number and leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3232335.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardInitializer owner;

    DialClickListener(MapCardInitializer initializer) {
	owner = initializer;
    }


    @Override
    public final void onClick(View v) {
	Uri uri = Uri.parse("tel:" + MapCardActivity.getCardData(owner.host).phone);
	Intent intent = new Intent(Intent.ACTION_DIAL, uri);
	owner.host.startActivity(intent);
    }
}
