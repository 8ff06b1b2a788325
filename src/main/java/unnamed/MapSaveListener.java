package unnamed;

import android.os.Bundle;

/** Puts a map's state into the saved state of the screen that holds it. */
public interface MapSaveListener {
	void onSaveInstanceState(Bundle outState);
}
