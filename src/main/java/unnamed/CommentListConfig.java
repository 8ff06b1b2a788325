package unnamed;

/** The settings that a paged list hands to its rows' adapter. */
public class CommentListConfig {
	/** The parameters of the list's call, as the comment list loads it now. */
	public String url;
}
