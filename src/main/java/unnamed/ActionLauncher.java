package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3232335.AlbumActivity;
import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.ImageViewDialogActivity;
import cn.zhui.client3232335.ImageViewerActivity;
import cn.zhui.client3232335.MediaPlayerActivity;
import cn.zhui.client3232335.MyCouponActivity;
import cn.zhui.client3232335.HtmlModeActivity;
import cn.zhui.client3232335.LoginActivity;
import cn.zhui.client3232335.OptionListActivity;
import cn.zhui.client3232335.PaylistActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.RegActivity;
import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.CListFullView;
import cn.zhui.client3232335.view.CListGalleryView;
import cn.zhui.client3232335.view.CListGridImgTxtView;
import cn.zhui.client3232335.view.CListGMapView;
import cn.zhui.client3232335.view.CListGridView;
import cn.zhui.client3232335.view.CListMapView;
import cn.zhui.client3232335.view.CListView;
import cn.zhui.client3232335.view.CShakeView;
import cn.zhui.client3232335.view.InnerWebView;
import cn.zhui.client3232335.view.WeShopCommentListView;
import cn.zhui.client3232335.view.WeShopEvaluationView;
import cn.zhui.client3232335.view.WeShopAroundView;
import cn.zhui.client3232335.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3232335.view.WeShopMessageHistroyListView;
import cn.zhui.client3232335.view.WeShopMessageLastListView;
import cn.zhui.client3232335.view.WeShopLoginView;

/**
 * Opens an action into its screen: in a new BaseActivity (mode 0), for a result under 60234
 * (mode 1), or inside container (a negative mode).
 */
public final class ActionLauncher {
	public static final int REQUEST_CODE = 60234;
	/** Action types. */
	public static final int MODULE = 1;
	public static final int CONTENT = 2;
	/** A page that its source names, as the first and second page of the phone login: content. */
	public static final int PAGE = 10;
	public static final int IMAGE_VIEWER = 30;
	public static final int IMAGE_DIALOG = 31;
	public static final int ALBUM = 32;
	public static final int MEDIA = 33;
	/** The user's coupons (MyCouponActivity). */
	public static final int MY_COUPONS = 40;
	/** The coupons that other users have sent (MyCouponActivity). */
	public static final int RECEIVED_COUPONS = 41;
	/** A coupon list in the M list (CouponListTask). */
	public static final int COUPON_LIST = 42;
	/** The full-screen web mode (HtmlModeActivity), which loads its settings itself. */
	public static final int HTML_MODE = 12;
	public static final int LOGISTIC = 80;
	public static final int SHOP_HOME = 140;
	public static final int LOGIN = 21;
	public static final int REGISTER = 22;
	public static final int OPTIONS = 23;
	/** A grid of banners or thumbnails beside its categories (CListGridView). */
	public static final int GRID = 34;
	/** A grid of images over their titles (CListGridImgTxtView). */
	public static final int GRID_IMG_TXT = 35;
	/** Shake the phone for a result (CShakeView). */
	public static final int SHAKE = 36;
	/** A list on a Baidu map (CListMapView). */
	public static final int MAP_LIST = 90;
	/** The Google map screen (CListGMapView). */
	public static final int GOOGLE_MAP = 91;
	/** A list (CListView); it reloads when a page opened from it for a result returns. */
	public static final int LIST = 261;
	/** The pay channels of an order (PaylistActivity). */
	public static final int PAY_LIST = 60;
	/** A shop order's payment (PayTask opens WeShopPayActivity); needs a BaseActivity. */
	public static final int WESHOP_PAY = 61;
	/** A gallery of banners or images beside its tabs (CListGalleryView). */
	public static final int GALLERY = 110;
	/** A list over the whole screen, with pull-to-refresh (CListFullView). */
	public static final int FULL_LIST = 111;
	/** An action form (ActionView, loaded by ActionFormOpenTask). */
	public static final int ACTION_FORM = 50;
	/** A web page inside the screen (InnerWebView). */
	public static final int INNER_WEB = 51;
	/** The user's orders (MyOrderTask); the parameter's FilterType picks them and the title. */
	public static final int MY_ORDERS = 232;
	/** An order's detail (OrderDetailTask). */
	public static final int ORDER_DETAIL = 130;
	/** An order action that the server carries out, changing the order's state (OrderActionTask). */
	public static final int ORDER_ACTION = 244;
	/** The shop's user page of the signed-in user (UserInfoTask). */
	public static final int USER_INFO = 120;
	/** The dynamics of the signed-in user's friends (FriendDynamicTask). */
	public static final int FRIEND_DYNAMICS = 121;
	/** The shop's phone login (WeShopLoginView). */
	public static final int PHONE_LOGIN = 150;
	/** A user's home page, the personal center (HomePageLoadTask). */
	public static final int HOME_PAGE = 151;
	/** The detail of a shop's item (ItemDetailLoadTask); the parameter names the item. */
	public static final int WESHOP_ITEM = 70;
	/** The comments of a shop's item, with replies (WeShopCommentListView); the parameter names the item and the shop. */
	public static final int WESHOP_COMMENTS = 160;
	/** The comments of a shop's item with their approvals (WeShopCommentListView). */
	public static final int WESHOP_COMMENT_APPROVALS = 222;

