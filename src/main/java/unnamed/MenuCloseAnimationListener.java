/*
 * Tracks the menu bar's closing animation: the animating flag is set while it runs, and only when
 * it ends is the menu marked hidden and the flag cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3232335.view.BaseMenuBar;

public final class MenuCloseAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuCloseAnimationListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuVisible(this.menuBar, false);
    BaseMenuBar.setAnimating(this.menuBar, false);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    BaseMenuBar.setAnimating(this.menuBar, true);
  }
}
