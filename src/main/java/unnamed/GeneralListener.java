/*
 * Receives the map engine's network and permission callbacks, logs each one with its error code
 * and can show a long toast with the network-error text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3232335.MyApplication;
import cn.zhui.client3232335.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图引擎的网络与授权状态监听器，出错时提示信息
 *
 */
public final class GeneralListener implements MKGeneralListener
{
	@Override
	public final void onGetNetworkState(int error)
	{
        ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is "+ error);
        // The network callback shows the toast for every error code, without checking its value.
        Toast.makeText(MyApplication.instance.getApplicationContext(),MyApplication.instance.getString(R.string.network_error),Toast.LENGTH_LONG) .show();
    }

	@Override
	public final void onGetPermissionState(int error)
	{
        ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is "+ error);
 		// Only a permission error code of 0 shows the toast and clears the application's
 		// mapAuthorized flag; other codes are just logged.
 		if (error == 0)
 		{
 			Toast.makeText(MyApplication.instance.getApplicationContext(),MyApplication.instance.getString(R.string.network_error),Toast.LENGTH_LONG).show();
 			MyApplication.instance.mapAuthorized=false;
 		}
	}
}
