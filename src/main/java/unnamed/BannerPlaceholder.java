package unnamed;

import org.json.JSONObject;

/** A gallery entry that stands last for a page still to come; an update drops it. */
public class BannerPlaceholder extends BannerItem {
	public BannerPlaceholder() {
		super(new JSONObject());
	}
}
