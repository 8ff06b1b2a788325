/*
 * Downloads the plugin package from the configured URL into the activity's download directory and
 * keeps the activity's total and downloaded byte counts current. It sends a message code at each
 * stage: 0 before the first read, 1 after every chunk, and 2 once the file is complete. Any
 * exception sends the error text instead and skips the final message.
 */
package unnamed;

import cn.zhui.client3232335.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private UpdateClickListener clickListener;

	ApkDownloadThread(UpdateClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(ServerConfig.getPluginUrl(clickListener.activity));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			InputStream in = connection.getInputStream();

			// The content length from the response header becomes the denominator the handler uses
			// for percent.
			clickListener.activity.totalSize = connection.getContentLength();

			File file = new File(clickListener.activity.downloadDir
					+ "/umspay.apk");
			FileOutputStream out = new FileOutputStream(file);
			
			// At most 1024 bytes are read per pass, so a 10,240-byte body posts at least ten
			// progress messages.
			byte[] buf = new byte[1024];
			int count = 0;

			clickListener.activity.downloadedSize = 0;
			WeShopPayActivity.sendDownloadMessage(this.clickListener.activity, 0);
			while (true) {
				count = in.read(buf);
				if (count == -1)
					break;
				out.write(buf, 0, count);
				clickListener.activity.downloadedSize += count;
				WeShopPayActivity.sendDownloadMessage(this.clickListener.activity, 1);
			}
			in.close();
			out.close();
		} catch (Exception e) {
			WeShopPayActivity.sendDownloadError(this.clickListener.activity, e.toString());
			return;
		}

		WeShopPayActivity.sendDownloadMessage(this.clickListener.activity, 2);
	}
}
