/*
 * Asks the server to reject one coupon, identified by its log id, and on a reported success sends
 * message code 1 to the coupon activity's handler so the list refreshes. The network call runs on
 * whatever thread runs this Runnable, and any failure is only printed.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3232335.MyCouponActivity;

public final class RejectCouponTask implements Runnable
{
	private MyCouponActivity activity;
	private int logId;
	public RejectCouponTask(MyCouponActivity activity,int logId)
	{
		this.activity=activity;
		this.logId=logId;
	}
	@Override
	public final void run()
	{
		try
		{
			Context context=MyCouponActivity.getContext(activity);
			int logId=this.logId;
			String url=ServerConfig.getBaseUrl(context,"")+
					"/weshop/coupon/WsRejectCoupon.json?"+
					"logId="+logId+
					ServerConfig.getCommonParams(context);
			JsonPage statusInfo=HttpClient.fetchPage(context,url,0,true,false).getChild("StatusInfo");
			ActionPage status=new ActionPage(statusInfo);
			if (status.success)
			{
				Message message=new Message();
				message.what=1;
				MyCouponActivity.getHandler(activity).sendMessage(message);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}	
	}
}
