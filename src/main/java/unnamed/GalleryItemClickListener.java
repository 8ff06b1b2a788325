package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGalleryView;

/**
 * Handles a choice from the action menu list built from a page status.
 */
public final class GalleryItemClickListener implements
		DialogInterface.OnClickListener {
	private CListGalleryView galleryView;

	private ActionPage pageData;
	private Context context;
	private CharSequence[] items;
	public GalleryItemClickListener(CListGalleryView galleryView,
			ActionPage pageData, Context context,
			CharSequence[] items) {
		this.galleryView = galleryView;
		this.pageData = pageData;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the action count launch that action. The index right after them reloads
		// unless retry is disabled.
		if (which < this.pageData.actions.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.pageData.actions.get(which), null);
		} else if (which == this.pageData.actions.size() && !this.pageData.noRetry) {
			// the entry after the actions starts loading again
			new Thread(CListGalleryView.getLoadTask(galleryView)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
