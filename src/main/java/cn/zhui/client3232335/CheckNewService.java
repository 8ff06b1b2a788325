/*
 * Polls the server for a new message on a timer. onStartCommand schedules one check after the
 * interval preference, and each check reschedules itself. Checks that fall inside the preferred
 * hours run the network call on a new thread. A result advances the stored NewLastID and opens
 * AlarmAlert from the main thread.
 */
package cn.zhui.client3232335;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.ApiClient;

/**
 * Asks the server for new messages every "interval" minutes while the hour lies between
 * "starttime" and "endtime", and raises the alarm for a new one.
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler();
	private final Runnable check = new Runnable() {
		public void run() {
			SharedPreferences settings = getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE);
			int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			// The hour window includes its start and excludes its end: with the defaults 8 and 22,
			// checks run from 8:00 to 21:59.
			if (hour >= Integer.parseInt(settings.getString("starttime", "8")) && hour < Integer.parseInt(settings.getString("endtime", "22")))
				new Thread() {
					public void run() {
						checkNew();
					}
				}.start();
			// Reschedules even outside the window, so the timer keeps running; an interval of 15
			// gives 900000 ms.
			handler.postDelayed(this, Integer.parseInt(settings.getString("interval", "15")) * 60000L);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(check);
		// Removing first means repeated starts leave only one check pending.
		handler.postDelayed(check, Integer.parseInt(getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE).getString("interval", "15")) * 60000L);
		return START_STICKY;
	}

	private void checkNew() {
		try {
			SharedPreferences settings = getSharedPreferences("cn.zhui.client3232335_preferences", Context.MODE_PRIVATE);
			final AlarmInfo info = ApiClient.checkNew(this, settings.getLong("NewLastID", 0));
			if (info == null)
				return;
			// Stored before the alarm shows, so the next check asks only for messages after this
			// one's id.
			settings.edit().putLong("NewLastID", info.lastId).commit();
			handler.post(new Runnable() {
				public void run() {
					startActivity(new Intent(CheckNewService.this, AlarmAlert.class).putExtra("AlarmInfo", info)
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(check);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
