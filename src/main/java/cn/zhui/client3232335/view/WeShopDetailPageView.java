package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.component.MyBorderTextView;
import cn.zhui.client3232335.component.MyRange;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.ApiClient;
import unnamed.AutoScrollGallery;
import unnamed.AutoScrollRunnable;
import unnamed.BuyerProfileClickListener;
import unnamed.DetailTouchListener;
import unnamed.FilterThreeClickListener;
import unnamed.CommentListAdapter2;
import unnamed.CommentPostClickListener;
import unnamed.DetailExpandClickListener;
import unnamed.DetailImageLoader;
import unnamed.DetailLoadTask;
import unnamed.DismissDialogListener3;
import unnamed.ExpandClickListener;
import unnamed.ExpandClickListener2;
import unnamed.FavoriteCheckRunnable;
import unnamed.FirstItemClickListener;
import unnamed.ImageGalleryAdapter;
import unnamed.ImageGridAdapter;
import unnamed.ItemInfo;
import unnamed.LoadingDialog;
import unnamed.OneSpecClickListener;
import unnamed.SecondItemClickListener;
import unnamed.SellerProfileClickListener;
import unnamed.ShareClickListener;
import unnamed.RequestClickListener;
import unnamed.ShopCartCountTask;
import unnamed.ShopIdClickListener;
import unnamed.ShopUrlClickListener;
import unnamed.ShopUrlClickListenerAlt;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.TabZeroClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.TwoSpecClickListener;
import unnamed.WeShopDetailLoader;

/**
 * The detail of a shop's item: its pictures in a gallery that moves on by itself, title, price,
 * favourite and share, the shop with its seller and last buyer, the shop's links, and three
 * tabs: a preview of the comments with an input, the description and the buyers. A panel over
 * the bottom bar takes the specifications and the quantity for the cart or a purchase.
 */
