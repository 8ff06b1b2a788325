package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A receiver of the user's orders: who gets them, where, and the city that shipping is reckoned for. */
public class ReceiverInfo implements Serializable {
	public int id;
	public String name;
	public String phone;
	public String mobile;
	public String address;
	public int cityId;

	public ReceiverInfo(JSONObject json) {
		id = json.optInt("ReceiverID");
		name = json.optString("Name");
		phone = json.optString("Phone");
		mobile = json.optString("Mobile");
		address = json.optString("Address");
		cityId = json.optInt("CityID");
	}
}
