/*
 * Creates a dialog from the stored builder and shows it when run. The builder must already carry
 * all content, since nothing is added here.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3232335.view.ContentShowView;

public final class ContentDialogShowRunnable implements Runnable
{

	private AlertDialog.Builder builder;

	public ContentDialogShowRunnable(ContentShowView contentShowView, AlertDialog.Builder builder)
	{
		this.builder = builder;
	}

	@Override
	public void run()
	{
		builder.create().show();
	}
}
