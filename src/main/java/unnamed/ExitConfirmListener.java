/*
 * Positive-button handler for the exit dialog raised by the floating back button.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3232335.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
	private HtmlTouchListener owner;
    ExitConfirmListener(HtmlTouchListener owner)
    {this.owner=owner;}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.holder.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.release();
		// The result is set and release() called before this line, because System.exit ends the
		// process.
		System.exit(0);
	}
}
