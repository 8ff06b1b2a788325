/*
 * Checks for an app update on a worker thread and passes the outcome to the option list's handler.
 * On success it posts UpdateDialogRunnable with a summary and the download URL. A refused status
 * posts UpdateFailureRunnable with the response, and an exception posts UpdateErrorRunnable with
 * the exception.
 */
package unnamed;

import cn.zhui.client3232335.OptionListActivity;

final class UpdateCheckRunnable implements Runnable {
	final UpdateCheckHolder holder;
	
	UpdateCheckRunnable(UpdateCheckHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity context = this.holder.owner.activity;
			String host = ServerConfig.getBaseUrl(context, "");
			String url = host + "/utility/Update." + ServerConfig.pageExtension + "?"
					+ ServerConfig.getCommonParams(context);
			UpdateInfo update = new UpdateInfo(HttpClient.request(context, url, 0, true, true));
			if (update.status.success) {
				// The summary has three lines, each label followed by a full-width colon: the
				// status with the new-version text, then the version, then the publish date.
				String statusInfo = this.holder.owner.activity.getString(R.string.update_status) + "："
						+ this.holder.owner.activity.getString(R.string.update_new_version) + "\n"
						+ this.holder.owner.activity.getString(R.string.update_version) + "："
						+ update.version + "\n"
						+ this.holder.owner.activity.getString(R.string.update_publish_date) + "："
						+ update.publishDate;
				this.holder.owner.activity.handler.post(new UpdateDialogRunnable(this, statusInfo, update.downloadUrl));
			} else {
				this.holder.owner.activity.handler.post(new UpdateFailureRunnable(this, update));
			}
		} catch (Exception e) {
			// Exceptions are not logged here; they are passed to the error runnable on the
			// handler.
			this.holder.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
