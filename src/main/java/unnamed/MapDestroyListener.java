package unnamed;

/** Runs when the screen that holds a map is destroyed. */
public interface MapDestroyListener {
	void onDestroy();
}
