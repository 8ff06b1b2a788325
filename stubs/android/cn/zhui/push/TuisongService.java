/*
 * Stand-in for the push service of an outside SDK that no registry serves. The app's settings
 * start and stop it when the build's notification channel is "socket"; it keeps no connection and
 * delivers nothing.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
