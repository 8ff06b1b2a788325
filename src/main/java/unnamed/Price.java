package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A price of the server: its currency sign and its amount as text. */
public class Price implements Serializable {
	public String currency;
	public String value;

	public Price(JSONObject json) {
		currency = json.optString("Currency");
		value = json.optString("Value");
	}

	/** The price as shown: the currency sign, then the amount. */
	public String getDisplayText() {
		return currency + value;
	}
}
