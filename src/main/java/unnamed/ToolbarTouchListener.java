/*
 * Drags the floating menu button vertically together with the floating back button, using the same
 * gesture state on the activity as the back button's listener. A release without a drag brings
 * back the toolbar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.HtmlModeActivity;

/**
 * 悬浮菜单按钮触控事件监听器
 * 如果用户按下后拖动，则与悬浮返回按钮一起移动
 * 如果抬起而用户未移动且导航条未显示，则显示导航条并隐藏悬浮按钮
 *
 */
final class ToolbarTouchListener implements View.OnTouchListener
{
    private HtmlModeSetupTask holder;
    ToolbarTouchListener(HtmlModeSetupTask holder)
    {this.holder=holder;}
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(holder.host.activity, false);
                HtmlModeActivity.setTouching(holder.host.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // movedY is measured from the last applied position, not from the press point,
                // because lastY is updated after each applied move.
                int movedY = (int) event.getRawY() - HtmlModeActivity.getLastY(holder.host.activity);
                int backLeft = HtmlModeActivity.getFloatingBackButton(holder.host.activity).getLeft();
                int left = view.getLeft();
                int top = view.getTop() + movedY;
                int backRight = HtmlModeActivity.getFloatingBackButton(holder.host.activity).getRight();
                int right = view.getRight();
                int bottom = view.getBottom() + movedY;
                // This amounts to |movedY| > 5. Smaller moves leave lastY unchanged and build up
                // until they pass 5 pixels: moves of 2 then 4 give 2, then 6, and only the second
                // is applied.
                if (HtmlModeActivity.isTouching(holder.host.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamping keeps the button's height: past the top edge it is pinned at 0, and
                    // past the maximum bottom its bottom edge sits on that limit.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(holder.host.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(holder.host.activity);
                        top = bottom - view.getHeight();
                    }
                    view.layout(left, top, right, bottom);
                    // The back button takes the same top and bottom but keeps its own left and
                    // right, so both buttons stay in one vertical span.
                    HtmlModeActivity.getFloatingBackButton(holder.host.activity).layout(backLeft, top, backRight, bottom);
                    HtmlModeActivity.setLastY(holder.host.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(holder.host.activity, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The toolbar is shown and both floating buttons hidden only after a tap, and only
                // while the toolbar is hidden.
                if (!HtmlModeActivity.isMoved(holder.host.activity)) {
                    if (HtmlModeActivity.getToolbar(holder.host.activity).getVisibility() != View.VISIBLE) {

                        HtmlModeActivity.getToolbar(holder.host.activity).setVisibility(View.VISIBLE);

                        HtmlModeActivity.getFloatingBackButton(holder.host.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getFloatingMenuButton(holder.host.activity).setVisibility(View.GONE);

                    }
                }
                // Unlike the back button's listener, touching is cleared after every release,
                // whether or not the button was dragged.
                HtmlModeActivity.setTouching(holder.host.activity, false);
                break;
        }
        return false;
    }
}
