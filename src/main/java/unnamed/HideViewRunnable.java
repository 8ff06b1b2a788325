package unnamed;

import android.view.View;

import cn.zhui.client3232335.BaseActivity;

/**
 * Hides the activity's hint layout. Post it to the UI thread, since it changes a view.
 */
public final class HideViewRunnable implements Runnable {

    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hintLayout.setVisibility(View.GONE);
    }

}
