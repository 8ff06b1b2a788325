package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client3232335.R;

/**
 * The server's address and the extension of its pages. The address is a setting: the
 * "ServerUrl" entry of the "settings" preferences, else the server_url string.
 */
public final class ServerConfig {
	public static final String pageExtension = "json";
	/** The session that the last login of this run handed out. */
	public static String loginString;

	/**
	 * The query parameters that every call carries: the signed-in user's session, if any, as a
	 * login stored it under "loginstr" in the "login" preferences.
	 */
	public static String getCommonParams(Context context) {
		return "&Session=" + Uri.encode(context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
	}

	public static String getBaseUrl(Context context, String siteKey) {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("ServerUrl", context.getString(R.string.server_url));
	}

	/**
	 * The download address of the UMS pay plug-in: the "PluginUrl" entry of the "settings"
	 * preferences, else the plugin_url string.
	 */
	public static String getPluginUrl(Context context) {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("PluginUrl", context.getString(R.string.plugin_url));
	}
}
