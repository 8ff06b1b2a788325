/*
 * Performs the logout request on a worker thread. It calls the server's logout page and reads the
 * StatusInfo child as an ActionPage. It then posts LogoutSuccessRunnable or LogoutFailureRunnable
 * to the option list's handler.
 */
package unnamed;

import cn.zhui.client3232335.OptionListActivity;

final class LogoutRunnable implements Runnable {
	final LogoutDialogClickListener holder;
	
	LogoutRunnable(LogoutDialogClickListener holder) {
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity context = this.holder.holder.owner.activity;
			String host = ServerConfig.getBaseUrl(context, "");
			String url = host + "/weshop/login/WsUserLogout." + ServerConfig.pageExtension
					+ "?" + ServerConfig.getCommonParams(context);
			ActionPage actionPage = new ActionPage(
					HttpClient.fetchPage(context, url, 0, true, false).getChild("StatusInfo"));
			// Only the success flag picks the outcome, and both outcomes dismiss the progress
			// dialog later on the handler.
			if (actionPage.success) {
				this.holder.holder.owner.activity.handler
						.post(new LogoutSuccessRunnable(this));
			} else {
				this.holder.holder.owner.activity.handler
						.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A call that fails is told, and ends its progress, as a refused one.
			this.holder.holder.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
