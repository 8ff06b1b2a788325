/*
 * Stand-in for the Baidu map SDK's listener of its engine's network and key states (an outside
 * SDK that no registry serves).
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
