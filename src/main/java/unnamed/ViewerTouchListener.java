/*
 * Dismisses the image viewer's popup menu on every touch event and returns false, so the touched
 * view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener
{
    private ImageViewerActivity activity;
    public ViewerTouchListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    @Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		activity.popupMenu.dismiss();
		return false;
    }
}
