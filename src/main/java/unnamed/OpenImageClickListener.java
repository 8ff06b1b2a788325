/*
 * Click handler bound to one ActionImage of an action view. The image and view are fixed at
 * construction, so each image has its own listener, and the id extra is the only data the intent
 * carries.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.ImageViewDialogActivity;
import cn.zhui.client3232335.view.ActionView;

public final class OpenImageClickListener
  implements View.OnClickListener
{
  private ActionView actionView;
  private ActionImage image;

  public OpenImageClickListener(ActionView actionView, ActionImage image)
  {
    this.actionView = actionView;
    this.image = image;
  }

  @Override
  public final void onClick(View view)
  {
    // Opens the image in ImageViewDialogActivity. The image's sourceId is passed under the key
    // "SourceID".
    Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.image.sourceId);
    ActionView.getActivity(this.actionView).startActivity(intent);
  }
}
