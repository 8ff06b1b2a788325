/*
 * Once the player is prepared, swaps the loading view for the time text, sets the fixed title
 * "film" and starts playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3232335.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	final MediaPlayerActivity activity;
	public MediaPreparedListener(MediaPlayerActivity activity)
	{
		this.activity=activity;
	}
	//准备完成后开始播放，并每秒刷新一次进度
	@Override
	public final void onPrepared(MediaPlayer player)
	{
		MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(activity).setText("film");
		player.start();
		// Progress ticks start one second after playback and repeat every second. Scheduler
		// threads must not touch views, so each tick only posts to the handler.
		MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
