package unnamed;

import org.json.JSONObject;

/** A gallery image that stands last for a page still to come; an update drops it. */
public class ImagePlaceholder extends ImageItem {
	public ImagePlaceholder() {
		super(new JSONObject());
	}
}
