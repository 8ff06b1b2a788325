/*
 * Runs the app's startup. It shows the main layout at once, then on a background thread fetches
 * the server's startup JSON, stores its entry list, menu, page source ids and advert config, and
 * runs the advert startup step on that same thread. Two static latches, recreated in each
 * onCreate, are handed out so other code can coordinate advert loading and closing. showMainView
 * fills the list from the fetched entries, and openUrl opens the start URL and any action carried
 * in the intent.
 */
package cn.zhui.client3232335;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AdvConfig;
import unnamed.AdvFadeOutRunnable;
import unnamed.AdvStartupRunnable;
import unnamed.HttpClient;
import unnamed.PrefsHelper;
import unnamed.ServerConfig;
import unnamed.SettingsActivityHolder;

/**
 * Loads the startup settings, shows the startup advert over the main view, then opens the url
 * that the activity was started with.
 */
public class PhoneGap extends Activity {
	/**
	 * These are static, so a newer instance's onCreate replaces the latches that an older instance
	 * was using.
	 */
	private static CountDownLatch advLoadLatch;
	private static CountDownLatch advCloseLatch;

	public Handler handler;
	public AdvConfig advConfig;
	public LinearLayout advLayout;
	public ImageView advImageView;

	private ViewGroup mainLayout;
	private ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private PrefsHelper prefs;
	private boolean advLoaded;
	private Runnable advCloseRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// Each count is one, so a single countDown releases every waiter.
		advLoadLatch = new CountDownLatch(1);
		advCloseLatch = new CountDownLatch(1);
		advCloseRunnable = new AdvFadeOutRunnable(this);
		mainLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.main, null);
		setContentView(mainLayout);
		new SettingsActivityHolder(this, mainLayout.findViewById(R.id.main_settings));
		// The network call stays off the main thread, and the advert step runs after the settings
		// are loaded because it follows loadStartup on the same thread.
		new Thread() {
			public void run() {
				loadStartup();
				new AdvStartupRunnable(PhoneGap.this).run();
			}
		}.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	private void loadStartup() {
		try {
			String url = ServerConfig.getBaseUrl(this, "") + "/utility/Startup." + ServerConfig.pageExtension;
			// Any failure, from the request or from the JSON parse, is only printed; fields not
			// yet assigned keep their earlier values, so items can stay empty and the main view
			// can show no entries.
			JSONObject startup = new JSONObject(HttpClient.request(this, url, 0, false, false));
			items = ActionItem.list(startup.optJSONArray("Items"));
			MyApplication.menuItems = ActionItem.list(startup.optJSONArray("Menu"));
			// optString yields an empty string when the key is absent, so these fields are not
			// null after a successful parse.
			MyApplication.firstPageSourceId = startup.optString("FirstPageSourceID");
			MyApplication.secondPageSourceId = startup.optString("SecondPageSourceID");
			// advConfig stays null when the settings carry no Adv object.
			if (startup.optJSONObject("Adv") != null)
				advConfig = new AdvConfig(startup.optJSONObject("Adv"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static CountDownLatch getAdvLoadLatch() {
		return advLoadLatch;
	}

	public static CountDownLatch getAdvCloseLatch() {
		return advCloseLatch;
	}

	public static Runnable getAdvCloseRunnable(PhoneGap phoneGap) {
		return phoneGap.advCloseRunnable;
	}

	public static ViewGroup getMainLayout(PhoneGap phoneGap) {
		return phoneGap.mainLayout;
	}

	public static PrefsHelper getPrefs(PhoneGap phoneGap) {
		return phoneGap.prefs;
	}

	public static void setPrefs(PhoneGap phoneGap, PrefsHelper prefs) {
		phoneGap.prefs = prefs;
	}

	public static boolean isAdvLoaded(PhoneGap phoneGap) {
		return phoneGap.advLoaded;
	}

	public static void setAdvLoaded(PhoneGap phoneGap, boolean loaded) {
		phoneGap.advLoaded = loaded;
	}

	/** Shows the main view with the entries of the startup settings; a click opens an entry. */
	public static void showMainView(final PhoneGap phoneGap) {
		ArrayList<String> titles = new ArrayList<String>();
		// Titles are taken in the same order as items, so a clicked position indexes straight back
		// into items.
		for (ActionItem item : phoneGap.items)
			titles.add(item.title);
		ListView list = (ListView) phoneGap.mainLayout.findViewById(R.id.main_list);
		list.setAdapter(new ArrayAdapter<String>(phoneGap, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ActionLauncher.launch(phoneGap, phoneGap.items.get(position), null);
			}
		});
		phoneGap.mainLayout.findViewById(R.id.main_view).setVisibility(View.VISIBLE);
		// an advert that shows fades out in its time; one whose image did not load goes now
		if (phoneGap.advLayout != null && !phoneGap.advLoaded)
			phoneGap.advLayout.setVisibility(View.GONE);
	}

	/**
	 * Opens what the app was started with, once the advert is done: url, and the item that an
	 * alarm's message is about (AlarmOpenListener), an action type and its ZID, under the message.
	 */
	public static void openUrl(PhoneGap phoneGap, String url) {
		// A null or empty url is skipped, so only the intent's extras are acted on.
		if (url != null && url.length() > 0)
			phoneGap.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		Intent intent = phoneGap.getIntent();
		// ZhuiType carries the action type; a zero or missing extra means there is nothing to
		// open.
		if (intent.getIntExtra("ZhuiType", 0) > 0) {
			ActionItem item = new ActionItem();
			item.actionType = intent.getIntExtra("ZhuiType", 0);
			item.zid = intent.getIntExtra("ZhuiID", 0);
			item.title = intent.getStringExtra("NewContent");
			ActionLauncher.launch(phoneGap, item, null);
		}
	}
}
