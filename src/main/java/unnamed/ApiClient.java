package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

/** The server's calls, each turning a response into the app's data. */
public final class ApiClient {
	private static JSONObject get(Context context, String path, String query) throws Exception {
		String url = ServerConfig.getBaseUrl(context, "") + path + "?" + query + ServerConfig.getCommonParams(context);
		return new JSONObject(HttpClient.request(context, url, 0, false, false));
	}

	public static ModuleInfo fetchModule(Context context, String apiPath, String query) throws Exception {
		return new ModuleInfo(get(context, apiPath, query));
	}

	/** Page page, of pageSize entries, of the coupon list that params name. */
	public static CouponListResult getCoupons(Context context, String params, int page, int pageSize) throws Exception {
		return new CouponListResult(get(context, "/weshop/coupon/WsCouponList." + ServerConfig.pageExtension,
				params + "&CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context)));
	}

	/**
	 * A content or detail page of width px: item zid's action actionId on source sourceId, with
	 * param, at page page. refresh asks the server for a fresh copy.
	 */
	public static HtmlPage getHtmlPage(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize,
			String navId, String refreshFlag, int width, ActionItem item, boolean refresh) throws Exception {
		return new HtmlPage(get(context, "/content/Content." + ServerConfig.pageExtension, "ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + Uri.encode(sourceId) + "&" + param + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ Uri.encode(navId) + "&Width=" + width + "&Refresh=" + (refresh ? 1 : 0)));
	}

	/** The address of the image at path (on the server unless absolute), in width×height px. */
	public static String getImageUrl(Context context, String path, int width, int height) {
		String url = path.startsWith("http") ? path : ServerConfig.getBaseUrl(context, "") + path;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** The entry that the server offers for a source: a status with the actions that open it. */
	public static ActionPage getSourceEntry(Context context, String sourceId) throws Exception {
		return new ActionPage(get(context, "/media/SourceEntry." + ServerConfig.pageExtension, "SourceID=" + Uri.encode(sourceId)));
	}

	/** The message after lastId, if the server has a new one; else null. */
	public static AlarmInfo checkNew(Context context, long lastId) throws Exception {
		JSONObject answer = get(context, "/utility/CheckNew." + ServerConfig.pageExtension, "LastID=" + lastId);
		return answer.optBoolean("HasNew") ? new AlarmInfo(answer) : null;
	}

	/** The settings of the web mode that apiPath and query name. */
	public static HtmlModeInfo fetchHtmlMode(Context context, String apiPath, String query) throws Exception {
		return new HtmlModeInfo(get(context, apiPath, query));
	}

	/**
	 * Runs a link of the app's own schemes: "actiongroup:ID" (left to the caller) and
	 * "actionitems:ID", which offers the actions of group ID. Any other link is for the web view
	 * to load.
	 */
	public static UrlActionResult handleUrl(final Context context, String url) {
		UrlActionResult result = new UrlActionResult();
		if (url.startsWith("actiongroup:")) {
			result.actionType = UrlActionType.ACTIONGROUP;
			result.actionValue = url.substring("actiongroup:".length());
		} else if (url.startsWith("actionitems:")) {
			final String group = url.substring("actionitems:".length());
			final Handler handler = new Handler(Looper.getMainLooper());
			new Thread() {
				public void run() {
					try {
						final ActionPage actions = new ActionPage(get(context, "/utility/ActionGroup." + ServerConfig.pageExtension, "ID=" + Uri.encode(group)));
						handler.post(new Runnable() {
							public void run() {
								ActionLauncher.showDialog((Activity) context, actions.message, actions);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		} else {
			result.loadInWebView = true;
		}
		return result;
	}

	/** Adds an item to the favourites or takes it out, as the params of the item's action say. */
	public static ApiResponse requestFavorite(Context context, String params) throws Exception {
		return new ApiResponse(get(context, "/weshop/item/WsItemCollect." + ServerConfig.pageExtension, params).toString());
	}

	/**
	 * Posts content as a comment on item itemId (answering comment parentId of reply replyId, 0
	 * for none) with the pictures picIds, for the order that orderParams name, if any.
	 */
	public static DetailPageData postComment(Context context, long itemId, String content, long parentId, long replyId, long shopId,
			String picIds, String orderParams) throws Exception {
		return new DetailPageData(get(context, "/weshop/item/WsCommentAdd." + ServerConfig.pageExtension, "ItemID=" + itemId
				+ "&Content=" + Uri.encode(content) + "&ParentID=" + parentId + "&ReplyID=" + replyId + "&ShopID=" + shopId
				+ "&PicIds=" + Uri.encode(picIds) + "&" + orderParams));
	}

	/** Deletes comment commentId of the signed-in user. */
	public static ActionPage deleteComment(Context context, long commentId) throws Exception {
		return new ActionPage(get(context, "/weshop/item/WsCommentDel." + ServerConfig.pageExtension, "CommentID=" + commentId)
				.getJSONObject("StatusInfo"));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}
}
