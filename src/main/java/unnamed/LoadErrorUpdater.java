package unnamed;

import android.app.Activity;
import android.view.View;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.CListFullView;

/** Runs on the main thread when a full list's load threw: the list stops loading and says so. */
final class LoadErrorUpdater implements Runnable {
	private ListFullLoadTask loader;
	private Exception error;

	LoadErrorUpdater(ListFullLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		error.printStackTrace();
		CListFullView.getLoadingFooter(loader.view).setVisibility(View.GONE);
		CListFullView.refresh(loader.view);
		Activity activity = (Activity) CListFullView.getContext(loader.view);
		ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
	}
}
