/*
 * Last step of the advertisement sequence, posted after the close latch opens. It passes the "url"
 * extra of the activity's launch intent to the static URL opener.
 */
package unnamed;

import cn.zhui.client3232335.PhoneGap;

final class AdvIntentRunnable implements Runnable {
	private AdvStartupRunnable parent;
	
	AdvIntentRunnable(AdvStartupRunnable parent) {
		this.parent = parent;
	}
	
	public final void run() {
		String url = this.parent.phoneGap.getIntent().getStringExtra("url");
    	PhoneGap.openUrl(this.parent.phoneGap, url);
	}
}
