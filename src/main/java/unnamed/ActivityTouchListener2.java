/*
 * Touch listener that resets the activity's idle timer on every touch of the view it is attached
 * to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.BaseActivity;

public final class ActivityTouchListener2 implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener2(BaseActivity baseActivity) {
	activity = baseActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
	activity.resetIdleTimer();
	// Returning false leaves the event unconsumed, so the view still handles its own clicks and
	// scrolling.
	return false;
    }
}
