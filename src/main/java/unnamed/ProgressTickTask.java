/*
 * Runs on the scheduler every second and posts a ProgressUpdater to the media activity's handler,
 * so the views are updated on the handler's thread.
 */
package unnamed;

import cn.zhui.client3232335.MediaPlayerActivity;

final class ProgressTickTask implements java.lang.Runnable
{
	final MediaPreparedListener outer;
	ProgressTickTask(MediaPreparedListener outer)
	{
		this.outer=outer;
	}
	@Override
	public final void run()
	{
		MediaPlayerActivity.getHandler(outer.activity).post(new ProgressUpdater(this));
	}
}