public class WeShopDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemInfo detailData;
	private final Handler uiHandler = new Handler();
	private LoadingDialog progressDialog;

	private final View detailView;
	private final AutoScrollGallery gallery;
	private final TextView priceText;
	private final TextView favoriteButton;
	private final ListView commentListView;
	private final View emptyView;
	private final TextView emptyTextView;
	private final EditText commentInput;
	private final LinearLayout tabBar;
	private final View[] tabContents;
	private final View buyPanel;
	private final View panelSpace;
	private final ImageView arrowView;
	private final TextView stockText;
	private final MyRange quantityPicker;
	private final TextView cartCountView;
	private CommentListAdapter2 commentAdapter;
	private MyBorderTextView[] firstSpecButtons = new MyBorderTextView[0];
	private MyBorderTextView[] secondSpecButtons = new MyBorderTextView[0];
	private ShopCartCountTask cartCountTask;
	private DetailLoadTask detailLoadTask;
	/** Moves the gallery on until the page leaves its window. */
	private Thread scroller;

	private int firstSpecIndex = -1;
	private int secondSpecIndex = -1;
	private long skuId = -1;
	private double unitPrice;
	private Boolean panelCollapsed = Boolean.TRUE;
	private boolean animating;
	private boolean scrollingBack;
	private boolean touched;
	private String replyPrefix;
	private long replyParentId;
	private long replyCommentId;

	public WeShopDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_detail, this);
		detailView = findViewById(R.id.wsdetail_scroll);
		gallery = (AutoScrollGallery) findViewById(R.id.wsdetail_gallery);
		priceText = (TextView) findViewById(R.id.wsdetail_price);
		favoriteButton = (TextView) findViewById(R.id.wsdetail_favorite);
		emptyView = findViewById(R.id.wsdetail_comment_empty);
		emptyTextView = (TextView) findViewById(R.id.wsdetail_comment_empty_text);
		commentInput = (EditText) findViewById(R.id.wsdetail_comment_input);
		tabBar = (LinearLayout) findViewById(R.id.wsdetail_tabs);
		tabContents = new View[] { findViewById(R.id.wsdetail_comments_tab), findViewById(R.id.wsdetail_description),
				findViewById(R.id.wsdetail_buyers) };
		buyPanel = findViewById(R.id.wsdetail_buy_panel);
		panelSpace = findViewById(R.id.wsdetail_panel_space);
		arrowView = (ImageView) findViewById(R.id.wsdetail_arrow);
		stockText = (TextView) findViewById(R.id.wsdetail_stock);
		quantityPicker = (MyRange) findViewById(R.id.wsdetail_quantity);
		cartCountView = (TextView) findViewById(R.id.wsdetail_cart_count);
		commentListView = new ListView(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// every comment shows at full height: the page scrolls, not the list
				super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			}
		};
		((LinearLayout) tabContents[0]).addView(commentListView, 0);
	}

	/** A page that leaves its window, as when its screen goes, stops moving its gallery. */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scroller != null)
			scroller.interrupt();
	}

	/** Shows item data, which action opened, in activity. */
	public void init(BaseActivity activity, ActionItem action, ItemInfo data) {
		this.activity = activity;
		this.actionItem = action;
		this.detailData = data;
		progressDialog = LoadingDialog.create(activity);

		gallery.setAdapter(new ImageGalleryAdapter(this, data.album.pictures));
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		scroller = new Thread(new AutoScrollRunnable(this));
		scroller.setDaemon(true);
		scroller.start();

		((TextView) findViewById(R.id.wsdetail_title)).setText(data.title);
		unitPrice = Double.parseDouble(data.sku.price.value);
		priceText.setText(data.sku.price.currency + String.format("%.2f", unitPrice));
		favoriteButton.setText(data.favorite.collected ? R.string.removeFavorites : R.string.collectItem);
		favoriteButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (detailData.favorite.collected)
					new Thread(new DetailImageLoader(WeShopDetailPageView.this)).start();
				else
					new Thread(new FavoriteCheckRunnable(WeShopDetailPageView.this)).start();
			}
		});
		View share = findViewById(R.id.wsdetail_share);
		share.setVisibility(data.shareAction != null ? VISIBLE : GONE);
		share.setOnClickListener(new ShareClickListener(this));

		showShop(data.shop);
		LinearLayout links = (LinearLayout) findViewById(R.id.wsdetail_shop_actions);
		OnClickListener[] linkListeners = { new FirstItemClickListener(this), new SecondItemClickListener(this), new ThirdItemClickListener(this) };
		for (int i = 0; i < Math.min(3, data.actions.size()); i++) {
			TextView link = new TextView(activity);
			link.setText(data.actions.get(i).title);
			link.setGravity(android.view.Gravity.CENTER);
			link.setPadding(6, 12, 6, 12);
			link.setOnClickListener(linkListeners[i]);
			links.addView(link, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}

		OnClickListener[] tabListeners = { new TabZeroClickListener(this), new TabOneClickListener(this), new TabTwoClickListener(this) };
		for (int i = 0; i < tabListeners.length; i++)
			tabBar.getChildAt(i).setOnClickListener(tabListeners[i]);
		commentAdapter = new CommentListAdapter2(this, data.comments.items);
		commentListView.setAdapter(commentAdapter);
		commentListView.setVisibility(data.comments.items.size() > 0 ? VISIBLE : GONE);
		emptyView.setVisibility(data.comments.items.size() > 0 ? GONE : VISIBLE);
		emptyTextView.setText(R.string.no_comments);
		findViewById(R.id.wsdetail_comment_send).setOnClickListener(new CommentPostClickListener(this));
		((TextView) tabContents[1]).setText(data.description);
		((GridView) tabContents[2]).setAdapter(new ImageGridAdapter(this, data.pictures));
		setTab(0);

		showSpecifications(data.sku);
		arrowView.setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.wsdetail_add_cart).setOnClickListener(new ExpandClickListener2(this));
		findViewById(R.id.wsdetail_buy).setOnClickListener(new DetailExpandClickListener(this));
		findViewById(R.id.wsdetail_cart_box).setVisibility(data.settings.showCart ? VISIBLE : GONE);
		findViewById(R.id.wsdetail_cart_box).setOnClickListener(new RequestClickListener(this));
		findViewById(R.id.wsdetail_orders).setOnClickListener(new FilterThreeClickListener(this));
		activity.setRefreshListener(new WeShopDetailLoader(this, data));
		activity.content.setOnTouchCallback(new DetailTouchListener(this));
	}

	private void showShop(ItemInfo.Shop shop) {
		ImageView logo = (ImageView) findViewById(R.id.wsdetail_shop_logo);
		int size = logo.getLayoutParams().width;
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, shop.logoUrl, size, size), logo, activity.defaultImage, size, size, null, 0);
		logo.setOnClickListener(new ShopUrlClickListenerAlt(this));
		TextView name = (TextView) findViewById(R.id.wsdetail_shop_name);
		name.setText(shop.name);
		name.setOnClickListener(new ShopIdClickListener(this));
		TextView seller = (TextView) findViewById(R.id.wsdetail_seller);
		seller.setText(activity.getString(R.string.wsdetail_seller, shop.sellerName));
		seller.setOnClickListener(new SellerProfileClickListener(this));
		TextView buyer = (TextView) findViewById(R.id.wsdetail_buyer);
		buyer.setVisibility(shop.buyerId > 0 ? VISIBLE : GONE);
		buyer.setText(activity.getString(R.string.wsdetail_buyer, shop.buyerName));
		buyer.setOnClickListener(new BuyerProfileClickListener(this));
		View link = findViewById(R.id.wsdetail_shop_link);
		link.setVisibility(shop.shopUrl != null ? VISIBLE : GONE);
		link.setOnClickListener(new ShopUrlClickListener(this));
	}

	/** A choice for each value of the specifications; none for an item without them. */
	private void showSpecifications(ItemInfo.Sku sku) {
		firstSpecButtons = specButtons(R.id.wsdetail_spec1_name, R.id.wsdetail_spec1, sku.firstSpecName, sku.firstSpecValues, new TwoSpecClickListener(this));
		secondSpecButtons = specButtons(R.id.wsdetail_spec2_name, R.id.wsdetail_spec2, sku.secondSpecName, sku.secondSpecValues, new OneSpecClickListener(this));
	}

	private MyBorderTextView[] specButtons(int nameId, int rowId, String name, java.util.List<String> values, OnClickListener listener) {
		findViewById(nameId).setVisibility(values.size() > 0 ? VISIBLE : GONE);
		((TextView) findViewById(nameId)).setText(name);
		LinearLayout row = (LinearLayout) findViewById(rowId);
		MyBorderTextView[] buttons = new MyBorderTextView[values.size()];
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new MyBorderTextView(activity);
			buttons[i].setText(values.get(i));
			buttons[i].setOnClickListener(listener);
			row.addView(buttons[i]);
		}
		return buttons;
	}

	/** Shows tab index (0 comments, 1 description, 2 buyers) and marks its title. */
	public void setTab(int index) {
		for (int i = 0; i < tabContents.length; i++) {
			tabContents[i].setVisibility(i == index ? VISIBLE : GONE);
			((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? Color.RED : Color.BLACK);
		}
	}

	/** Shows message in a dialog over activity. */
	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener3(view)).show();
	}

	/** Enables the choices of the second specification that exist with the first value chosen. */
	public static void updateSecondSpecButtons(WeShopDetailPageView view) {
		int count = view.detailData.sku.secondSpecValues.size();
		for (int i = 0; i < view.secondSpecButtons.length; i++)
			view.secondSpecButtons[i].setEnabled(view.detailData.sku.skuTable[view.firstSpecIndex * count + i] != null);
	}

	/** Grows the room below the page by pixels (shrinks it for a negative number), as the panel opens or closes. */
	public static void adjustHeight(WeShopDetailPageView view, int pixels) {
		view.panelSpace.getLayoutParams().height = Math.max(0, view.panelSpace.getLayoutParams().height + pixels);
		view.panelSpace.requestLayout();
	}

	/** The screen that shows the page. */
	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	/** The action that opened the page; its parameter names the item. */
	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	/** The item shown. */
	public static ItemInfo getDetailData(WeShopDetailPageView view) {
		return view.detailData;
	}

	public static long getItemId(WeShopDetailPageView view) {
		return view.detailData.itemId;
	}

	/** The handler of the main thread. */
	public static Handler getUiHandler(WeShopDetailPageView view) {
		return view.uiHandler;
	}

	/** The dialog that shows while the item goes into the cart. */
	public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
		return view.progressDialog;
	}

	/** The scrolling part of the page. */
	public static View getDetailView(WeShopDetailPageView view) {
		return view.detailView;
	}

	public static AutoScrollGallery getGallery(WeShopDetailPageView view) {
		return view.gallery;
	}

	/** Whether the gallery moves back towards the first picture. */
	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean scrollingBack) {
		view.scrollingBack = scrollingBack;
	}

	/** Whether the user touched the gallery since it last moved by itself. */
	public static void setTouched(WeShopDetailPageView view, boolean touched) {
		view.touched = touched;
	}

	/** The page has no spinner of its own. */
	public static boolean isSpinnerVisible(WeShopDetailPageView view) {
		return false;
	}

	/** The page has no spinner of its own: null. */
	public static Spinner getSpinner(WeShopDetailPageView view) {
		return null;
	}

	/** The price of the quantity chosen. */
	public static TextView getPriceText(WeShopDetailPageView view) {
		return view.priceText;
	}

	/** The price of one piece of the combination chosen (of the item with none chosen). */
	public static double getUnitPrice(WeShopDetailPageView view) {
		return view.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView view, double unitPrice) {
		view.unitPrice = unitPrice;
	}

	/** The button that adds the item to the favourites or takes it out. */
	public static TextView getFavoriteButton(WeShopDetailPageView view) {
		return view.favoriteButton;
	}

	/** The choices of the first specification. */
	public static MyBorderTextView[] getFirstSpecButtons(WeShopDetailPageView view) {
		return view.firstSpecButtons;
	}

	/** The choices of the second specification. */
	public static MyBorderTextView[] getSecondSpecButtons(WeShopDetailPageView view) {
		return view.secondSpecButtons;
	}

	/** The value of the first specification chosen; -1 for none. */
	public static int getFirstSpecIndex(WeShopDetailPageView view) {
		return view.firstSpecIndex;
	}

	public static void setFirstSpecIndex(WeShopDetailPageView view, int index) {
		view.firstSpecIndex = index;
	}

	/** The value of the second specification chosen; -1 for none. */
	public static int getSecondSpecIndex(WeShopDetailPageView view) {
		return view.secondSpecIndex;
	}

	public static void setSecondSpecIndex(WeShopDetailPageView view, int index) {
		view.secondSpecIndex = index;
	}

	/** The combination chosen; -1 while none is. */
	public static long getSkuId(WeShopDetailPageView view) {
		return view.skuId;
	}

	public static void setSkuId(WeShopDetailPageView view, long skuId) {
		view.skuId = skuId;
	}

	/** The stock of the combination chosen. */
	public static TextView getStockText(WeShopDetailPageView view) {
		return view.stockText;
	}

	/** The quantity to put in the cart or buy. */
	public static MyRange getQuantityPicker(WeShopDetailPageView view) {
		return view.quantityPicker;
	}

	/** The panel of the specifications and the quantity. */
	public static View getBuyPanel(WeShopDetailPageView view) {
		return view.buyPanel;
	}

	/** Whether the panel of the specifications is closed. */
	public static Boolean isPanelCollapsed(WeShopDetailPageView view) {
		return view.panelCollapsed;
	}

	public static void setPanelCollapsed(WeShopDetailPageView view, Boolean collapsed) {
		view.panelCollapsed = collapsed;
	}

	/** Whether the panel is opening or closing. */
	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	/** The arrow that opens and closes the panel. */
	public static ImageView getArrowView(WeShopDetailPageView view) {
		return view.arrowView;
	}

	/** The badge with the cart's count. */
	public static TextView getCartCountView(WeShopDetailPageView view) {
		return view.cartCountView;
	}

	public static ShopCartCountTask getCartCountTask(WeShopDetailPageView view) {
		return view.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView view, ShopCartCountTask task) {
		view.cartCountTask = task;
	}

	public static DetailLoadTask getDetailLoadTask(WeShopDetailPageView view) {
		return view.detailLoadTask;
	}

	public static void setDetailLoadTask(WeShopDetailPageView view, DetailLoadTask task) {
		view.detailLoadTask = task;
	}

	/** The list of the comments previewed. */
	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentListView;
	}

	public static CommentListAdapter2 getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentListAdapter2 adapter) {
		view.commentAdapter = adapter;
	}

	/** What shows in place of the comments while there are none. */
	public static View getEmptyView(WeShopDetailPageView view) {
		return view.emptyView;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return view.emptyTextView;
	}

	/** The input of a new comment. */
	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** The "@nick:" of the comment that the input answers; null for none. */
	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	/** The comment that the answered comment belongs to; 0 for none. */
	public static long getReplyParentId(WeShopDetailPageView view) {
		return view.replyParentId;
	}

	public static void setReplyParentId(WeShopDetailPageView view, long id) {
		view.replyParentId = id;
	}

	/** The comment that the input answers; 0 for none. */
	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}
}
