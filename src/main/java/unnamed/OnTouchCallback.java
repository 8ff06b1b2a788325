/*
 * Receives touch events handed on to it; it returns no handled flag.
 */
package unnamed;

import android.view.MotionEvent;

public interface OnTouchCallback {
	void onTouchEvent(MotionEvent event);
}
