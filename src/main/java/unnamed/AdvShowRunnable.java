/*
 * Posted by the startup sequence after the advertisement decision. It asks the host activity to
 * show its main view on the handler thread.
 */
package unnamed;

import cn.zhui.client3232335.PhoneGap;

final class AdvShowRunnable implements Runnable {
	private AdvStartupRunnable parent;
	
	AdvShowRunnable(AdvStartupRunnable parent) {
		this.parent = parent;
	}
	
	public final void run() {
		PhoneGap.showMainView(this.parent.phoneGap);
	}
}
