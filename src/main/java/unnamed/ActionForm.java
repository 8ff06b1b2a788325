package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An action form of the server: its input rows, check rows, images and action rows. */
public class ActionForm implements Serializable {
	public ActionPage status;
	/** The id of what the form is about; it is sent with the form's values. */
	public String source = "";
	public ArrayList<ActionList> inputs;
	public ArrayList<ActionList> checks;
	public ArrayList<ActionImage> images = new ArrayList<ActionImage>();
	public ArrayList<ActionList> lists;

	public ActionForm(JSONObject json) {
		status = new ActionPage(json.optJSONObject("StatusInfo"));
		source = json.optString("SourceID");
		inputs = ActionList.list(json.optJSONArray("Inputs"));
		checks = ActionList.list(json.optJSONArray("Checks"));
		JSONArray images = json.optJSONArray("Images");
		for (int i = 0; images != null && i < images.length(); i++)
			this.images.add(new ActionImage(images.optJSONObject(i)));
		lists = ActionList.list(json.optJSONArray("Lists"));
	}
}
