/*
 * Hosts the app's content screens in one activity. onCreate sets up the base layout and reads the
 * ActionItem and InnerItem extras. It then either builds tabs, when InnerItem has items, and lets
 * selectItem launch the chosen item's action into the content layout, or picks one content view by
 * the first matching intent extra. Content views call back through the public fields and the
 * setters, which register refresh, retry, map lifecycle, menu and activity-result listeners for
 * the lifecycle callbacks to call. onPause schedules an application running-flag reset one second
 * later, and onResume cancels this activity's pending reset and sets the flag again.
 */
package cn.zhui.client3232335;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.component.LayoutRelative;
import cn.zhui.client3232335.view.ActionView;
import cn.zhui.client3232335.view.BaseMenuBar;
import cn.zhui.client3232335.view.CommodityDetailPageView;
import cn.zhui.client3232335.view.ContentShowView;
import cn.zhui.client3232335.view.InnerWebView;
import cn.zhui.client3232335.view.PersonDetailPageView;
import cn.zhui.client3232335.view.WeShopAlbumView;
import cn.zhui.client3232335.view.WeShopEvaluationView;
import cn.zhui.client3232335.view.WeShopAroundDetailView;
import cn.zhui.client3232335.view.WeShopFinishView;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;
import unnamed.OrderSubmitResult;
import cn.zhui.client3232335.view.WeShopAroundView;
import cn.zhui.client3232335.view.WeShopReceiverAddressAddView;
import cn.zhui.client3232335.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3232335.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3232335.view.WeShopSelectCityView;
import cn.zhui.client3232335.view.WeShopMessageHistroyListView;
import cn.zhui.client3232335.view.WeShopMessageLastListView;
import cn.zhui.client3232335.view.WeShopFriendDynamicView;
import cn.zhui.client3232335.view.WeShopLoginView;
import cn.zhui.client3232335.view.WeShopOrderCartView;
import cn.zhui.client3232335.view.WeShopLogisticView;
import cn.zhui.client3232335.view.WeShopPersonalCenterView;
import cn.zhui.client3232335.view.WeShopShopHomeView;
import cn.zhui.client3232335.view.WeShopMyOrderView;
import cn.zhui.client3232335.view.WeShopOrderDetailPage;
import cn.zhui.client3232335.view.WeShopUserInfoView;
import cn.zhui.client3232335.view.WeiboDetailPageView;
import cn.zhui.client3232335.view.MListView;
import cn.zhui.client3232335.view.CListFullView;
import cn.zhui.client3232335.view.CListGalleryView;
import cn.zhui.client3232335.view.CListGridImgTxtView;
import cn.zhui.client3232335.view.CListGridView;
import cn.zhui.client3232335.view.CListMapView;
import cn.zhui.client3232335.view.CListView;
import cn.zhui.client3232335.view.CShakeView;
import cn.zhui.client3232335.view.ModulePageView;
import unnamed.ActionForm;
import cn.zhui.client3232335.view.WeShopCommentListView;
import cn.zhui.client3232335.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityClickListener;
import unnamed.ActivityResultListener;
import unnamed.CityListInfo;
import unnamed.ReceiverInfo;
import unnamed.ActivityTouchListener;
import unnamed.ActivityTouchListener2;
import unnamed.ApplicationFlagResetTask;
import unnamed.CListMapPauser;
import unnamed.CListMapStateRestorer;
import unnamed.ContentShowMenuUpdater;
import unnamed.CouponListResult;
import unnamed.EvaluationItem;
import unnamed.FriendDynamicPage;
import unnamed.HideViewClickListener;
import unnamed.HtmlPage;
import unnamed.HideViewRunnable;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.LogisticInfo;
import unnamed.ListResult;
import unnamed.MapDestroyListener;
import unnamed.MapSaveListener;
import unnamed.ItemInfo;
import unnamed.ModuleInfo;
import unnamed.MyOrderResult;
import unnamed.OrderDetailData;
import unnamed.PicGroup;
import unnamed.RefreshListener;
import unnamed.RetryListener;
import unnamed.ShopDetail;
import unnamed.ShopCartListResult;
import unnamed.ShopHomeResult;
import unnamed.TitledLayout;
import unnamed.UserInfoResult;

