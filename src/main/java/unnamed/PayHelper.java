package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Starts the UMS pay plug-in, an app of its own, for a payment (pay type 2). */
public final class PayHelper {
	/** The package of the installed plug-in. */
	public static final String PLUGIN_PACKAGE = "com.hxcr.umspay.activity";

	public static boolean isPluginInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Opens the plug-in on payInfo, in its live mode for mode "00", else its test mode; spId and
	 * sysProvider are not used. 0 when it opened, -1 when it is not installed.
	 */
	public static int startPayment(Activity activity, String spId, String sysProvider, String payInfo, String mode) {
		if (!isPluginInstalled(activity))
			return -1;
		Intent intent = new Intent().setComponent(new ComponentName(PLUGIN_PACKAGE, PLUGIN_PACKAGE + ".Initialize"));
		intent.putExtra("xml", payInfo);
		intent.putExtra("istest", "00".equals(mode) ? "0" : "1");
		activity.startActivity(intent);
		return 0;
	}
}
