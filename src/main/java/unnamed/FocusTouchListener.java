/*
 * Touch listener for the HTML-mode page view. When the page settings enable a floating toolbar and
 * the toolbar is showing, any touch hides it and shows the floating back and menu buttons in its
 * place.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3232335.HtmlModeActivity;

final class FocusTouchListener implements View.OnTouchListener {
    private HtmlModeSetupTask holder;
    FocusTouchListener(HtmlModeSetupTask holder)
    {this.holder=holder;}
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(holder.host.activity.pageSettings.floatingToolbar) {
            if (HtmlModeActivity.getToolbar(holder.host.activity).getVisibility() == View.VISIBLE) {

                HtmlModeActivity.getToolbar(holder.host.activity).setVisibility(View.GONE);

                HtmlModeActivity.getFloatingBackButton(holder.host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getFloatingMenuButton(holder.host.activity).setVisibility(View.VISIBLE);

            }
        }
        // On press and release the view takes focus if it lacks it; returning false leaves the
        // event to the view's own handling, so scrolling and taps still work.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if(!v.hasFocus())
                    v.requestFocus();
                break;

        }
        return false;
    }
}
