/*
 * Click handler for the advertisement image. It launches the first action attached to the
 * advertisement, cancels the pending auto-close, hides the overlay and releases the close latch. A
 * click does nothing when no actions are attached.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.PhoneGap;

final class AdvClickListener implements View.OnClickListener {
	private IconLoadTask2 parent;
	
	AdvClickListener(IconLoadTask2 parent) {
		this.parent = parent;
	}
	
	public final void onClick(View v) {
		if (this.parent.items.size() > 0) {
			ActionLauncher.launch(this.parent.phoneGap, (ActionItem)this.parent.items.get(0), null);
			this.parent.phoneGap.handler.removeCallbacks(PhoneGap.getAdvCloseRunnable(this.parent.phoneGap));
			this.parent.phoneGap.advLayout.setVisibility(View.GONE);
			PhoneGap.getAdvCloseLatch().countDown();			
		}
	}
}