	/** The evaluation of an order (WeShopEvaluationView); the parameter names the order. */
	public static final int EVALUATION = 180;
	/** The shops around (WeShopAroundView), which loads its shops itself. */
	public static final int SHOPS_AROUND = 190;
	/** A shop around's detail (ShopDetailTask); the parameter is the shop's id. */
	public static final int SHOP_DETAIL = 281;
	/** The shop cart (ShopCartTask): the cart to check out, or inside a screen the simple cart. */
	public static final int SHOP_CART = 250;
	/** The order confirmation of the query in actionParam (OrderSubmitTask). */
	public static final int ORDER_CONFIRM = 230;
	/** The page of the user that actionParam names (SendToUserTask). */
	public static final int SEND_TO_USER = 240;
	/** The screen after an order is made (WeShopFinishView), opened with "buyok". */
	public static final int ORDER_FINISH = 200003;
	/** The user's receiver addresses (WeShopReceiverAddressMgtView). */
	public static final int RECEIVER_ADDRESSES = 210;
	/** The address form for a new receiver address. */
	public static final int RECEIVER_ADD = 211;
	/** The address form for an existing receiver address. */
	public static final int RECEIVER_EDIT = 213;
	/** One receiver address (WeShopReceiverAddressDetailView). */
	public static final int RECEIVER_DETAIL = 200004;
	/** One level of the city picker (WeShopSelectCityView). */
	public static final int SELECT_CITY = 200005;
	/** The signed-in user's last conversations (WeShopMessageLastListView). */
	public static final int MESSAGE_LAST = 220;
	/** The conversation with the user that ToUID names (WeShopMessageHistroyListView). */
	public static final int MESSAGE_HISTORY = 221;
	/**
	 * The page of the user that the parameter's hpUid names, else of the signed-in user
	 * (HomePageLoadTask); it opens for a result, on which the user page reloads (UserInfoResultListener).
	 */
	public static final int USER_PAGE = 200009;
	/** The home page of the shop that the parameter's shopId names (ShopHomeLoadTask). */
	public static final int SHOP_BY_ID = 200010;
	/** The user page's messages: the last conversations (WeShopMessageLastListView). */
	public static final int USER_MESSAGES = 241;

	public static void launch(Context context, ActionItem action, InnerItem innerItem) {
		launchWithParams(context, action, "", innerItem, null);
	}

