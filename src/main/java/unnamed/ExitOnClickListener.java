/*
 * Dialog button handler that sets RESULT_OK on the HTML-mode activity reached through the
 * BackClickListener, releases the application singleton, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3232335.MyApplication;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    private BackClickListener host;

    ExitOnClickListener(BackClickListener listener) {
	host = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	host.setupTask.host.activity.setResult(Activity.RESULT_OK);
	MyApplication.instance.release();
	// The process stops here, so no code after this call runs.
	System.exit(0);
    }
}
