package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where a paged list of the server stands: its current page, the number of pages and of records. */
public class CommentListPageInfo implements Serializable {
	public int currentPage;
	public int totalPages;
	public int totalRecords;

	public CommentListPageInfo(JSONObject json) {
		currentPage = json.optInt("CurrentPage");
		totalPages = json.optInt("TotalPages");
		totalRecords = json.optInt("TotalRecords");
	}
}
