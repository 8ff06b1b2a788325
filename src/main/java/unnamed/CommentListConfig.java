package unnamed;

/** The settings that a paged list hands to its rows' adapter; a list has none of its own yet. */
public class CommentListConfig {
}
