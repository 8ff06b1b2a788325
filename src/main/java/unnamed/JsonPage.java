package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A page of the server as JSON, whose parts are read as pages of their own. */
public class JsonPage extends JSONObject {
	public JsonPage(String json) throws JSONException {
		super(json);
	}

	/** The object under name, as a page. */
	public JsonPage getChild(String name) throws JSONException {
		return new JsonPage(getJSONObject(name).toString());
	}
}
