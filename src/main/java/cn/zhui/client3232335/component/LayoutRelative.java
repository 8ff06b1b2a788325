package cn.zhui.client3232335.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.OnTouchCallback;

/** The container that a screen's view is shown in; it tells its callback of every touch. */
public class LayoutRelative extends RelativeLayout {
	private OnTouchCallback touchCallback;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchCallback(OnTouchCallback callback) {
		touchCallback = callback;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchCallback != null)
			touchCallback.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}
