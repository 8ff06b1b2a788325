package unnamed;

/** Told the state that an action ended in. */
public interface ResultCallback {
	void onResult(int state);
}
