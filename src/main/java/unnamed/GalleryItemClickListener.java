/*
 * Acts on a choice from a dialog built from a status's actions, where one extra entry may follow
 * the actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3232335.view.CListGalleryView;

public final class GalleryItemClickListener implements
		DialogInterface.OnClickListener {
	private CListGalleryView galleryView;

	private ActionPage status;
	private Context context;
	private CharSequence[] entries;
	public GalleryItemClickListener(CListGalleryView galleryView,
			ActionPage status, Context context,
			CharSequence[] entries) {
		this.galleryView = galleryView;
		this.status = status;
		this.context = context;
		this.entries = entries;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With three actions, choices 0 to 2 launch that action, choice 3 reloads unless noRetry
		// is set, and higher choices launch nothing.
		if (which < this.status.actions.size()) {
			ActionLauncher.launch(this.context, this.status.actions.get(which), null);
		} else if (which == this.status.actions.size() && !this.status.noRetry) {
			// the entry after the actions starts loading again
			new Thread(CListGalleryView.getLoadTask(galleryView)).start();
		} else {
			CharSequence[] entries = this.entries;
		}
	}
}
