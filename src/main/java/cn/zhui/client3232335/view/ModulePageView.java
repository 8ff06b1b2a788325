package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.LoadingDialog;
import unnamed.ModuleInfo;
import unnamed.ModulePageContentRunnable;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageFinishCallback;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageWebViewClient;
import unnamed.ModuleTextView;

/**
 * A module page: its HTML in a web view, or its image, background and text. Its helpers
 * reach its state through the static accessors below.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ModuleInfo module;
	private boolean loading;
	private final Handler handler = new Handler();
	private final LinearLayout body;
	private final WebView webView;
	private final ModuleTextView text;
	private LoadingDialog loadingDialog;
	private final Runnable loader = new ModulePageLoadRunnable(this);

	public ModulePageView(Context context) {
		super(context);
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		text = new ModuleTextView(context);
		// the page's image (ImageLoadTask), over its text, on the body's colour
		body.addView(new ImageView(context));
		body.addView(text);
		addView(body);
		webView = new WebView(context);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		// images load only once the page has finished (ModulePageWebViewClient)
		webView.getSettings().setBlockNetworkImage(true);
		addView(webView);
	}

	/** Shows module, loaded for action, in activity. */
	public void bind(BaseActivity activity, ActionItem action, ModuleInfo module) {
		this.activity = activity;
		this.action = action;
		this.module = module;
		loadingDialog = LoadingDialog.create(activity);
		activity.setRefreshListener(new ModulePageFinishCallback(this));
		activity.setRetryListener(new ModulePageLoadCallback(this));
		showContent(this);
	}

	/** Ends a load whose status failed: shows its message, its actions, then a reload entry unless it allows no retry. */
	public void showLoadResult(BaseActivity activity, ActionPage status) {
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] entries = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			entries[i] = status.actions.get(i).title;
		if (!status.noRetry)
			entries[status.actions.size()] = activity.getString(R.string.reload);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(entries, new ModulePageItemClickListener(this, status, activity, entries)).show();
	}

	/** The load has finished: the loading dialog goes. */
	public static void dismissLoadingDialog(ModulePageView view) {
		view.loadingDialog.dismiss();
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static void setModule(ModulePageView view, ModuleInfo module) {
		view.module = module;
	}

	/** Loads the page again from the server. */
	public static void reload(ModulePageView view) {
		view.loadingDialog.show();
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ModuleInfo getModule(ModulePageView view) {
		return view.module;
	}

	/** The image-and-text body. */
	public static LinearLayout getBody(ModulePageView view) {
		return view.body;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModuleTextView getTextView(ModulePageView view) {
		return view.text;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	/** The path of the module's call. */
	public static String getApiPath(ModulePageView view) {
		return view.action.apiPath;
	}

	/** The query of the module's call. */
	public static String getActionParam(ModulePageView view) {
		return view.action.actionParam;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	/** Shows the loaded module on the main thread. */
	public static void showContent(ModulePageView view) {
		view.handler.post(new ModulePageContentRunnable(view));
	}

	public static LoadingDialog getLoadingDialog(ModulePageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoader(ModulePageView view) {
		return view.loader;
	}
}
