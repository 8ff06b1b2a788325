/*
 * Hides the product panel when its close button is tapped, starting an upward slide of a full
 * screen height over 500 ms, the reverse of the opening slide.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

final class MessageHistoryCloseClickListener implements View.OnClickListener
{
	private MessageHistoryImageClickListener imageClick;
	
	MessageHistoryCloseClickListener(MessageHistoryImageClickListener imageClick)
	{
		this.imageClick = imageClick;
	}
	
	@Override
	public final void onClick(View v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -1 * this.imageClick.adapter.activity.screenHeight);
		animation.setDuration(500L);
		WeShopMessageHistroyListView.getProductPanel(this.imageClick.adapter.listView).startAnimation(animation);
		// Visibility is set in the same call, and the panel stays hidden until the image click
		// listener shows it again.
		WeShopMessageHistroyListView.getProductPanel(this.imageClick.adapter.listView).setVisibility(View.GONE);
	}
}
