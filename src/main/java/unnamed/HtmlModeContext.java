package unnamed;

import cn.zhui.client3232335.HtmlModeActivity;
import cn.zhui.client3232335.R;

/**
 * Loads the HTML mode's settings for the activity's action off the main thread, then sets the
 * screen up and loads the floating icon on it; once the icon shows, its fade-out is due after
 * its display time.
 */
public final class HtmlModeContext extends Thread {
	final HtmlModeActivity activity;

	public HtmlModeContext(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ActionItem action = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		HtmlModeInfo settings = null;
		try {
			settings = ApiClient.fetchHtmlMode(activity, action.apiPath, action.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final HtmlModeInfo loaded = settings;
		activity.handler.post(new Runnable() {
			public void run() {
				show(loaded);
			}
		});
		if (loaded == null || !loaded.status.success || loaded.floatIcon == null)
			return;
		try {
			HtmlModeActivity.getIconLatch().await();
		} catch (InterruptedException e) {
			return;
		}
		if (HtmlModeActivity.isIconLoaded(activity))
			activity.handler.postDelayed(HtmlModeActivity.getFadeOutTask(activity), loaded.floatIcon.displayDuration);
	}

	/** On the main thread: a failed load shows its message, else the page and its icon. */
	private void show(HtmlModeInfo settings) {
		if (settings == null) {
			ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
		} else if (!settings.status.success) {
			ActionLauncher.showDialog(activity, settings.status.message, settings.status);
		} else {
			activity.pageSettings = settings;
			activity.pageConfig = settings.floatIcon;
			new HtmlModeSetupTask(this).run();
			if (activity.pageConfig != null) {
				HtmlModeActivity.getFloatIcon(activity).setVisibility(android.view.View.VISIBLE);
				new IconLoadTask(activity, activity, HtmlModeActivity.getFloatIcon(activity), activity.pageConfig.actions).execute(new String[] { activity.pageConfig.imageUrl });
			}
		}
	}
}
