package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3232335.view.ModulePageView;

public final class ModulePageItemClickListener implements
		DialogInterface.OnClickListener {
	private ModulePageView view;
	private ActionPage result;
	private Context context;
	private CharSequence[] sequences;

	public ModulePageItemClickListener(final ModulePageView view,
			final ActionPage result, final Context context,
			CharSequence[] sequences) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.sequences = sequences;
	}

	/**
	 * An index below actions.size() launches that action. The index equal to the size reloads through loader
	 * only when noRetry is false. Any other index does nothing.
	 */
	public final void onClick(DialogInterface dialog, int item) {
		if (item < result.actions.size()) {
			ActionLauncher.launch(context,
					result.actions.get(item),
					null);
		} else if (item == result.actions.size() && !result.noRetry) {
			Thread thread = new Thread(ModulePageView.getLoader(view));
			thread.start();
		} else {
			CharSequence[] sequences = this.sequences;
		}
	}
}
