package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A seller of an order: its shop's name, the user to send the finished order to and the user that is paid. */
public class SellerInfo implements Serializable {
	public String name;
	public String userId;
	public String payUserId;

	public SellerInfo(JSONObject json) {
		name = json.optString("Name");
		userId = json.optString("UserID");
		payUserId = json.optString("PayUserID");
	}
}
