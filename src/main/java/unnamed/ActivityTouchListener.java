/*
 * Forwards every touch event it receives to the activity as a request to dismiss its popup,
 * whatever the event's action.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3232335.BaseActivity;

public final class ActivityTouchListener implements OnTouchCallback {

    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        activity.dismissPopup();
    }
}
