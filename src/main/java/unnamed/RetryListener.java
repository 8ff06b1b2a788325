/*
 * Implemented by whatever runs again when onRetry is called.
 */
package unnamed;

public interface RetryListener {
	void onRetry();
}
