/*
 * Touch listener that dismisses the image viewer's popup menu on any touch and, on press or
 * release, gives the view focus if it lacks it. Returning false lets the view still handle the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }

    @Override
	public final boolean onTouch(View v, MotionEvent event)
	{
        activity.popupMenu.dismiss();
		switch (event.getAction())
		{
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
			{
				v.requestFocus();
			}
				break;

		}
		return false;
    }
}
