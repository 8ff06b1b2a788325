/*
 * Stand-in for the Baidu location SDK's client (an outside SDK that no registry serves). It asks
 * no device: while started, a request reports to its listeners the fix that a test has set, on
 * the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;
	private BDLocation location;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix; 0 when the request is made, 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		final BDLocation fix = location;
		if (fix != null)
			handler.post(new Runnable() {
				public void run() {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
						listener.onReceiveLocation(fix);
				}
			});
		return 0;
	}

	/** The fix that requests report (a test sets it); none for null. */
	public void setLocation(BDLocation location) {
		this.location = location;
	}
}
