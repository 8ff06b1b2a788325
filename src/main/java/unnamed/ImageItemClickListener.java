/*
 * Click handler for one thumbnail of ImageGridAdapter. It reaches the activity through the
 * adapter's view field and passes the built ActionItem to ActionLauncher.launch with a null third
 * argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopDetailPageView;

final class ImageItemClickListener
  implements View.OnClickListener
{
  private ImageGridAdapter adapter;
  private PicInfo picInfo;

  ImageItemClickListener(ImageGridAdapter adapter, PicInfo picInfo)
  {
    this.adapter = adapter;
    this.picInfo = picInfo;
  }

  /**
   * Launches action type USER_PAGE with the picture's uid as the hpUid parameter.
   */
  @Override
  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.USER_PAGE;
    // The uid is appended as it is, without URL encoding.
    actionItem.actionParam = ("&hpUid=" + this.picInfo.uid);
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.view), actionItem, null);
  }
}
