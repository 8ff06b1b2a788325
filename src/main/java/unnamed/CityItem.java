package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A city (or category) that the shops around are picked by: its id and name. */
public class CityItem implements Serializable, Parcelable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
	}

	/** Passes between city pickers as a Parcelable ("preCity"). */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			CityItem city = new CityItem(new JSONObject());
			city.id = in.readInt();
			city.name = in.readString();
			return city;
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/** The cities of a JSON list; none for null. */
	public static ArrayList<CityItem> list(JSONArray json) {
		ArrayList<CityItem> cities = new ArrayList<CityItem>();
		for (int i = 0; json != null && i < json.length(); i++)
			cities.add(new CityItem(json.optJSONObject(i)));
		return cities;
	}
}
