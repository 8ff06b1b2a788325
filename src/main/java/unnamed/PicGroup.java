package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of pictures: the device's album, or the pictures that one upload stored. */
public class PicGroup implements Serializable {
	public ArrayList<PicItem> items = new ArrayList<PicItem>();
}
