package unnamed;

/** The other side of a conversation and the parameters that name it to the server. */
public class ChatTarget {
	public long targetId;
	/** ToUID=..., as the opening action gave it. */
	public String queryString;

	public ChatTarget(String queryString) {
		this.queryString = queryString;
		try {
			targetId = Long.parseLong(queryString.substring(queryString.indexOf('=') + 1));
		} catch (Exception e) {
		}
	}
}
