/*
 * Shows content pages from the server as HTML in a web view. init puts the starting source in the
 * back history and shows the first page. After that, open, back, forward and refresh each change
 * url or Refresh and then call load, which resets CurrentPage to 1 and runs loadContent on a new
 * thread. show then adds the loaded contentshowInfo to webcontent and posts its display. getHtml
 * wraps webcontent in CSS built from the stored text size, night mode and image settings, and
 * reloadMenu rebuilds the options menu from those same settings.
 */
package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.ContentActionDialogListener;
import unnamed.ContentBackClickListener;
import unnamed.ContentCloseMenuListener;
import unnamed.ContentDialogShowRunnable;
import unnamed.ContentDragTouchListener;
import unnamed.ContentForwardClickListener;
import unnamed.ContentLoadDataRunnable;
import unnamed.ContentLoadRunnable;
import unnamed.ContentNightModeMenuListener;
import unnamed.ContentNoOptimizeMenuListener;
import unnamed.ContentOpenInBrowserListener;
import unnamed.ContentRefreshClickListener;
import unnamed.ContentReloadAction;
import unnamed.ContentShareClickListener;
import unnamed.ContentShowImgMenuListener;
import unnamed.ContentShowInfoAction;
import unnamed.ContentShowMenuUpdater;
import unnamed.ContentTextSizeMenuListener;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;

/**
 * A content page: the server's HTML in a web view, pages of it added one after the other, with
 * its history of sources (back, forward, refresh), a tool bar and an options menu of display
 * settings. Its helpers use its fields directly.
 */
public class ContentShowView extends FrameLayout {
	public BaseActivity context;
	public ActionItem actionItem;
	public HtmlPage contentshowInfo;
	public WebView webView;
	public View menu;
	public Menu mMenu;
	public AlertDialog dialog;
	public final Handler mHandler = new Handler();
	public LoadingDialog progressDialog;
	public SharedPreferences preferences;
	public final Runnable loadContent = new ContentLoadRunnable(this);
	public boolean loading;
	public boolean NightMode;
	public boolean canscroll;
	public boolean change;
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public StringBuilder webcontent = new StringBuilder();
	/** The source shown now; the history holds the sources shown before it, and it. */
	public String url = "";
	public String NavID = "";
	/** "1" asks the next load for a fresh copy. */
	public String Refresh = "0";
	public String OrgURL = "";
	public String webUrl;
	public final ArrayList<String> historyback = new ArrayList<String>();
	private final ArrayList<String> historyforward = new ArrayList<String>();

	public ContentShowView(Context context) {
		super(context);
		inflate(context, R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.content_web);
		menu = findViewById(R.id.content_tools);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		context = activity;
		actionItem = item;
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		screenwidth = activity.getResources().getDisplayMetrics().widthPixels - 40;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		progressDialog = LoadingDialog.create(activity);
		url = item.sourceId;
		// The back history starts with the first source, and open, back and forward keep its top
		// equal to url, so the top is the source shown now.
		historyback.add(url);
		webView.setOnTouchListener(new ContentDragTouchListener(this));
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String address) {
				// This runs after each page, so a change to the ShowImg setting (0 hides images)
				// takes effect on the next load; getHtml also hides img tags through CSS.
				view.getSettings().setBlockNetworkImage(preferences.getInt("ShowImg", 1) == 0);
			}

