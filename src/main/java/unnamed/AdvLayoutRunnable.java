/*
 * Builds the advertisement overlay on the handler thread. It sets the main layout as content and
 * creates a full-screen, centered, vertical layout in the configured background color. For display
 * types 0 and 1 it adds an image view and starts an async task that fetches the configured image.
 * That task counts down the load latch the startup thread waits on.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3232335.PhoneGap;

final class AdvLayoutRunnable implements Runnable {
	final AdvStartupRunnable parent;
	
	AdvLayoutRunnable(AdvStartupRunnable parent) {
		this.parent = parent;
	}
	
	public final void run() {
		this.parent.phoneGap.setContentView(PhoneGap.getMainLayout(this.parent.phoneGap));

		this.parent.phoneGap.advLayout = new LinearLayout(this.parent.phoneGap);
		this.parent.phoneGap.advLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.parent.phoneGap.advLayout.setGravity(Gravity.CENTER);
		this.parent.phoneGap.advLayout.setOrientation(LinearLayout.VERTICAL);
		this.parent.phoneGap.advLayout.setBackgroundColor(this.parent.phoneGap.advConfig.backgroundColor);
		// When close-on-touch is set, any touch on the overlay closes it early through the touch
		// listener.
		if (this.parent.phoneGap.advConfig.closeOnTouch)
			this.parent.phoneGap.advLayout.setOnTouchListener(new AdvTouchListener(this));
		switch (this.parent.phoneGap.advConfig.displayType) {
		case 0:
		case 1:
			this.parent.phoneGap.advImageView = new ImageView(this.parent.phoneGap);
			this.parent.phoneGap.advImageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			this.parent.phoneGap.advLayout.addView(this.parent.phoneGap.advImageView);
			// The overlay is added over the main layout only in the image display branch; other
			// display types add nothing here.
			PhoneGap.getMainLayout(this.parent.phoneGap).addView(this.parent.phoneGap.advLayout);
			// The task receives the advertisement's action list so that a click on the image
			// (display type 0) can launch its first entry.
			new IconLoadTask2(this.parent.phoneGap, this.parent.phoneGap, this.parent.phoneGap.advImageView, this.parent.phoneGap.advConfig.actions).execute(new String[] { this.parent.phoneGap.advConfig.imageUrl });
			break;
		default:
			break;
		}
	}
}
