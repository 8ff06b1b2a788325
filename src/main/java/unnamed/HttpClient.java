package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the server's pages and images. */
public final class HttpClient {
	/** The answer at url; form, URL-encoded parameters, is posted as the body unless null. */
	private static byte[] fetch(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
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
		return new String(fetch(url, null), "UTF-8");
	}

	/** The page at url as text, with form, URL-encoded parameters such as passwords, posted as its body. */
	public static String request(Context context, String url, String form) throws IOException {
		return new String(fetch(url, form), "UTF-8");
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
		byte[] data = fetch(url, null);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Posts files as a multipart form to url with the parameters content in its query, and
	 * returns the answer's text. The upload's progress goes to entry, shown by adapter through
	 * handler.
	 */
	public static String upload(Context context, String url, String content, FilePart[] files, Handler handler, final BaseAdapter adapter,
			EvaluationItem entry) throws IOException {
		String boundary = "----" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (FilePart file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.fieldName + "\"; filename=\"" + file.fileName
					+ "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
			if (file.data != null)
				body.write(file.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + content).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		connection.setFixedLengthStreamingMode(data.length);
		Runnable refresh = new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		};
		try {
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(8192, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				// The last percent waits for the answer.
				entry.progress = Math.min(99, (int) (sent * 100L / data.length));
				handler.post(refresh);
			}
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				answer.write(buffer, 0, n);
			return new String(answer.toByteArray(), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
