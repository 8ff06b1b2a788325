package unnamed;

import org.json.JSONObject;

/** The server's newer version of the app, if its status is a success. */
public class UpdateInfo {
	public ActionPage status;
	public String version;
	public String publishDate;
	public String downloadUrl;

	public UpdateInfo(String json) throws Exception {
		JSONObject object = new JSONObject(json);
		status = new ActionPage(object.getJSONObject("StatusInfo"));
		version = object.optString("Version");
		publishDate = object.optString("PublishDate");
		downloadUrl = object.optString("DownloadUrl");
	}
}
