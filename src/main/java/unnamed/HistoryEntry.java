package unnamed;

/** A page in an InnerWebView's own history. */
public final class HistoryEntry {
	public String url;
	/** url is HTML that the view was given rather than an address. */
	public boolean isData;
	/** Back may return to this page. */
	public boolean canGoBack;

	public HistoryEntry(String url, boolean isData, boolean canGoBack) {
		this.url = url;
		this.isData = isData;
		this.canGoBack = canGoBack;
	}
}
