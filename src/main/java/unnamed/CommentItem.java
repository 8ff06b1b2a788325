package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment on an item: who wrote it, when, its text and pictures, and whom it answers. */
public class CommentItem implements Serializable {
	public long commentId;
	/** The comment that this one answers; 0 for none. */
	public long parentId;
	public long userId;
	public String avatarUrl;
	public String nickname;
	/** 0 for none, else the level of the writer's badge. */
	public int vipLevel;
	public String time;
	public String content;
	/** The signed-in user wrote it and may delete it. */
	public boolean deletable;
	public ArrayList<String> imageUrls = new ArrayList<String>();
	/** How many users approved it. */
	public int approvalCount;
	/** The signed-in user may still approve it. */
	public boolean canApprove;

	public CommentItem(JSONObject json) {
		commentId = json.optLong("CommentID");
		parentId = json.optLong("ParentID");
		userId = json.optLong("UserID");
		avatarUrl = json.optString("AvatarUrl");
		nickname = json.optString("NickName");
		vipLevel = json.optInt("VipLevel");
		time = json.optString("Time");
		content = json.optString("Content");
		deletable = json.optBoolean("Deletable");
		approvalCount = json.optInt("ApprovalCount");
		canApprove = json.optBoolean("CanApprove");
		JSONArray images = json.optJSONArray("ImageUrls");
		for (int i = 0; images != null && i < images.length(); i++)
			imageUrls.add(images.optString(i));
	}
}
