/*
 * Click listener that tells the activity to select a fixed list position, passing true, each time
 * the bound view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public ActivityClickListener(BaseActivity baseActivity, int pos) {
	activity = baseActivity;
	position = pos;
    }

    @Override
    public final void onClick(View v) {
	activity.selectItem(position, true);
    }
}
