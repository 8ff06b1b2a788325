/*
 * Click handler on the order list screen that starts the main activity. FLAG_ACTIVITY_CLEAR_TOP
 * with SINGLE_TOP finishes activities above an existing main instance and delivers the intent to
 * it instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3232335.main;
import cn.zhui.client3232335.view.WeShopMyOrderView;

public final class MainLaunchClickListener implements View.OnClickListener
{
    public MainLaunchClickListener(WeShopMyOrderView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        // setFlags replaces all flags, so it has to come before addFlags.
        Intent intent = new Intent(WeShopMyOrderView.getActivity(view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(view).startActivity(intent);
    }

    private WeShopMyOrderView view;
}
