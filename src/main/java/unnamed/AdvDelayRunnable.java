/*
 * Posted once the advertisement image has loaded, it schedules the auto-close runnable on the
 * activity handler after the configured display duration, in milliseconds as postDelayed takes
 * them.
 */
package unnamed;

import cn.zhui.client3232335.PhoneGap;

final class AdvDelayRunnable implements Runnable {
	private AdvStartupRunnable parent;
	
	AdvDelayRunnable(AdvStartupRunnable parent) {
		this.parent = parent;
	}
	
	public final void run() {
		this.parent.phoneGap.handler.postDelayed(PhoneGap.getAdvCloseRunnable(this.parent.phoneGap), this.parent.phoneGap.advConfig.displayDuration);
	}
}
