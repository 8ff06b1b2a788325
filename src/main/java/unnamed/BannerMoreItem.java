package unnamed;

import org.json.JSONObject;

/** A full list's entry that stands last for more entries to come. */
public class BannerMoreItem extends BannerItem {
	public BannerMoreItem() {
		super(new JSONObject());
	}
}
