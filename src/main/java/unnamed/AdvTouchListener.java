/*
 * Touch handler for the overlay. Any touch cancels the scheduled auto-close, hides the overlay and
 * counts down the close latch. Returning true marks the event as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvLayoutRunnable parent;
	
	AdvTouchListener(AdvLayoutRunnable parent) {
		this.parent = parent;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		this.parent.parent.phoneGap.handler.removeCallbacks(PhoneGap.getAdvCloseRunnable(this.parent.parent.phoneGap));
		this.parent.parent.phoneGap.advLayout.setVisibility(View.GONE);
		PhoneGap.getAdvCloseLatch().countDown();
		return true;
	}
}
