/*
 * Closes the advertisement overlay. It starts a one-second fade from opaque to transparent, hides
 * the layout, and counts down the close latch so the startup thread waiting on it can go on to
 * open the intent URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3232335.PhoneGap;

final public class AdvFadeOutRunnable implements Runnable {
	private PhoneGap phoneGap;

	public AdvFadeOutRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1f, 0f);
		anim.setDuration(1000);
		this.phoneGap.advLayout.startAnimation(anim);
		this.phoneGap.advLayout.setVisibility(View.GONE);
		PhoneGap.getAdvCloseLatch().countDown();
	}
}
