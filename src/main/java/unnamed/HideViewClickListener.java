package unnamed;

import android.view.View;

import cn.zhui.client3232335.BaseActivity;

/**
 * Hides the activity's hint layout when the clicked view is tapped.
 */
public final class HideViewClickListener implements View.OnClickListener {

    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hintLayout.setVisibility(View.GONE);
    }

}