/**
 * Shows the screen that the extras of its intent name, under a title bar, with its tabs, a
 * progress bar, a hint layout over it and the menu bar.
 */
public class BaseActivity extends Activity {
	/** The hint hides after this long without a touch. */
	static final long IDLE_MILLIS = 5000;

	/**
	 * Cast to a TextView when a hint is set, so the hint_layout view must be one; a click on it
	 * goes to HideViewClickListener.
	 */
	public View hintLayout;
	/** A layer over the content that takes touches only while a gallery shows its first entry. */
	public PopupWindow popupWindow;
	/** The width of the screen, in pixels. */
	public int screenWidth;
	/** The height of the screen, in pixels. */
	public int screenHeight;
	/**
	 * Initialised in onCreate with MyApplication.menuItems and the screen title; the title bar's
	 * menu button shows or hides it.
	 */
	public BaseMenuBar menuBar;
	/**
	 * The container every content view is added to; selectItem empties it before launching a tab's
	 * action into it.
	 */
	public LayoutRelative content;
	/**
	 * Built on the thread that creates the activity, the main thread, so the idle and reset tasks
	 * posted to it run there.
	 */
	public Handler handler = new Handler();
	public ImageLoader imageLoader = new ImageLoader();
	/** What an image shows until it is loaded. */
	public Bitmap defaultImage;
	/** What an avatar shows until it is loaded. */
	public Bitmap defaultAvatar;

