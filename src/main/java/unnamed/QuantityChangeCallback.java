package unnamed;

/** Told the new count of a quantity picker. */
public interface QuantityChangeCallback {
	void onChange(int count);
}
