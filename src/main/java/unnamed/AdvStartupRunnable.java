/*
 * Coordinates the startup advertisement on a background thread, using two latches shared through
 * static accessors. It uses the stored last-shown time to decide whether to build the overlay,
 * then waits on the load latch. It schedules the auto-close and records the new time only if the
 * image loaded. It then posts the main view, waits on the close latch, and posts the intent URL
 * step. All view work is posted to the activity handler because this thread blocks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3232335.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

final public class AdvStartupRunnable implements Runnable {
	final PhoneGap phoneGap;

	public AdvStartupRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();

		SharedPreferences prefs = this.phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		// The login preferences wrapper is installed before the reads below, which go through the
		// activity's static accessor.
		PhoneGap.setPrefs(this.phoneGap, new PrefsHelper(prefs));
		
		try {
			if (this.phoneGap.advConfig != null) {
				// show the advertisement again only after the configured interval in minutes
				Date due = sdf.parse(PhoneGap.getPrefs(this.phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// With no stored date, the far-past default is always due. For example, an
				// interval of 30 minutes adds 30*1000*60 = 1,800,000 ms to the stored time.
				due.setTime(due.getTime() + this.phoneGap.advConfig.intervalMinutes*1000*60);
				if (due.before(date))
				{
					this.phoneGap.handler.post(new AdvLayoutRunnable(this));
				}
				else
				{
					// Each branch that builds no overlay counts the load latch down itself, so the
					// await below returns at once.
					PhoneGap.getAdvLoadLatch().countDown();
				}
			}
			else
				PhoneGap.getAdvLoadLatch().countDown();
			
			PhoneGap.getAdvLoadLatch().await();
			if (PhoneGap.isAdvLoaded(this.phoneGap)) {
				this.phoneGap.handler.post(new AdvDelayRunnable(this));
				// The shown time is stored only when the image loaded, so after a failed load the
				// advertisement is tried again at the next start.
				PhoneGap.getPrefs(this.phoneGap).putString("LastAdvPopupDate", sdf.format(date));
			}
			else
				PhoneGap.getAdvCloseLatch().countDown();
			
			this.phoneGap.handler.post(new AdvShowRunnable(this));

			PhoneGap.getAdvCloseLatch().await();
			this.phoneGap.handler.post(new AdvIntentRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
