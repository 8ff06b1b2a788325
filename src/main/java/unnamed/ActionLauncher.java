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
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.RegActivity;
import cn.zhui.client3232335.component.LayoutRelative;

/**
 * Opens an action into its screen: in a new BaseActivity (mode 0), for a result under 60234
 * (mode 1), or inside container (a negative mode).
 */
public final class ActionLauncher {
	public static final int REQUEST_CODE = 60234;
	/** Action types. */
	public static final int MODULE = 1;
	public static final int CONTENT = 2;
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
	public static final int LOGIN = 21;
	public static final int REGISTER = 22;
	public static final int OPTIONS = 23;
	/** The detail of a shop's item (ItemDetailLoadTask); the parameter names the item. */
	public static final int WESHOP_ITEM = 70;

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
			open(context, action, innerItem, mode);
			return;
		}
		switch (action.actionType) {
		case MODULE:
			new ModuleOpenTask(context, action, path, mode, innerItem, container, params).execute();
			break;
		case CONTENT:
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
		case LOGIN:
			openScreen(context, action, LoginActivity.class, mode);
			break;
		case REGISTER:
			openScreen(context, action, RegActivity.class, mode);
			break;
		case OPTIONS:
			openScreen(context, action, OptionListActivity.class, mode);
			break;
		case WESHOP_ITEM:
			new ItemDetailLoadTask(context, action, mode, innerItem, container, params).execute();
			break;
		default:
			showDialog((Activity) context, context.getString(R.string.unsupported_action), null);
		}
	}

	/** Opens BaseActivity on the action's extras, and page under key if there is one. */
	private static void open(Context context, ActionItem action, InnerItem innerItem, int mode) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.actionParam);
		intent.putExtra("InnerItem", innerItem);
		start(context, intent, mode);
	}

	/** Starts intent's screen, for a result under REQUEST_CODE in mode 1. */
	private static void start(Context context, Intent intent, int mode) {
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
