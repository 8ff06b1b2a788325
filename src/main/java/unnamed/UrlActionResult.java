package unnamed;

/** What ApiClient.handleUrl made of a link. */
public final class UrlActionResult {
	/** A plain link that the web view loads itself. */
	public boolean loadInWebView;
	/** One of UrlActionType, else 0. */
	public int actionType;
	/** The rest of the link after its scheme. */
	public String actionValue = "";
}
