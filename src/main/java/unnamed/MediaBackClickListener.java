/*
 * Click listener that finishes the media player activity, closing the player screen whenever the
 * bound back view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.MediaPlayerActivity;

public final class MediaBackClickListener implements
	View.OnClickListener {
    private MediaPlayerActivity host;

    public MediaBackClickListener(MediaPlayerActivity activity) {
	host = activity;
    }

    @Override
    public final void onClick(View v) {
	host.finish();
    }
}
