package cn.zhui.client3232335;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeContext;
import unnamed.HtmlModeInfo;

/**
 * The full-screen web mode: its home page in a web view, with floating back and menu buttons
 * that drag together, a toolbar that the menu button shows, and a floating icon that fades out.
 * Its settings come from the server (see HtmlModeContext).
 */
public class HtmlModeActivity extends Activity {
	/** The request code under which a picked file comes back to the page. */
	public static final int FILE_CHOOSER_REQUEST = 1;

	private static CountDownLatch iconLatch;

	public Handler handler = new Handler();
	/** The HTML mode's settings: its home url and toolbar. */
	public HtmlModeInfo pageSettings;
	/** The floating icon: its image, display time and actions. */
	public AdvConfig pageConfig;
	public String pageTitle = "";
	public String url = "";
	public WebView webView;

	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView menuButton;
	private ImageView floatingBackButton;
	private ImageView floatingMenuButton;
	private ImageView floatIcon;
	private Runnable fadeOutTask;
	private ValueCallback uploadCallback;
	private int lastY;
	private boolean touching;
	private boolean moved;
	private boolean iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		floatIcon = (ImageView) findViewById(R.id.htmlFloatIcon);
		fadeOutTask = new FadeOutRunnable(this);
		iconLatch = new CountDownLatch(1);
		new HtmlModeContext(this).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	/** A file picked for the page comes back to the page's waiting callback; a cancel gives it null. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FILE_CHOOSER_REQUEST && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadCallback = null;
		}
	}

	/** Counted down when the floating icon's load ends, loaded or not. */
	public static CountDownLatch getIconLatch() {
		return iconLatch;
	}

	/** Binds the toolbar. */
	public static void bindToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
		activity.toolbar = toolbar;
	}

	/** Binds the toolbar's back button. */
	public static void bindBackButton(HtmlModeActivity activity, ImageView button) {
		activity.backButton = button;
	}

	/** Binds the toolbar's forward button. */
	public static void bindForwardButton(HtmlModeActivity activity, ImageView button) {
		activity.forwardButton = button;
	}

	/** Binds the toolbar's refresh button. */
	public static void bindRefreshButton(HtmlModeActivity activity, ImageView button) {
		activity.refreshButton = button;
	}

	/** Binds the floating back button (the view htmlbuttonHome). */
	public static void bindHomeButton(HtmlModeActivity activity, ImageView button) {
		activity.floatingBackButton = button;
	}

	/** Binds the floating menu button (the view htmlbuttonClose). */
	public static void bindCloseButton(HtmlModeActivity activity, ImageView button) {
		activity.floatingMenuButton = button;
	}

	/** Binds the toolbar's menu button. */
	public static void bindMenuButton(HtmlModeActivity activity, ImageView button) {
		activity.menuButton = button;
	}

	/** The toolbar of back, forward, refresh and menu buttons. */
	public static LinearLayout getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	/** The toolbar's back button. */
	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	/** The toolbar's forward button. */
	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}

	/** The toolbar's refresh button. */
	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}

	/** The toolbar's menu button. */
	public static ImageView getMenuButton(HtmlModeActivity activity) {
		return activity.menuButton;
	}

	/** The floating back button: a tap goes back, a drag moves it with the menu button. */
	public static ImageView getFloatingBackButton(HtmlModeActivity activity) {
		return activity.floatingBackButton;
	}

	/** The floating menu button: a tap shows the toolbar, a drag moves it with the back button. */
	public static ImageView getFloatingMenuButton(HtmlModeActivity activity) {
		return activity.floatingMenuButton;
	}

	/** The floating icon over the page. */
	public static ImageView getFloatIcon(HtmlModeActivity activity) {
		return activity.floatIcon;
	}

	/** The task that fades the floating icon out. */
	public static Runnable getFadeOutTask(HtmlModeActivity activity) {
		return activity.fadeOutTask;
	}

	/** The page's callback that waits for a picked file. */
	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	/** Sets the page's callback that waits for a picked file. */
	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	/** The lowest bottom edge that a dragged floating button may reach: the height of the screen's layout. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		return ((View) activity.webView.getParent()).getHeight();
	}

	/** The raw y of the last applied drag step. */
	public static int getLastY(HtmlModeActivity activity) {
		return activity.lastY;
	}

	/** Sets the raw y of the last applied drag step. */
	public static void setLastY(HtmlModeActivity activity, int y) {
		activity.lastY = y;
	}

	/** Whether a floating button is held down. */
	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	/** Sets whether a floating button is held down. */
	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	/** Whether the floating buttons were dragged since the last press. */
	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	/** Sets whether the floating buttons were dragged since the last press. */
	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	/** Whether the floating icon's image is shown. */
	public static boolean isIconLoaded(HtmlModeActivity activity) {
		return activity.iconLoaded;
	}

	/** Sets whether the floating icon's image is shown. */
	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}
}
