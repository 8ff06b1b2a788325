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

			clickListener.activity.totalSize = connection.getContentLength();

			File localFile = new File(clickListener.activity.downloadDir
					+ "/umspay.apk");
			FileOutputStream out = new FileOutputStream(localFile);
			
			byte[] buf = new byte[1024];
			int i = 0;

			clickListener.activity.downloadedSize = 0;
			WeShopPayActivity.sendDownloadMessage(this.clickListener.activity, 0);
			while (true) {
				i = in.read(buf);
				if (i == -1)
					break;
				out.write(buf, 0, i);
				clickListener.activity.downloadedSize += i;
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
