package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the server's pages and images. */
public final class HttpClient {
	private static byte[] fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/** The page at url as text. */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean refresh) throws IOException {
		return new String(fetch(url), "UTF-8");
	}

	/** The page at url as JSON. */
	public static JsonPage fetchPage(Context context, String url, int cacheTime, boolean useCache, boolean refresh) throws Exception {
		return new JsonPage(request(context, url, cacheTime, useCache, refresh));
	}

	/** The page at url as it was fetched. */
	public static HttpResource fetchResource(Context context, String url, int cacheTime, boolean useCache, boolean refresh) throws IOException {
		return new HttpResource(request(context, url, cacheTime, useCache, refresh));
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException {
		byte[] data = fetch(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}
}
