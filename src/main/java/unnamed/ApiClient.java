package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.net.URLEncoder;

import cn.zhui.client3232335.PaylistActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.MyApplication;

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

	/** The address of the image at path (on the server unless absolute), in width×height px; 0 leaves a side to the server. */
	public static String getImageUrl(Context context, String path, int width, int height) {
		String url = path.startsWith("http") ? path : ServerConfig.getBaseUrl(context, "") + path;
		String size = (width > 0 ? "&w=" + width : "") + (height > 0 ? "&h=" + height : "");
		if (size.isEmpty())
			return url;
		return url + (url.indexOf('?') < 0 ? "?" + size.substring(1) : size);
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

	/** The action form that apiPath and query name. */
	public static ActionForm getActionForm(Context context, String apiPath, String query) throws Exception {
		return new ActionForm(get(context, apiPath, query));
	}

	/** The settings of the web mode that apiPath and query name. */
	public static HtmlModeInfo fetchHtmlMode(Context context, String apiPath, String query) throws Exception {
		return new HtmlModeInfo(get(context, apiPath, query));
	}

	/** The home page of the shop that param names. */
	public static ShopHomeResult getShopHome(Context context, String param) throws Exception {
		return new ShopHomeResult(get(context, "/weshop/shop/wsindex." + ServerConfig.pageExtension, param).toString());
	}

	/**
	 * Page page, of pageSize entries, of the home page that param names, for the user that the
	 * phone login signed in (if any).
	 */
	public static HomePageResult getHomePage(Context context, String param, int page, int pageSize) throws Exception {
		String user = MyApplication.loginUser != null ? "&UserID=" + Uri.encode(MyApplication.loginUser.id) : "";
		return new HomePageResult(get(context, "/weshop/user/WsHomePage." + ServerConfig.pageExtension,
				param + "&CurrentPage=" + page + "&PageSize=" + pageSize + user).toString());
	}

	/** The personal center data of user userId. */
	public static ApiResponse requestPersonalCenter(Context context, String userId) throws Exception {
		return new ApiResponse(get(context, "/weshop/user/WsPersonalCenter." + ServerConfig.pageExtension, "UserID=" + Uri.encode(userId)).toString());
	}

	/** The packages of the order that param names. */
	public static LogisticInfo getLogistic(Context context, String param) throws Exception {
		return new LogisticInfo(get(context, "/weshop/order/WsLogistic." + ServerConfig.pageExtension, param));
	}

	/** The tracking of the package that param names. */
	public static LogisticInfo queryLogistics(Context context, String param) throws Exception {
		return new LogisticInfo(get(context, "/weshop/order/WsLogisticQuery." + ServerConfig.pageExtension, param));
	}

	/** Page page, of pageSize entries, of the user's orders that params filter. */
	public static MyOrderResult getMyOrders(Context context, String params, int pageSize, int page) throws Exception {
		return new MyOrderResult(get(context, "/weshop/order/WsMyOrder." + ServerConfig.pageExtension,
				params + "&PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	/** Page page, of pageSize, of the signed-in user's last conversations. */
	public static MessageLastResult getLastMessages(Context context, int pageSize, int page) throws Exception {
		return new MessageLastResult(get(context, "/weshop/user/WsMsgLast." + ServerConfig.pageExtension,
				"PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	/** Page page, of pageSize, newest first, of the conversation with user targetId. */
	public static MessageHistoryResult getMessageHistory(Context context, long targetId, int pageSize, int page) throws Exception {
		return new MessageHistoryResult(get(context, "/weshop/user/WsMsgHistory." + ServerConfig.pageExtension,
				"ToUID=" + targetId + "&PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	/** The detail of the order that params name. */
	public static OrderDetailData getOrderDetail(Context context, String params) throws Exception {
		OrderDetailData detail = new OrderDetailData(get(context, "/weshop/order/WsOrderDetail." + ServerConfig.pageExtension, params));
		detail.params = params;
		return detail;
	}

	/** Carries out the order action that params name; the server's status says how it went. */
	public static ActionPage postOrderAction(Context context, String params) throws Exception {
		return new ActionPage(get(context, "/weshop/order/WsOrderAction." + ServerConfig.pageExtension, params).getJSONObject("StatusInfo"));
	}

	/**
	 * Page page of the list that action names; path is added to its parameters, then the item
	 * that the list shows, the session and extraParams.
	 */
	public static ListResult getList(Context context, ActionItem action, String path, int page, int cacheTime, String extraParams) throws Exception {
		String url = ServerConfig.getBaseUrl(context, "") + action.apiPath + "?" + action.actionParam + path + "&Page=" + page;
		if (action.itemId.length() > 0)
			url += "&ItemID=" + Uri.encode(action.itemId);
		url += ServerConfig.getCommonParams(context) + extraParams;
		return new ListResult(new JSONObject(HttpClient.request(context, url, cacheTime, false, false)));
	}

	/**
	 * Page page of the list at apiPath, with params and then path as its parameters, the
	 * session after them.
	 */
	public static ListResult fetchPage(Context context, String apiPath, String path, int page, int cacheTime, String params) throws Exception {
		String url = ServerConfig.getBaseUrl(context, "") + apiPath + "?" + params + path + "&Page=" + page + ServerConfig.getCommonParams(context);
		return new ListResult(new JSONObject(HttpClient.request(context, url, cacheTime, false, false)));
	}

	/** What a shake at the place that action names finds. */
	public static ShakeResult getShakeResult(Context context, ActionItem action) throws Exception {
		return new ShakeResult(get(context, action.apiPath, action.actionParam));
	}


	/** The user info of the signed-in user. */
	public static UserInfoResult getUserInfo(Context context) throws Exception {
		return new UserInfoResult(get(context, "/weshop/user/WsUserInfo." + ServerConfig.pageExtension, ""));
	}

	/** Page page, of pageSize entries, of the dynamics of the signed-in user's friends. */
	public static FriendDynamicPage getFriendDynamics(Context context, int page, int pageSize) throws Exception {
		return new FriendDynamicPage(get(context, "/weshop/user/WsFriendDynamic." + ServerConfig.pageExtension,
				"CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	/**
	 * Page page, of pageSize entries, of the shops around in city cityId (0 for all) whose name
	 * holds keyword (all for "").
	 */
	public static AroundShopsResult getAroundShops(Context context, int cityId, String keyword, int page, int pageSize) throws Exception {
		return new AroundShopsResult(get(context, "/weshop/shoploc/wsloclist." + ServerConfig.pageExtension,
				"CityID=" + cityId + "&Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + pageSize));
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

	/** Shows message under title and icon; on the pay list its button ends the list (PayResultDialogListener). */
	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok,
				activity instanceof PaylistActivity ? new PayResultDialogListener((PaylistActivity) activity) : null).show();
	}

	/** Shows a progress dialog with title and message that the back key does not close. */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean indeterminate) {
		return ProgressDialog.show(context, title, message, indeterminate, false);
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

	/** Page page, of pageSize comments, of the shop's comment list that params name. */
	public static CommentPageResult getCommentPage(Context context, String params, int page, int pageSize) throws Exception {
		return new CommentPageResult(get(context, "/weshop/item/WsCommentList." + ServerConfig.pageExtension,
				params + "&CurrentPage=" + page + "&PageSize=" + pageSize));
	}

	/** Approves comment commentId as the signed-in user. */
	public static ActionPage approveComment(Context context, long commentId) throws Exception {
		return new ActionPage(get(context, "/weshop/item/WsCommentApproval." + ServerConfig.pageExtension, "commentId=" + commentId)
				.getJSONObject("StatusInfo"));
	}

	/** The signed-in user's (or a guest's) whole cart. */
	public static ShopCartListResult getShopCart(Context context) throws Exception {
		return new ShopCartListResult(get(context, "/weshop/order/WsShopCartList." + ServerConfig.pageExtension, ""));
	}

	/** The signed-in user's default receiver. */
	public static ReceiverAddress getReceiverAddress(Context context) throws Exception {
		return new ReceiverAddress(get(context, "/weshop/order/WsReceiverDefault." + ServerConfig.pageExtension, ""));
	}

	/** The order data again for count of combination skuId sent to receiverId; skuParams names the item. */
	public static SubmitData getOrderFreight(Context context, String skuParams, int count, long receiverId, long skuId) throws Exception {
		return new SubmitData(get(context, "/weshop/order/WsOrderFreight." + ServerConfig.pageExtension,
				skuParams + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuID=" + skuId));
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	/** The cities under the city of id parentId (1: the provinces). */
	public static CityListInfo getCityList(Context context, int parentId) throws Exception {
		return new CityListInfo(get(context, "/weshop/user/WsCityList." + ServerConfig.pageExtension, "&ParentID=" + parentId));
	}

	/** The signed-in user's receiver addresses. */
	public static ReceiverList getReceiverList(Context context) throws Exception {
		return new ReceiverList(get(context, "/weshop/user/WsReceiverList." + ServerConfig.pageExtension, ""));
	}

	/** Stores the changes of an existing receiver, its default flag among them. */
	public static ActionPage updateReceiver(Context context, ReceiverInfo info) throws Exception {
		return new ActionPage(get(context, "/weshop/user/WsReceiverUpdate." + ServerConfig.pageExtension, "&ReceiverID=" + info.id
				+ "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode)
				+ "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.name) + "&mobileNumber=" + URLEncoder.encode(info.mobile)
				+ "&FullAddress=" + URLEncoder.encode(info.fullAddress) + "&IsDefault=" + info.isDefault).optJSONObject("StatusInfo"));
	}
}
