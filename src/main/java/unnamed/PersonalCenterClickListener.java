/*
 * Click handler for one personal center item. It launches the item's action with the state's
 * activity and no extra argument, then sets the state's view to refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopPersonalCenterView;

final class PersonalCenterClickListener implements View.OnClickListener {

    private PersonalCenterItem item;
    private PersonalCenterState state;

    PersonalCenterClickListener(PersonalCenterState state, PersonalCenterItem centerItem) {
        this.state = state;
        item = centerItem;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(state.activity, item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(state.view, true);
    }
}
