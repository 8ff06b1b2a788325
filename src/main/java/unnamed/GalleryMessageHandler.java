/*
 * Handler created for a gallery view; every message goes straight to Handler's default
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3232335.view.CListGalleryView;

public final class GalleryMessageHandler extends
		Handler {
	public GalleryMessageHandler(CListGalleryView galleryView) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
