package unnamed;

import java.security.MessageDigest;

public final class HashUtil {
	/** The MD5 of text, in lower-case hex. */
	public static String hash(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
			hex.append(String.format("%02x", b & 0xff));
		return hex.toString();
	}
}
