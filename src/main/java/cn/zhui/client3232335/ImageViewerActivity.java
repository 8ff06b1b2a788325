/*
 * Sets up a viewer screen around a web view. It narrows the app-wide menu items to two action
 * types for a popup list, wires the bar's buttons and touch handling to helper listeners, and
 * loads the server's viewer page for the source id taken from the intent. The source id stays in a
 * field that a static accessor exposes.
 */
package cn.zhui.client3232335;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CouponListAdapter;
import unnamed.FinishClickListener;
import unnamed.ServerConfig;
import unnamed.ViewerActionListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerMenu;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/** Shows the viewer page of a source (extra "SourceID"), with a popup menu of the app's menu entries 100 and 105. */
public class ImageViewerActivity extends Activity {
	public ViewerMenu popupMenu;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
		// MyApplication.menuItems is a raw list that PhoneGap fills from the startup settings, so
		// each element is cast; an element that is not an ActionItem would throw
		// ClassCastException here.
		for (Object item : MyApplication.menuItems)
			if (((ActionItem) item).actionType == 100 || ((ActionItem) item).actionType == 105)
				entries.add((ActionItem) item);
		popupMenu = (ViewerMenu) findViewById(R.id.viewer_popup);
		popupMenu.setAdapter(new CouponListAdapter(this, this, entries));
		findViewById(R.id.viewer_menu).setOnClickListener(new ViewerActionListener(this));
		findViewById(R.id.viewer_back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.viewer_bar).setOnTouchListener(new ViewerTouchListener(this));
		WebView web = (WebView) findViewById(R.id.viewer_web);
		web.setWebViewClient(new ViewerWebClient(this));
		web.setWebChromeClient(new ViewerChromeClient(this));
		web.setOnTouchListener(new ViewerFocusTouchListener(this));
		// The source id is URL-encoded so characters such as & or spaces cannot break the query,
		// and the common parameters are appended after it.
		web.loadUrl(ServerConfig.getBaseUrl(this, "") + "/media/Viewer.html?SourceID=" + Uri.encode(sourceId) + ServerConfig.getCommonParams(this));
	}

	/** The source that the viewer shows. */
	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
