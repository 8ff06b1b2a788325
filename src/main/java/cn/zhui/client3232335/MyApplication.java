package cn.zhui.client3232335;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.GeneralListener;
import unnamed.WeShopUser;

public class MyApplication extends Application {
	public static MyApplication instance;
	/** The menu bar's items, from the startup settings. */
	public static ArrayList menuItems = new ArrayList();
	/** The screen in front, for dialogs of parts that have no screen of their own. */
	public static Activity currentContext;
	/** The shop user that the phone login signed in; null until then. */
	public static WeShopUser loginUser;
	/** The sources of the two pages that the startup settings name; null or "" for none. */
	public static String firstPageSourceId;
	public static String secondPageSourceId;

	/** The engine of the Baidu maps. */
	public BMapManager mapManager;
	/** Whether the map engine accepts the app; its listener clears it when the key is refused. */
	public boolean mapAuthorized;
	/** How many items the shop's cart holds, as the server last said. */
	public static int cartCount;
	/** Whether the stored session has been checked with the server in this run. */
	public static boolean detailLoaded;

	/** Whether a screen of the app is in front. */
	private boolean running;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		CookieSyncManager.createInstance(this);
		mapManager = new BMapManager(this);
		mapAuthorized = mapManager.init(new GeneralListener());
	}

	/** Ends the signed-in session that every call carries (ServerConfig.getCommonParams), and its user's name. */
	public void release() {
		getSharedPreferences("login", MODE_PRIVATE).edit().remove("loginstr").remove("username").commit();
	}

	public static void setRunning(MyApplication application, boolean running) {
		application.running = running;
	}
}
