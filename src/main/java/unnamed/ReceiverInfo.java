package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A receiver of the user's orders: who gets them, where, and the city that shipping is reckoned for. */
public class ReceiverInfo implements Serializable {
	public int id;
	public String name;
	public String phone = "";
	public String mobile;
	public String address;
	public int cityId;
	public int provinceId;
	public int districtId;
	public String postCode = "";
	public String areaCode = "";
	public String phoneExt = "";
	/** Province, city, district and street in one line. */
	public String fullAddress = "";
	public boolean isDefault;

	/** An empty receiver for the address form to fill. */
	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		id = json.optInt("ReceiverID");
		name = json.optString("Name");
		phone = json.optString("Phone");
		mobile = json.optString("Mobile");
		address = json.optString("Address");
		cityId = json.optInt("CityID");
		provinceId = json.optInt("ProvinceID");
		districtId = json.optInt("DistrictID");
		postCode = json.optString("PostCode");
		areaCode = json.optString("AreaCode");
		phoneExt = json.optString("PhoneExt");
		fullAddress = json.optString("FullAddress");
		isDefault = json.optBoolean("Default");
	}
}
