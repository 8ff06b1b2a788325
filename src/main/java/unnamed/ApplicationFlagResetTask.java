/*
 * Clears the application's running flag by calling its static setter with false each time this
 * runs.
 */
package unnamed;

import cn.zhui.client3232335.MyApplication;

/**
 * 将应用的运行标志重置为 false
 *
 */
public final class ApplicationFlagResetTask implements Runnable
{
	private MyApplication application;
	public ApplicationFlagResetTask(MyApplication application)
	{
		this.application=application;
	}
	@Override
	public final void run()
	{
		MyApplication.setRunning(application,false);
	}
}
