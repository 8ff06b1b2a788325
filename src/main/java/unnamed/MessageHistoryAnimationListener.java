/*
 * Turns the history view's arrow while the product panel slides in: 180 degrees when the animation
 * starts and 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

final class MessageHistoryAnimationListener implements Animation.AnimationListener
{
	private MessageHistoryImageClickListener imageClick;
	
	MessageHistoryAnimationListener(MessageHistoryImageClickListener imageClick)
	{
		this.imageClick = imageClick;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// View.setRotation exists only from API level 11 (Honeycomb), so older devices skip the
		// turn.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(imageClick.adapter.listView).setRotation(360.0F);
		}
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(imageClick.adapter.listView).setRotation(180.0F);
		}
	}
}
