package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A page of the server, read by its fields. */
public class JsonPage {
	private final JSONObject json;

	public JsonPage(String text) throws JSONException {
		json = new JSONObject(text);
	}

	public JSONObject getObject(String name) throws JSONException {
		return json.getJSONObject(name);
	}
}