	/** path is added to the action's parameters; a container embeds the screen in it. */
	public static void launchWithParams(Context context, ActionItem action, String path, InnerItem innerItem, LayoutRelative container) {
		int mode = container != null ? -1 : action.uiControl == 1 ? 1 : 0;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (innerItem == null)
			innerItem = action.inner;
		if (mode >= 0 && innerItem != null) {
			open(context, action, innerItem, mode, null);
			return;
		}
		switch (action.actionType) {
		case MODULE:
			new ModuleOpenTask(context, action, path, mode, innerItem, container, params).execute();
			break;
		case CONTENT:
		case PAGE:
			new ContentLoadTask(context, action, path, mode, innerItem, container, params).execute();
			break;
		case IMAGE_VIEWER:
			context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("SourceID", action.sourceId));
			break;
		case IMAGE_DIALOG:
			context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", action.sourceId));
			break;
		case ALBUM:
			// the parameter lists the pictures' paths, separated by "|"
			context.startActivity(new Intent(context, AlbumActivity.class).putExtra("piclist", action.actionParam.split("\\|")));
			break;
		case MEDIA:
			context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", action));
			break;
		case MY_COUPONS:
		case RECEIVED_COUPONS:
			start(context, new Intent(context, MyCouponActivity.class).putExtra("ActionItem", action), mode);
			break;
		case COUPON_LIST:
			new CouponListTask(context, action, mode, innerItem, container, params).execute();
			break;
		case HTML_MODE:
			start(context, new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", action), mode);
			break;
		case SHOP_HOME:
		case SHOP_BY_ID:
			new ShopHomeLoadTask(context, action, mode, innerItem, container, params).execute();
			break;
		case LOGISTIC:
			new LogisticTask(context, action, mode, innerItem, container, params).execute();
			break;
		case LOGIN:
			openScreen(context, action, LoginActivity.class, mode);
			break;
		case REGISTER:
			openScreen(context, action, RegActivity.class, mode);
			break;
		case OPTIONS:
			openScreen(context, action, OptionListActivity.class, mode);
			break;
		case LIST:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CListView");
			else {
				CListView list = new CListView(context);
				list.init((BaseActivity) context, action);
				container.addView(list, params);
			}
			break;
		case GRID:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CListGridView");
			else {
				CListGridView grid = new CListGridView(context);
				grid.init((BaseActivity) context, action);
				container.addView(grid, params);
			}
			break;
		case GRID_IMG_TXT:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CListGridImgTxtView");
			else {
				CListGridImgTxtView grid = new CListGridImgTxtView(context);
				grid.init((BaseActivity) context, action);
				container.addView(grid, params);
			}
			break;
		case SHAKE:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CShakeView");
			else {
				CShakeView shake = new CShakeView(context);
				shake.init((BaseActivity) context, action);
				container.addView(shake, params);
			}
			break;
		case PAY_LIST:
			start(context, new Intent(context, PaylistActivity.class).putExtra("ActionItem", action), mode);
			break;
		case WESHOP_PAY:
			new PayTask(context, action).execute();
			break;
		case GALLERY:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CListGalleryView");
			else {
				CListGalleryView gallery = new CListGalleryView(context);
				gallery.init((BaseActivity) context, action);
				container.addView(gallery, params);
			}
			break;
		case FULL_LIST:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CListFullView");
			else {
				CListFullView list = new CListFullView(context);
				list.init((BaseActivity) context, action);
				container.addView(list, params);
			}
			break;
		case ACTION_FORM:
			new ActionFormOpenTask(context, action, path, mode, innerItem, container, params).execute();
			break;
		case INNER_WEB:
			if (mode >= 0)
				open(context, action, innerItem, mode, "InnerWebView");
			else {
				InnerWebView web = new InnerWebView(context);
				web.init((BaseActivity) context, action);
				container.addView(web, params);
			}
			break;
		case MAP_LIST:
			if (mode >= 0)
				open(context, action, innerItem, mode, "CListMapView");
			else {
				CListMapView map = new CListMapView(context);
				map.init((BaseActivity) context, action);
				container.addView(map, params);
			}
			break;
		case GOOGLE_MAP:
			start(context, new Intent(context, CListGMapView.class).putExtra("ActionItem", action), mode);
			break;
		case USER_INFO:
			new UserInfoTask(context, action, path, mode, innerItem, container, params).execute();
			break;
		case FRIEND_DYNAMICS:
			new FriendDynamicTask(context, action, mode, innerItem, container, params).execute();
			break;
		case MY_ORDERS:
			new MyOrderTask(context, action, mode, innerItem, container, params).execute();
			break;
		case ORDER_DETAIL:
			new OrderDetailTask(context, action, mode, innerItem, container, params).execute();
			break;
		case ORDER_ACTION:
			new OrderActionTask(context, action, path).execute();
			break;
		case PHONE_LOGIN:
			if (mode >= 0)
				open(context, action, innerItem, mode, "WeShopLoginView");
			else {
				WeShopLoginView login = new WeShopLoginView(context);
				login.init((BaseActivity) context);
				container.addView(login, params);
			}
			break;
		case HOME_PAGE:
			new HomePageLoadTask(context, action, mode, innerItem, container, params).execute();
			break;
		case USER_PAGE:
			new HomePageLoadTask(context, action, mode < 0 ? mode : 1, innerItem, container, params).execute();
			break;
		case WESHOP_ITEM:
			new ItemDetailLoadTask(context, action, mode, innerItem, container, params).execute();
			break;
		case WESHOP_COMMENTS:
		case WESHOP_COMMENT_APPROVALS:
			if (mode >= 0)
				open(context, action, innerItem, mode, "WeShopCommentListView");
			else {
				WeShopCommentListView comments = new WeShopCommentListView(context);
				comments.init((BaseActivity) context, action);
				container.addView(comments, params);
			}
			break;
		case EVALUATION:
			if (mode >= 0)
				open(context, action, innerItem, mode, "WeShopEvaluationView");
			else {
				WeShopEvaluationView evaluation = new WeShopEvaluationView(context);
				evaluation.init((BaseActivity) context, action);
				container.addView(evaluation, params);
			}
			break;
		case MESSAGE_LAST:
		case USER_MESSAGES:
			if (mode >= 0)
				open(context, action, innerItem, mode, "WsMessageLast");
			else {
				WeShopMessageLastListView last = new WeShopMessageLastListView(context);
				last.init((BaseActivity) context, null);
				container.addView(last, params);
			}
			break;
		case MESSAGE_HISTORY:
			if (mode >= 0)
				start(context, new Intent(context, BaseActivity.class).putExtra("ActionItem", action)
						.putExtra("WsMessageHistory", action.actionParam), mode);
			else {
				WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(context);
				history.init((BaseActivity) context, action.actionParam);
				container.addView(history, params);
			}
			break;
		case SHOPS_AROUND:
			if (mode >= 0)
				open(context, action, innerItem, mode, "WeShopAroundView");
			else {
				WeShopAroundView around = new WeShopAroundView(context);
				around.init((BaseActivity) context, action);
				container.addView(around, params);
			}
			break;
		case SHOP_DETAIL:
			new ShopDetailTask(context, action, mode, Integer.parseInt(action.actionParam), innerItem, container, params).execute();
			break;
		case SHOP_CART:
			new ShopCartTask(context, action, mode, innerItem, container, params).execute();
			break;
		case ORDER_CONFIRM:
			new OrderSubmitTask(context, action, mode, innerItem, container, params).execute();
			break;
		case SEND_TO_USER:
			new SendToUserTask(context, action, mode, innerItem, container, params).execute();
			break;
		case RECEIVER_ADDRESSES:
			if (mode >= 0)
				open(context, action, innerItem, mode, "WeShopReceiverAddressMgtView");
			else {
				WeShopReceiverAddressMgtView receivers = new WeShopReceiverAddressMgtView(context);
				receivers.init((BaseActivity) context);
				container.addView(receivers, params);
			}
			break;
		default:
			showDialog((Activity) context, context.getString(R.string.unsupported_action), null);
		}
	}

