/*
 * Lets the user drag the content view and its menu up and down together, clamped to the screen,
 * and treats a touch that never moved as a back gesture. The view's stored last Y, scroll flag and
 * changed flag carry state from down through move to up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentDragTouchListener implements View.OnTouchListener
{

	private ContentShowView contentView;

	public ContentDragTouchListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}

	// dragging moves the view and the menu vertically; a tap without dragging goes back
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			int nowY = (int) event.getRawY();
			int moveY = nowY - contentView.webviewtool_y;
			int webViewLeft = v.getLeft();
			int menuLeft = contentView.menu.getLeft();
			int webViewTop = v.getTop() + moveY;
			int webViewRight = v.getRight();
			int menuRight = contentView.menu.getRight();
			int webViewBottom = v.getBottom() + moveY;
			// Moves only after the finger travels more than 5 pixels since the last applied
			// layout. For example, going from 100 to 103 is ignored, while going from 100 to 107
			// shifts the view by 7.
			if (contentView.canscroll && ((Math.abs(webViewTop - v.getTop()) > 5) || (Math.abs(webViewBottom - v.getBottom()) > 5)))
			{
				// Keeps the view between 0 and screenHeight with its height unchanged; the bottom
				// check runs second, so it decides when the view is taller than the screen.
				if (webViewTop < 0)
				{
					webViewTop = 0;
					webViewBottom = v.getHeight();
				}
				if (webViewBottom > contentView.screenHeight)
				{
					webViewBottom = contentView.screenHeight;
					webViewTop = contentView.screenHeight - v.getHeight();
				}
				v.layout(webViewLeft, webViewTop, webViewRight, webViewBottom);
				contentView.menu.layout(menuLeft, webViewTop, menuRight, webViewBottom);
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			if(!contentView.change)
			{
				if (contentView.historyback.size() > 1) contentView.back();
				else contentView.context.finish();
			}
			contentView.canscroll = false;
			break;
		}
		// Returns false so the view still gets the touch for its own handling.
		return false;
	}
}
