/*
 * A click listener whose clicks do nothing. The view given to the constructor is not stored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(WeShopMessageHistroyListView view) {
    }

    @Override
    public final void onClick(View v) {
    }
}
