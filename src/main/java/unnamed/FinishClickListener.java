/*
 * Closes the image viewer activity by calling finish() on it whenever the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener
{
    private ImageViewerActivity activity;
    public FinishClickListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    @Override
	public final void onClick(View v)
	{
        activity.finish();
    }
}
