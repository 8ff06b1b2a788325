package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3232335.view.BaseMenuBar;

/**
 * The menu counts as animating while it opens, and becomes visible only when the animation ends.
 */
public final class MenuOpenAnimationListener
  implements Animation.AnimationListener
{
  private BaseMenuBar menuBar;

  public MenuOpenAnimationListener(BaseMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    BaseMenuBar.setMenuVisible(this.menuBar, true);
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