	/**
	 * May be null, and then the title falls back to the app name; the HtmlPageInfo branch reads
	 * its viewType, so that path needs it set.
	 */
	private ActionItem actionItem;
	/**
	 * Non-null only when the intent carries it; selectItem writes the chosen index back into it.
	 */
	private InnerItem innerItem;
	private LinearLayout tabBar;
	/**
	 * Changed only through the static setProgressVisible and setProgress.
	 */
	private ProgressBar progressBar;
	/**
	 * This listener and the next five stay null until a content view registers one, and each
	 * lifecycle callback that uses one skips it while it is null.
	 */
	private RefreshListener refreshListener;
	private RetryListener retryListener;
	private CListMapPauser pauseListener;
	private MapSaveListener saveListener;
	private CListMapStateRestorer restoreListener;
	private MapDestroyListener destroyListener;
	/**
	 * While null, onCreateOptionsMenu shows no menu.
	 */
	private ContentShowMenuUpdater optionsMenu;
	/**
	 * Listeners are never removed, and one that is added twice is called twice for each result.
	 */
	private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
	/**
	 * Kept as a single instance so that removeCallbacks in resetIdleTimer can find and cancel the
	 * pending post.
	 */
	private final Runnable idleTimer = new HideViewRunnable(this);
	/**
	 * The reset posted by the latest onPause; null until the first pause.
	 */
	private Runnable runningReset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base layout must be set before any findViewById below, which would otherwise return
		// null.
		setContentView(R.layout.base);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		popupWindow = new PopupWindow(this);
		// Placeholders shown while images and avatars load, decoded once per activity.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		hintLayout = findViewById(R.id.hint_layout);
		hintLayout.setOnClickListener(new HideViewClickListener(this));
		content = (LayoutRelative) findViewById(R.id.content);
		// The content gets both a touch callback on LayoutRelative and a standard touch listener,
		// each handled by its own class.
		content.setOnTouchCallback(new ActivityTouchListener(this));
		content.setOnTouchListener(new ActivityTouchListener2(this));
		tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);

		Intent intent = getIntent();
		// Either extra may be absent; getSerializableExtra then returns null.
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// For example, an intent with no ActionItem shows the app_name string as the title.
		String title = actionItem != null ? actionItem.title : getString(R.string.app_name);
		((TextView) findViewById(R.id.title_text)).setText(title);
		// The callback hides the menu, then reloads through the retry listener the content view
		// registered; with none registered, it only hides the menu.
		menuBar.init(this, MyApplication.menuItems, title, new BaseMenuBar.Callback() {
			public void onClick() {
				menuBar.hide();
				if (retryListener != null)
					retryListener.onRetry();
			}
		});
		// Each tap toggles the menu bar.
		findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (menuBar.isMenuVisible())
					menuBar.hide();
				else
					menuBar.show();
			}
		});

		String hint = intent.getStringExtra("hintStr");
		// A null or empty hint leaves hintLayout as the layout declares it and starts no timer.
		if (hint != null && hint.length() > 0) {
			((TextView) hintLayout).setText(hint);
			hintLayout.setVisibility(View.VISIBLE);
			// Starts the countdown that hides the hint.
			resetIdleTimer();
		}

		// The branches are exclusive and tried in order, so the first matching extra wins. An
		// InnerItem with no items falls through to the extra checks, and an intent that matches
		// none of them leaves the content empty.
		if (innerItem != null && innerItem.items.size() > 0) {
			for (int i = 0; i < innerItem.items.size(); i++) {
				// a tab is a titled line: its title over a line that marks the one chosen
				TitledLayout tab = new TitledLayout(this, this);
				tab.setOrientation(LinearLayout.VERTICAL);
				tab.titleText.setText(innerItem.items.get(i).title);
				// Padding is in pixels, not dp: 20 on the left and right, 16 on the top and
				// bottom.
				tab.setPadding(20, 16, 20, 16);
				// The listener carries the tab's index i.
				tab.setOnClickListener(new ActivityClickListener(this, i));
				// Width 0 with weight 1 splits the bar evenly; with 4 tabs, each takes a quarter
				// of the width.
				tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
			// A single tab hides the bar but is still selected below, so its action still fills
			// the content.
			tabBar.setVisibility(innerItem.items.size() > 1 ? View.VISIBLE : View.GONE);
			// innerItem.selected must be a valid index into items, because selectItem reads items
			// at that index.
			selectItem(innerItem.selected, false);
		} else if (intent.hasExtra("HtmlPageInfo")) {
			HtmlPage page = (HtmlPage) intent.getSerializableExtra("HtmlPageInfo");
			// Only view types 2, 3 and 301 get their own detail view; any other value shows
			// ContentShowView.
			switch (actionItem.viewType) {
			case 2:
				CommodityDetailPageView commodity = new CommodityDetailPageView(this);
				commodity.init(this, actionItem, page);
				content.addView(commodity);
				break;
			case 3:
				WeiboDetailPageView weibo = new WeiboDetailPageView(this);
				weibo.init(this, actionItem, page);
				content.addView(weibo);
				break;
			case 301:
				PersonDetailPageView person = new PersonDetailPageView(this);
				person.init(this, actionItem, page);
				content.addView(person);
				break;
			default:
				ContentShowView contentView = new ContentShowView(this);
				contentView.init(this, actionItem, page);
				content.addView(contentView);
			}
		} else if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
			shopHome.setData(this, actionItem, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
			// Some views here get fillParent params, while others are added with plain addView and
			// the content's default params.
			content.addView(shopHome, fillParent());
		} else if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView logistic = new WeShopLogisticView(this);
			logistic.load(this, (LogisticInfo) intent.getSerializableExtra("LogisticInfo"));
			content.addView(logistic);
		} else if (intent.hasExtra("Order")) {
			WeShopMyOrderView orders = new WeShopMyOrderView(this);
			// hintStr reaches the order list as well as the hint label above.
			orders.load(this, (MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
			content.addView(orders, fillParent());
		} else if (intent.hasExtra("OrderDetailInfo")) {
			WeShopOrderDetailPage detail = new WeShopOrderDetailPage(this);
			detail.load(this, (OrderDetailData) intent.getSerializableExtra("OrderDetailInfo"));
			content.addView(detail, fillParent());
		} else if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			center.bind(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
			content.addView(center, fillParent());
		} else if (intent.hasExtra("ShopCartListInfo")) {
			WeShopOrderCartView cart = new WeShopOrderCartView(this);
			cart.load(this, (ShopCartListResult) intent.getSerializableExtra("ShopCartListInfo"));
			content.addView(cart, fillParent());
		} else if (intent.hasExtra("WeShopLoginView")) {
			WeShopLoginView login = new WeShopLoginView(this);
			login.init(this);
			content.addView(login, fillParent());
		} else if (intent.hasExtra("ModulePage")) {
			ModulePageView page = new ModulePageView(this);
			page.bind(this, actionItem, (ModuleInfo) intent.getSerializableExtra("ModulePage"));
			content.addView(page);
		} else if (intent.hasExtra("ActionForm")) {
			ActionView form = new ActionView(this);
			form.init(this, actionItem, (ActionForm) intent.getSerializableExtra("ActionForm"));
			content.addView(form);
		} else if (intent.hasExtra("InnerWebView")) {
			InnerWebView web = new InnerWebView(this);
			web.init(this, actionItem);
			content.addView(web);
		} else if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			detail.init(this, actionItem, (ItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
			// setContent adds the view with fillParent, as the neighbouring branches do inline.
			setContent(detail);
		} else if (intent.hasExtra("useCouponList")) {
			MListView list = new MListView(this);
			list.load(this, actionItem, (CouponListResult) intent.getSerializableExtra("useCouponList"));
			content.addView(list);
		} else if (intent.hasExtra("CListView")) {
			CListView list = new CListView(this);
			list.init(this, actionItem);
			content.addView(list, fillParent());
		} else if (intent.hasExtra("CListGridView")) {
			CListGridView grid = new CListGridView(this);
			grid.init(this, actionItem);
			content.addView(grid, fillParent());
		} else if (intent.hasExtra("CListGridImgTxtView")) {
			CListGridImgTxtView grid = new CListGridImgTxtView(this);
			grid.init(this, actionItem);
			content.addView(grid, fillParent());
		} else if (intent.hasExtra("CListMapView")) {
			CListMapView map = new CListMapView(this);
			map.init(this, actionItem);
			content.addView(map, fillParent());
		} else if (intent.hasExtra("CShakeView")) {
			CShakeView shake = new CShakeView(this);
			shake.init(this, actionItem);
			content.addView(shake, fillParent());
		} else if (intent.hasExtra("CListGalleryView")) {
			CListGalleryView gallery = new CListGalleryView(this);
			gallery.init(this, actionItem);
			content.addView(gallery, fillParent());
		} else if (intent.hasExtra("CListFullView")) {
			CListFullView list = new CListFullView(this);
			list.init(this, actionItem);
			content.addView(list, fillParent());
		} else if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView userInfo = new WeShopUserInfoView(this);
			userInfo.bind(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			content.addView(userInfo, fillParent());
		} else if (intent.hasExtra("WeShopCommentListView")) {
			WeShopCommentListView comments = new WeShopCommentListView(this);
			comments.init(this, actionItem);
			content.addView(comments, fillParent());
		} else if (intent.hasExtra("WeShopEvaluationView")) {
			WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
			evaluation.init(this, actionItem);
			content.addView(evaluation, fillParent());
		} else if (intent.hasExtra("CoverInfo")) {
			WeShopAlbumView album = new WeShopAlbumView(this);
			album.init(this, (PicGroup) intent.getSerializableExtra("CoverInfo"), intent.<EvaluationItem>getParcelableArrayListExtra("SelectedPics"));
			content.addView(album, fillParent());
		} else if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
			dynamics.setData(this, (FriendDynamicPage) intent.getSerializableExtra("FriendDynamicList"));
			content.addView(dynamics, fillParent());
		} else if (intent.hasExtra("WeShopAroundView")) {
			WeShopAroundView around = new WeShopAroundView(this);
			around.init(this, actionItem);
			content.addView(around, fillParent());
		} else if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView submit = new WeShopOrderSubmitView(this);
			submit.load(this, (OrderSubmitResult) intent.getSerializableExtra("WsOrderInfo"));
			content.addView(submit, fillParent());
		} else if (intent.hasExtra("buyok")) {
			WeShopFinishView finish = new WeShopFinishView(this);
			finish.load(this, intent);
			content.addView(finish, fillParent());
		} else if (intent.hasExtra("WsMessageLast")) {
			WeShopMessageLastListView last = new WeShopMessageLastListView(this);
			// A missing ActionItem passes a null title.
			last.init(this, actionItem != null ? actionItem.title : null);
			content.addView(last, fillParent());
		} else if (intent.hasExtra("WsMessageHistory")) {
			WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
			history.init(this, intent.getStringExtra("WsMessageHistory"));
			content.addView(history, fillParent());
		} else if (intent.hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.setData(this, (ShopDetail) intent.getSerializableExtra("AroundShopDetail"));
			content.addView(detail, fillParent());
		} else if (intent.hasExtra("IsModify")) {
			WeShopReceiverAddressAddView form = new WeShopReceiverAddressAddView(this);
			// The branch is chosen by the key's presence, not its value: IsModify=false still
			// opens this form and passes false on. IsFirst defaults to false.
			form.init(this, intent.getBooleanExtra("IsModify", false), intent.getBooleanExtra("IsFirst", false), (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			content.addView(form, fillParent());
		} else if (intent.hasExtra("cityListInfo")) {
			WeShopSelectCityView cities = new WeShopSelectCityView(this);
			// level defaults to 0 when absent.
			cities.init(this, (CityListInfo) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0), intent.getParcelableArrayListExtra("preCity"));
			content.addView(cities, fillParent());
		} else if (intent.getSerializableExtra("ReceiverInfo") instanceof ReceiverInfo) {
			WeShopReceiverAddressDetailView receiver = new WeShopReceiverAddressDetailView(this);
			receiver.init(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			content.addView(receiver, fillParent());
		} else if (intent.hasExtra("ReceiverInfo") || intent.hasExtra("WeShopReceiverAddressMgtView")) {
			WeShopReceiverAddressMgtView receivers = new WeShopReceiverAddressMgtView(this);
			receivers.init(this);
			content.addView(receivers, fillParent());
		}
	}

	/** Shows title in the title bar; rightView, if any, takes the menu button's place. */
	public void setTitleBar(String title, View rightView) {
		((TextView) findViewById(R.id.title_text)).setText(title);
		// Each call with a non-null rightView adds another view to the title bar, and later calls
		// do not show the hidden menu button again.
		if (rightView != null) {
			View menuButton = findViewById(R.id.menu_button);
			menuButton.setVisibility(View.GONE);
			((ViewGroup) menuButton.getParent()).addView(rightView);
		}
	}

	/** Shows view as the screen's content, filling it. */
	protected void setContent(View view) {
		content.addView(view, fillParent());
	}

	/**
	 * Builds a fresh params object on each call, so no two views share one.
	 */
	private static RelativeLayout.LayoutParams fillParent() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	/** Shows what a loaded page says of the screen: its title, if it has one. */
	public void bindPageData(ListResult page) {
		// An empty title keeps the current one; page.title itself must not be null.
		if (page != null && page.title.length() > 0)
			((TextView) findViewById(R.id.title_text)).setText(page.title);
	}

	/** Marks tab position and opens its action in the content. */
	public void selectItem(int position, boolean clicked) {
		// Stored first, so innerItem carries the new index into the launched action.
		innerItem.selected = position;
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			TitledLayout tab = (TitledLayout) tabBar.getChildAt(i);
			// The chosen tab gets a dark blue background and white text; the others get light gray
			// and black.
			tab.setBackgroundColor(i == position ? Color.rgb(0x2B, 0x57, 0x97) : Color.LTGRAY);
			tab.titleText.setTextColor(i == position ? Color.WHITE : Color.BLACK);
			// INVISIBLE rather than GONE keeps the divider's space, so every tab keeps one height
			// whether it is chosen or not.
			tab.divider.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
		// Cleared first; otherwise the new tab's view would stack on top of the previous one.
		content.removeAllViews();
		// Launches the item with an empty parameter string and passes innerItem and the content
		// layout that receives the view.
		ActionLauncher.launchWithParams(this, innerItem.items.get(position), "", innerItem, content);
	}

	/** listener runs each time the screen comes to the front again. */
	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	/** The options menu is the one that updater fills. */
	public void setOptionsMenu(ContentShowMenuUpdater updater) {
		optionsMenu = updater;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false shows no options menu.
		if (optionsMenu == null)
			return false;
		// The updater fills the menu when the framework creates it.
		optionsMenu.updateMenu(menu);
		return true;
	}

	/** Shows what a page says of itself: its title in the title bar. */
	public void showContentInfo(HtmlPage page) {
		((TextView) findViewById(R.id.title_text)).setText(page.title);
	}

	/** listener reloads the screen; the menu's refresh item runs it. */
	public void setRetryListener(RetryListener listener) {
		retryListener = listener;
	}

	/** pauser pauses the screen's map with it. */
	public void setPauseListener(CListMapPauser pauser) {
		pauseListener = pauser;
	}

	/** listener puts the map's state into the screen's saved state. */
	public void setSaveListener(MapSaveListener listener) {
		saveListener = listener;
	}

	/** restorer gives the map its state back from the screen's saved state. */
	public void setRestoreListener(CListMapStateRestorer restorer) {
		restoreListener = restorer;
	}

	/** listener releases the map when the screen is destroyed. */
	public void setDestroyListener(MapDestroyListener listener) {
		destroyListener = listener;
	}

	public void addActivityResultListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Iterates over a copy, so a listener that registers another during dispatch causes no
		// ConcurrentModificationException; the new listener gets only later results.
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners))
			listener.onActivityResult(requestCode, resultCode, data);
	}

	/** Restarts the time after which the hint hides. */
	public void resetIdleTimer() {
		// Removing first leaves at most one hide pending: calls at 0 s and 3 s hide the hint at 8
		// s.
		handler.removeCallbacks(idleTimer);
		handler.postDelayed(idleTimer, IDLE_MILLIS);
	}

	public void dismissPopup() {
		// Does nothing when the popup is null or not showing.
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	public static void setProgressVisible(BaseActivity activity, boolean visible) {
		// Progress restarts at 0 both when the bar is shown and when it is hidden.
		activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setProgress(BaseActivity activity, int step) {
		// Adds step to the current progress; after the bar is shown, two steps of 30 leave it at
		// 60, clamped by the bar's max.
		activity.progressBar.incrementProgressBy(step);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cancels this activity's own pending flag reset, for example when it is paused and
		// resumed within a second.
		handler.removeCallbacks(runningReset);
		// The most recently resumed screen becomes the application's current context.
		MyApplication.currentContext = this;
		// Also runs on the first resume, so a listener registered in onCreate runs as the screen
		// first shows.
		if (refreshListener != null)
			refreshListener.onRefresh();
		MyApplication.setRunning(MyApplication.instance, true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// the flag stays set while the app only goes from one of its screens to the next
		runningReset = new ApplicationFlagResetTask(MyApplication.instance);
		// The reset runs one second after the pause unless this activity's onResume removes it
		// first.
		handler.postDelayed(runningReset, 1000);
		if (pauseListener != null)
			pauseListener.pauseMap();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Called after super, so the map's state goes into the same bundle as the view state.
		if (saveListener != null)
			saveListener.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Called after super, so the views are restored before the map gets its state back.
		if (restoreListener != null)
			restoreListener.restoreState(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Releases the map before super.onDestroy tears down the activity.
		if (destroyListener != null)
			destroyListener.onDestroy();
		super.onDestroy();
	}
}