	/** Opens BaseActivity on the action's extras, with key (if any) naming the view to show. */
	private static void open(Context context, ActionItem action, InnerItem innerItem, int mode, String key) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.actionParam);
		intent.putExtra("InnerItem", innerItem);
		if (key != null)
			intent.putExtra(key, true);
		start(context, intent, mode);
	}

	/** Starts intent's screen, for a result under REQUEST_CODE in mode 1. */
	public static void start(Context context, Intent intent, int mode) {
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, REQUEST_CODE);
		else
			context.startActivity(intent);
	}

	/** Starts screen for the action; mode 1 waits for its result under 60234. */
	private static void openScreen(Context context, ActionItem action, Class<? extends Activity> screen, int mode) {
		start(context, new Intent(context, screen).putExtra("ActionItem", action).putExtra("isExtends", true), mode);
	}

	/** Shows message; a status's actions are offered as choices. */
	public static void showDialog(final Activity activity, String message, final ActionPage status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (status != null && status.actions.size() > 0) {
			CharSequence[] titles = new CharSequence[status.actions.size()];
			for (int i = 0; i < titles.length; i++)
				titles[i] = status.actions.get(i).title;
			builder.setTitle(message).setItems(titles, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					launch(activity, status.actions.get(which), null);
				}
			});
		} else {
			builder.setMessage(message).setPositiveButton(R.string.ok,
					activity instanceof BaseActivity ? new DialogDismissListener((BaseActivity) activity) : null);
		}
		builder.show();
	}
}
