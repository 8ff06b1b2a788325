/*
 * Click handler with the same steps as PersonalCenterClickListener: launch the given item's action
 * from the state's activity, then set the personal center view's refresh flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopPersonalCenterView;

final class PersonalCenterClickListenerAlt implements View.OnClickListener {

    private PersonalCenterItem item;
    private PersonalCenterState state;

    PersonalCenterClickListenerAlt(PersonalCenterState state, PersonalCenterItem centerItem) {
        this.state = state;
        item = centerItem;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(state.activity, item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(state.view, true);
    }
}
