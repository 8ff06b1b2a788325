/*
 * Dialog button handler that reaches the HTML-mode activity through the HomeClickListener, sets
 * RESULT_OK on it, releases the application singleton and terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3232335.MyApplication;

final class ExitOnClickListenerB implements DialogInterface.OnClickListener {
    private HomeClickListener host;

    ExitOnClickListenerB(HomeClickListener listener) {
	host = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	host.setupTask.host.activity.setResult(Activity.RESULT_OK);
	MyApplication.instance.release();
	System.exit(0);
    }
}
