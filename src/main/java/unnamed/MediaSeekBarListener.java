/*
 * Moves the activity's media player when the user drags the seek bar. Progress changes made by
 * code are ignored, and the start and stop tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3232335.MediaPlayerActivity;

public final class MediaSeekBarListener implements
	SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity host;

    public MediaSeekBarListener(MediaPlayerActivity activity) {
	host = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
	if (fromUser) {
	    // The target is the fraction progress/max times the duration: with max 100, progress 25
	    // and a duration of 200000 ms, it seeks to 50000.
	    MediaPlayerActivity.getMediaPlayer(host).seekTo(
		    (int) (1.0 * progress / seekBar.getMax() * MediaPlayerActivity
			    .getMediaPlayer(host).getDuration()));
	    seekBar.setProgress(progress);
	}
    }
}
