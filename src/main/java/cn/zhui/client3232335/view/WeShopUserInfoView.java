package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionClickListener;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.AvatarLoadTask;
import unnamed.CategoryClickListener;
import unnamed.FilterTypeEightClickListener;
import unnamed.FilterTypeFiveClickListener;
import unnamed.FilterTypeFourClickListener;
import unnamed.FilterTypeThreeClickListener;
import unnamed.FriendDynamicItem;
import unnamed.HashUtil;
import unnamed.OrderCountLoadTask;
import unnamed.OrderFilterClickListener;
import unnamed.PersonalCenterItem;
import unnamed.UserInfoActionClickListener;
import unnamed.ProgressAnimationTask;
import unnamed.UserInfoData;
import unnamed.UserInfoOptionClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;
import unnamed.UserShopInfo;

/**
 * The shop's user page: the signed-in user's avatar and name, the number of orders in each state
 * (each opens its list), the categories, the shop, the options. A screen opened from it for a
 * result reloads what the action recorded last says.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private UserInfoData userInfo;
	/** The type of the action last opened from here. */
	private int actionType;
	private final Handler handler = new Handler();
	private final ScrollView scrollView;
	private final ImageView avatarView;
	private final View loadingView;
	private final TextView waitPayCountView;
	private final TextView waitShipCountView;
	private final TextView waitReceiveCountView;
	private final TextView waitEvaluateCountView;
	private final TextView evaluatedCountView;
	private final View shopLayout;

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_user_info, this);
		scrollView = (ScrollView) findViewById(R.id.user_info_scroll);
		avatarView = (ImageView) findViewById(R.id.user_info_avatar);
		loadingView = findViewById(R.id.user_info_count_loading);
		waitPayCountView = (TextView) findViewById(R.id.user_info_wait_pay_count);
		waitShipCountView = (TextView) findViewById(R.id.user_info_wait_ship_count);
		waitReceiveCountView = (TextView) findViewById(R.id.user_info_wait_receive_count);
		waitEvaluateCountView = (TextView) findViewById(R.id.user_info_wait_evaluate_count);
		evaluatedCountView = (TextView) findViewById(R.id.user_info_evaluated_count);
		shopLayout = findViewById(R.id.user_info_shop);
		findViewById(R.id.user_info_wait_pay).setOnClickListener(new FilterTypeFourClickListener(this));
		findViewById(R.id.user_info_wait_ship).setOnClickListener(new FilterTypeThreeClickListener(this));
		findViewById(R.id.user_info_wait_receive).setOnClickListener(new FilterTypeFiveClickListener(this));
		findViewById(R.id.user_info_wait_evaluate).setOnClickListener(new OrderFilterClickListener(this));
		findViewById(R.id.user_info_evaluated).setOnClickListener(new FilterTypeEightClickListener(this));
		findViewById(R.id.user_info_options).setOnClickListener(new UserInfoOptionClickListener(this));
		findViewById(R.id.user_info_home).setOnClickListener(new ActionClickListener(this, ActionLauncher.USER_PAGE));
		findViewById(R.id.user_info_messages).setOnClickListener(new UserInfoActionClickListener(this));
	}

	/**
	 * Shows result in activity and counts the orders. plusParams is what the opening action adds to
	 * its parameters; the page needs none.
	 */
	public void bind(BaseActivity activity, UserInfoResult result, String plusParams) {
		this.activity = activity;
		userInfo = result.info;
		activity.addActivityResultListener(new UserInfoResultListener(this));
		((TextView) findViewById(R.id.user_info_name)).setText(userInfo.userName);
		if (userInfo.avatarUrl.length() > 0)
			new AvatarLoadTask(this).run();
		LinearLayout categories = (LinearLayout) findViewById(R.id.user_info_categories);
		for (FriendDynamicItem category : userInfo.categories) {
			TextView row = new TextView(activity);
			row.setText(category.title);
			row.setPadding(16, 24, 16, 24);
			row.setOnClickListener(new CategoryClickListener(this, category));
			categories.addView(row);
		}
		if (userInfo.shop != null) {
			shopLayout.setVisibility(VISIBLE);
			showShop(userInfo.shop, userInfo.shop.products);
		}
		loadOrderCount(this);
	}

	/** Shows shop with its products, in place of what was shown before. */
	public void showShop(UserShopInfo shop, ArrayList<PersonalCenterItem> products) {
		((TextView) findViewById(R.id.user_info_shop_title)).setText(shop.title);
		LinearLayout list = (LinearLayout) findViewById(R.id.user_info_products);
		list.removeAllViews();
		int size = HashUtil.dpToPx(activity, 40);
		for (PersonalCenterItem product : products) {
			LinearLayout row = new LinearLayout(activity);
			row.setPadding(0, 4, 0, 4);
			if (product.images.get(0).length() > 0) {
				ImageView image = new ImageView(activity);
				row.addView(image, new LayoutParams(size, size));
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, product.images.get(0), size, size), image,
						activity.defaultImage, size, size, null, 0);
			}
			TextView title = new TextView(activity);
			title.setText(product.title);
			title.setPadding(12, 0, 0, 0);
			row.addView(title);
			list.addView(row);
		}
	}

	/** Counts the orders in each state again, off the main thread. */
	public static void loadOrderCount(WeShopUserInfoView view) {
		view.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountLoadTask(view)).start();
		// the page glides back up to the counts that load (ProgressAnimationTask)
		new ProgressAnimationTask(view).execute(view.scrollView.getScrollY(), -20);
	}

	/** Shows message in a dialog, from any thread. */
	public static void showMessage(WeShopUserInfoView view, final BaseActivity activity, final String message) {
		view.handler.post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
			}
		});
	}

	/** Scrolls the page by step pixels, one step of an animation. */
	public static void applyAnimationStep(WeShopUserInfoView view, int step) {
		view.scrollView.scrollBy(0, step);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	/** What the page shows of the user. */
	public static UserInfoData getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static void setUserInfo(WeShopUserInfoView view, UserInfoData userInfo) {
		view.userInfo = userInfo;
	}

	/** The type of the action last opened from the page; a result reloads what it names. */
	public static int getActionType(WeShopUserInfoView view) {
		return view.actionType;
	}

	public static void setActionType(WeShopUserInfoView view, int actionType) {
		view.actionType = actionType;
	}

	/** "1" or "0" whether the options hide the account; anything else leaves it to them. */
	public static String getHideAccountFlag(WeShopUserInfoView view) {
		return view.userInfo.hideAccount;
	}

	public static ImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	/** What shows while the orders are counted. */
	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	/** The number of orders waiting for payment. */
	public static TextView getWaitPayCountView(WeShopUserInfoView view) {
		return view.waitPayCountView;
	}

	/** The number of orders waiting to be shipped. */
	public static TextView getWaitShipCountView(WeShopUserInfoView view) {
		return view.waitShipCountView;
	}

	/** The number of orders waiting to be received. */
	public static TextView getWaitReceiveCountView(WeShopUserInfoView view) {
		return view.waitReceiveCountView;
	}

	/** The number of orders waiting for an evaluation. */
	public static TextView getWaitEvaluateCountView(WeShopUserInfoView view) {
		return view.waitEvaluateCountView;
	}

	/** The number of evaluated orders. */
	public static TextView getEvaluatedCountView(WeShopUserInfoView view) {
		return view.evaluatedCountView;
	}

	/** The part that shows the user's shop. */
	public static View getShopLayout(WeShopUserInfoView view) {
		return view.shopLayout;
	}
}
