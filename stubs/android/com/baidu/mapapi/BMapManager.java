/*
 * Stand-in for the engine of the Baidu map SDK, an outside SDK that no registry serves. It checks
 * no key and opens no connection; it reports to its listener the network and permission states
 * that a test sets.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	/** Starts the engine, which reports its states to listener. */
	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}

	/** Reports network state error (a test sets it). */
	public void setNetworkState(int error) {
		listener.onGetNetworkState(error);
	}

	/** Reports the key check's result error (a test sets it). */
	public void setPermissionState(int error) {
		listener.onGetPermissionState(error);
	}
}
