package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3232335.view.ModulePageView;

/**
 * Quit finishes the whole host activity, not only the dialog.
 */
final class ModulePageErrorCancelListener implements
		DialogInterface.OnClickListener {
	private ModulePageErrorRunnable parent;

	ModulePageErrorCancelListener(ModulePageErrorRunnable parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		ModulePageView.getActivity(parent.outer.view).finish();
	}
}
