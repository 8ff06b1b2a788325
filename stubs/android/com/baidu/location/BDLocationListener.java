/*
 * Stand-in for the Baidu location SDK's listener of fixes (an outside SDK that no registry serves).
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
