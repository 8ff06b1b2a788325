package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class HashUtil {
	/** The MD5 of text, in lower-case hex. */
	public static String hash(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
			hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}

	/** price, a decimal number, with two places: "12.5" gives "12.50". */
	public static String formatPrice(String price) {
		return new java.math.BigDecimal(price).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
	}

	/** Whether a user is signed in: the "login" preferences hold a session. */
	public static boolean isLoggedIn(Context context) {
		return context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").length() > 0;
	}

	/** dp density-independent pixels in pixels of the screen of context. */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** bitmap as JPEG bytes, the bitmap recycled afterwards if recycle is set. */
	public static byte[] bitmapToBytes(android.graphics.Bitmap bitmap, boolean recycle) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}
}
