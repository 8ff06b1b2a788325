package unnamed;

import java.io.Serializable;

/** One picture: its id (in the device's media store or on the server). */
public class PicItem implements Serializable {
	public long id;

	public PicItem(long id) {
		this.id = id;
	}
}
