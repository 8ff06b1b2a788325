/*
 * Plays a media file streamed from the server. The path from the intent's action is appended to
 * the base URL and prepared asynchronously, and a prepared listener takes over once the player is
 * ready. The views, the player, a single-thread scheduler and a main-thread handler live in fields
 * that helper listeners reach through static accessors. On destroy the scheduler is stopped before
 * the player is released.
 */
package cn.zhui.client3232335;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MediaBackClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.ServerConfig;

/** Plays the media that its action names (its parameter is the media's path on the server). */
public class MediaPlayerActivity extends Activity {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * One background thread for timed work; shutdownNow in onDestroy interrupts a running task and
	 * drops queued ones.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Created on the thread that constructs the activity, which is the main thread, so anything
	 * posted to it runs there.
	 */
	private final Handler handler = new Handler();
	private TextView loadingView;
	private TextView timeText;
	private TextView titleText;
	private ImageButton playButton;
	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = (TextView) findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		playButton = (ImageButton) findViewById(R.id.media_play);
		progressBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_back).setOnClickListener(new MediaBackClickListener(this));
		ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		try {
			// Any exception here, whether from a missing action or a bad URL, ends in the catch
			// below, which shows the network error text instead.
			mediaPlayer.setDataSource(ServerConfig.getBaseUrl(this, "") + action.actionParam);
			mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			ApiClient.logDebug("ZhuiDebug", "media: " + e);
			loadingView.setText(R.string.network_exception);
		}
	}

	@Override
	protected void onDestroy() {
		// shutdownNow cancels pending tasks and interrupts a running one, and the player is then
		// released, which frees its native resources.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** ms as m:ss. */
	public static String formatTime(int ms) {
		// Truncates to whole seconds. 125999 ms gives 125 s, shown as 2:05, and minutes do not
		// roll into hours, so 3661000 ms shows 61:01.
		int seconds = ms / 1000;
		return seconds / 60 + ":" + String.format("%02d", seconds % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static TextView getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}
}
