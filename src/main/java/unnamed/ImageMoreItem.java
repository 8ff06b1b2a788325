package unnamed;

import org.json.JSONObject;

/** A full list's image that stands last for more images to come. */
public class ImageMoreItem extends ImageItem {
	public ImageMoreItem() {
		super(new JSONObject());
	}
}
