/*
 * Toggles playback on each click: while playing it shows the play icon and pauses, otherwise it
 * shows the pause icon and starts. The icon always shows the action the next click will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3232335.MediaPlayerActivity;
import cn.zhui.client3232335.R;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;
	public PlayPauseClickListener(MediaPlayerActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final void onClick(View v)
	{
		if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.play);
			MediaPlayerActivity.getMediaPlayer(activity).pause();
		}
		else
		{
			MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.pause);
			MediaPlayerActivity.getMediaPlayer(activity).start();
		}
	}
}
