/*
 * Writes the "position / duration" text and sets the progress bar from the player's current
 * position.
 */
package unnamed;

import cn.zhui.client3232335.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
	private ProgressTickTask parent;
	ProgressUpdater(ProgressTickTask parent)
	{
		this.parent=parent;
	}
	@Override
	public final void run()
	{
		// While paused nothing is updated, so the display keeps its last values.
		if (MediaPlayerActivity.getMediaPlayer(parent.outer.activity).isPlaying())
		{
			// position is a float, so the division below is fractional: 30000 of 120000 ms with a
			// bar maximum of 100 gives 25, where integer division would give 0.
			float position=MediaPlayerActivity.getMediaPlayer(parent.outer.activity).getCurrentPosition();
			int duration=MediaPlayerActivity.getMediaPlayer(parent.outer.activity).getDuration();
			MediaPlayerActivity.getTimeText(parent.outer.activity).setText(MediaPlayerActivity.formatTime((int)position)+ " / "+MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getProgressBar(parent.outer.activity).setProgress((int)((position/duration)*MediaPlayerActivity.getProgressBar(parent.outer.activity).getMax()));
		}
	}
}
