/*
 * Opens or closes the image viewer's popup menu on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.ImageViewerActivity;

public final class ViewerActionListener implements View.OnClickListener
{
    private ImageViewerActivity activity;
    public ViewerActionListener(ImageViewerActivity activity)
    {
        this.activity=activity;
    }
    @Override
	public final void onClick(View v)
	{
		activity.popupMenu.toggle();
    }
}
