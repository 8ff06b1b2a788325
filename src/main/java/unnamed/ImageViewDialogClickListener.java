/*
 * Opens the image viewer, passing this dialog activity's source id as the "SourceID" extra, then
 * finishes the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.ImageViewDialogActivity;
import cn.zhui.client3232335.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener
{
    private ImageViewDialogActivity activity;
    public ImageViewDialogClickListener(ImageViewDialogActivity activity)
    {
        this.activity=activity;
    }
    @Override
	public final void onClick(View v)
	{
        Intent intent=new Intent(activity,ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        // The dialog is finished only after the viewer is started, so a back press from the viewer
        // skips the dialog.
        activity.finish();
    }
}
