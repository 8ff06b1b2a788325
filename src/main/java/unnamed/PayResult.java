package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * An answer of the pay service: "resultStatus={…};memo={…};result={…}", whose result, when signed,
 * ends in &sign_type="RSA"&sign="…".
 */
public class PayResult {
	private String answer;

	public PayResult(String answer) {
		this.answer = answer;
	}

	/**
	 * Checks the signature of the result with publicKey: 2 when it holds, 1 when it does not, 0 when
	 * the result carries none that can be checked.
	 */
	public int verify(String publicKey) {
		try {
			int start = answer.indexOf("result={") + "result={".length();
			String result = answer.substring(start, answer.indexOf('}', start));
			String content = result.substring(0, result.indexOf("&sign_type="));
			String signType = value(result, "sign_type");
			if (!signType.equalsIgnoreCase("RSA"))
				return 0;
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(value(result, "sign"), Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 0;
		}
	}

	/** The value of name="…" in the &-separated result, without its quotes. */
	private static String value(String result, String name) {
		for (String pair : result.split("&"))
			if (pair.startsWith(name + "="))
				return pair.substring(name.length() + 1).replace("\"", "");
		return "";
	}
}
