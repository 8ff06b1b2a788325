package unnamed;

/** What a link of the app's own schemes asks for. */
public final class UrlActionType {
	/** "actiongroup:ID" offers the actions of group ID. */
	public static final int ACTIONGROUP = 2;
}
