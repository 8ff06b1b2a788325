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
                // This is the same drag handling as the back button, with the roles swapped.
                HtmlModeActivity.setLastY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setMoved(holder.host.activity, false);
                HtmlModeActivity.setTouching(holder.host.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                int movedY = (int) event.getRawY() - HtmlModeActivity.getLastY(holder.host.activity);
                int oL = HtmlModeActivity.getFloatingBackButton(holder.host.activity).getLeft();
                int vL = view.getLeft();
                int oT = view.getTop() + movedY;
                int oR = HtmlModeActivity.getFloatingBackButton(holder.host.activity).getRight();
                int vR = view.getRight();
                int oB = view.getBottom() + movedY;
                // The view moves only while touching and when the step exceeds 5 px; lastY
                // advances only then, so smaller steps accumulate.
                if (HtmlModeActivity.isTouching(holder.host.activity) && (Math.abs(oT - view.getTop()) > 5 || Math.abs(oB - view.getBottom()) > 5)) {
                    if (oT < 0) {
                        oT = 0;
                        oB = 0 + view.getHeight();
                    }
                    // Top and bottom are kept between 0 and the max bottom, and the view height is
                    // preserved.
                    if (oB > HtmlModeActivity.getMaxBottom(holder.host.activity)) {
                        oB = HtmlModeActivity.getMaxBottom(holder.host.activity);
                        oT = oB - view.getHeight();
                    }
                    view.layout(vL, oT, vR, oB);
                    // The back button keeps its horizontal position and follows the new vertical
                    // one.
                    HtmlModeActivity.getFloatingBackButton(holder.host.activity).layout(oL, oT, oR, oB);
                    HtmlModeActivity.setLastY(holder.host.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(holder.host.activity, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap while the toolbar is hidden shows the toolbar and hides both floating
                // buttons.
                if (!HtmlModeActivity.isMoved(holder.host.activity)) {
                    if (HtmlModeActivity.getToolbar(holder.host.activity).getVisibility() != View.VISIBLE) {

                        HtmlModeActivity.getToolbar(holder.host.activity).setVisibility(View.VISIBLE);

                        HtmlModeActivity.getFloatingBackButton(holder.host.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getFloatingMenuButton(holder.host.activity).setVisibility(View.GONE);

                    }
                }
                // Touching is cleared on every up, whether the view moved or not.
                HtmlModeActivity.setTouching(holder.host.activity, false);
                break;
        }
        return false;
    }
}
