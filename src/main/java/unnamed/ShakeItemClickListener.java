/*
 * Handles a tap on the shake result by launching the first action of the shake view's current
 * result. It expects that result to hold at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.CShakeView;

final class ShakeItemClickListener
  implements View.OnClickListener
{
  private ShakeViewHolder owner;

  ShakeItemClickListener(ShakeViewHolder owner)
  {
  this.owner = owner;
  }

  public final void onClick(View view)
  {
  ActionItem action = CShakeView.getShakeResult(this.owner.shakeView).actions.get(0);
  ActionLauncher.launch(CShakeView.getActivity(this.owner.shakeView), action, null);
  }
}
