package unnamed;

/** A page of the server as it was fetched. */
public class HttpResource {
	/** The page's text. */
	public final String text;

	public HttpResource(String text) {
		this.text = text;
	}
}
