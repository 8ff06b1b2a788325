/*
 * ScrollStateListConfig hands each list scroll to onScroll with its three counts.
 */
package unnamed;

public interface ScrollEndListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
