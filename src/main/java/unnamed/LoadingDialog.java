/*
 * Builds a loading dialog with no title that the back key can't close, so whoever shows it must
 * also dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import cn.zhui.client3232335.R;

/** The dialog that shows while a screen loads. */
public final class LoadingDialog extends Dialog {
	private LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_dialog);
		setCancelable(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
