/*
 * Opens the page whose source id is stored in MyApplication.secondPageSourceId as a page action,
 * or shows a short no-page toast when that id is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.view.WeShopLoginView;

public final class OpenSecondPageClickListener implements View.OnClickListener {
    private WeShopLoginView view;

    public OpenSecondPageClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // Matches OpenFirstPageClickListener except that the source id comes from
        // secondPageSourceId.
        if(MyApplication.secondPageSourceId != null && !MyApplication.secondPageSourceId.equals("")) {
            ActionItem action;
            (action = new ActionItem()).actionId = 20;
            action.actionType = ActionLauncher.PAGE;
            action.sourceId = MyApplication.secondPageSourceId;
            ActionLauncher.launch(WeShopLoginView.getActivity(this.view), action, null);
        } else {
            Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.no_page), Toast.LENGTH_SHORT).show();
        }

    }
}
