package unnamed;

/** Told when an action has finished. */
public interface ActionCallback {
	void onFinish();
}
