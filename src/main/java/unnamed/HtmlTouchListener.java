/*
 * Drags the floating back button vertically together with the floating menu button. A release
 * without a drag goes back in the web view or asks to exit. The gesture state (last Y, touching,
 * moved) is stored on the activity and shared with the menu button's listener, so a drag on either
 * button moves both.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.HtmlModeActivity;
import cn.zhui.client3232335.R;

/**
 * HTML模式悬浮返回按钮触控事件监听器
 * 如果用户按下后拖动，则与悬浮菜单按钮一起移动
 * 如果抬起而用户未移动，则网页后退，无法后退时询问是否退出
 *
 */
final class HtmlTouchListener implements View.OnTouchListener
{
    final  HtmlModeSetupTask holder;
    HtmlTouchListener(HtmlModeSetupTask holder)
    {this.holder=holder;}
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press records the raw screen Y as the reference and starts a fresh gesture:
                // touching, not yet moved.
                HtmlModeActivity.setLastY(holder.host.activity, (int) event.getRawY());
                HtmlModeActivity.setTouching(holder.host.activity, true);
                HtmlModeActivity.setMoved(holder.host.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // movedY is measured from the last applied position, not from the press point,
                // because lastY is updated after every applied move.
                int movedY = (int) event.getRawY() - HtmlModeActivity.getLastY(holder.host.activity);
                int left = view.getLeft();
                int menuLeft = HtmlModeActivity.getFloatingMenuButton(holder.host.activity).getLeft();
                int top = view.getTop() + movedY;
                int right = view.getRight();
                int menuRight = HtmlModeActivity.getFloatingMenuButton(holder.host.activity).getRight();
                int bottom = view.getBottom() + movedY;
                // top and bottom both shift by movedY, so this checks whether |movedY| > 5.
                // Smaller moves leave lastY unchanged and build up: moves of 3 then 4 pixels give
                // movedY 3, then 7, and only the second is applied.
                if (HtmlModeActivity.isTouching(holder.host.activity) && (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)) {
                    // Clamping keeps the button's height: past the top edge it is pinned at 0, and
                    // past the activity's maximum bottom it is pinned with its bottom edge on that
                    // limit.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + view.getHeight();
                    }
                    if (bottom > HtmlModeActivity.getMaxBottom(holder.host.activity)) {
                        bottom = HtmlModeActivity.getMaxBottom(holder.host.activity);
                        top = bottom - view.getHeight();
                    }

                    view.layout(left, top, right, bottom);
                    // The menu button takes the same top and bottom but keeps its own left and
                    // right, so both buttons share one vertical span.
                    HtmlModeActivity.getFloatingMenuButton(holder.host.activity).layout(menuLeft, top, menuRight, bottom);
                    HtmlModeActivity.setLastY(holder.host.activity, (int) event.getRawY());
                    HtmlModeActivity.setMoved(holder.host.activity, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release without a drag is a tap: go back if the web view has history,
                // consuming the event, or else ask whether to exit. The final else pairs with this
                // outer if, so touching is reset only after a drag, not after a tap.
                if(!HtmlModeActivity.isMoved(holder.host.activity))
                    if (holder.host.activity.webView.canGoBack()) {
                        holder.host.activity.webView.goBack();
                        return true;
                    }else
                    {
                        // The positive button exits through ExitConfirmListener; the negative
                        // button uses ExitCancelListener.
                        new AlertDialog.Builder(holder.host.activity).setIcon(R.drawable.favorite)
                                .setTitle(R.string.metopa_name)
                                .setMessage(R.string.confirm_exit)
                                .setPositiveButton(R.string.btn_sure, new ExitConfirmListener(this))
                                .setNegativeButton(R.string.btn_cancle, new ExitCancelListener(this)).show();
                    }
                else
                    HtmlModeActivity.setTouching(holder.host.activity, false);
                break;
        }
        return false;
    }
}