			public boolean shouldOverrideUrlLoading(WebView view, String address) {
				// Only links that carry a SourceID parameter stay in this view, opened as a new
				// source through the history; returning false lets the web view load any other
				// link itself.
				String source = Uri.parse(address).getQueryParameter("SourceID");
				if (source == null)
					return false;
				open(source);
				return true;
			}
		});
		findViewById(R.id.content_back).setOnClickListener(new ContentBackClickListener(this));
		findViewById(R.id.content_forward).setOnClickListener(new ContentForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new ContentRefreshClickListener(this));
		findViewById(R.id.content_share).setOnClickListener(new ContentShareClickListener(this, item, page));
		activity.setRefreshListener(new ContentShowInfoAction(this));
		activity.setRetryListener(new ContentReloadAction(this));
		activity.setOptionsMenu(new ContentShowMenuUpdater(this));
		contentshowInfo = page;
		show();
	}

	/** Adds the page just loaded to the content and shows it. */
	public void show() {
		// Page 1 starts the content afresh; a later page is appended after the ones already shown,
		// which is how pages add one after the other.
		if (CurrentPage == 1)
			webcontent = new StringBuilder();
		webcontent.append(contentshowInfo.html);
		// An empty webUrl is kept as null.
		webUrl = contentshowInfo.webUrl.length() > 0 ? contentshowInfo.webUrl : null;
		OrgURL = contentshowInfo.orgUrl;
		NightMode = preferences.getBoolean("NightMode", false);
		mHandler.post(new ContentLoadDataRunnable(this));
		context.showContentInfo(contentshowInfo);
		// The open-in-browser entry appears only when the page has an original address.
		reloadMenu(!OrgURL.equals(""));
	}

	/** The content in the stored text size, night mode and image setting. */
	public String getHtml() {
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Any stored size other than small or medium gives large. For example,
		// TextAppearance_Medium yields body{font-size:medium;}, and with night mode on the body
		// also gets a black background and grey text.
		String fontSize = size == android.R.style.TextAppearance_Small ? "small" : size == android.R.style.TextAppearance_Medium ? "medium" : "large";
		String style = "body{font-size:" + fontSize + ";" + (NightMode ? "background:#000000;color:#AAAAAA;" : "") + "}"
				+ (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
		return "<html><head><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
	}

	private void load() {
		// Resetting to page 1 makes the next show replace the content rather than append to it.
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** Opens source, after the one shown now. */
	private void open(String source) {
		// Opening a new source drops the forward history, as a browser does.
		historyforward.clear();
		historyback.add(source);
		url = source;
		load();
	}

	public void back() {
		// The shown source moves to the forward list and the one under it becomes current: back
		// [a, b, c] gives back [a, b], forward [c] and url b.
		historyforward.add(historyback.remove(historyback.size() - 1));
		url = historyback.get(historyback.size() - 1);
		load();
	}

	public void forward() {
		if (historyforward.isEmpty())
			return;
		// This takes the source most recently gone back from: after the back above, forward moves
		// c onto the back list again, giving [a, b, c] and url c.
		url = historyforward.remove(historyforward.size() - 1);
		historyback.add(url);
		load();
	}

	public void refresh() {
		// Marks the next load of the same url to ask for a fresh copy.
		Refresh = "1";
		load();
	}

	/** Offers a failed status's actions and, where allowed, a retry; called off the main thread. */
	public void showActionDialog(BaseActivity activity, ActionPage status) {
		loading = false;
		// There is one entry per action, plus a trailing Retry unless noRetry is set; for example,
		// two actions with retry allowed give three entries, with Retry at index 2.
		CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			items[i] = status.actions.get(i).title;
		if (!status.noRetry)
			items[status.actions.size()] = activity.getString(R.string.retry);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ContentActionDialogListener(this, status, activity, items));
		// The builder is made here, but showing it is posted to the main thread.
		mHandler.post(new ContentDialogShowRunnable(this, builder));
	}

	/** Fills the options menu; open-in-browser only for a page made from an original. */
	public void reloadMenu(boolean hasOriginal) {
		// There is nothing to fill until mMenu has been set.
		if (mMenu == null)
			return;
		mMenu.clear();
		mMenu.add(R.string.HtmlShow_SetTextSize_Title).setOnMenuItemClickListener(new ContentTextSizeMenuListener(this));
		// Each toggle entry is labelled from the current setting: UseNightMode while night mode is
		// off, UseStandardMode while it is on; the image and optimize entries work the same way.
		mMenu.add(NightMode ? R.string.HtmlShow_Action_UseStandardMode : R.string.HtmlShow_Action_UseNightMode)
				.setOnMenuItemClickListener(new ContentNightModeMenuListener(this));
		mMenu.add(preferences.getInt("ShowImg", 1) == 0 ? R.string.HtmlShow_Action_ShowImg : R.string.HtmlShow_Action_NotShowImg)
				.setOnMenuItemClickListener(new ContentShowImgMenuListener(this));
		mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.HtmlShow_Action_NoOptimize : R.string.HtmlShow_Action_ResetOptimize)
				.setOnMenuItemClickListener(new ContentNoOptimizeMenuListener(this));
		if (hasOriginal)
			mMenu.add(R.string.HtmlShow_Action_OpenInBrowser).setOnMenuItemClickListener(new ContentOpenInBrowserListener(this));
		mMenu.add(R.string.close).setOnMenuItemClickListener(new ContentCloseMenuListener(this));
	}
}
