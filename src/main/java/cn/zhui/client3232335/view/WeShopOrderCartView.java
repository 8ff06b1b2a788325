package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionLauncher;
import unnamed.CartActionListener;
import unnamed.CartDismissListener;
import unnamed.CartItem;
import unnamed.CartItemSelection;
import unnamed.CartSimpleAdapter;
import unnamed.CheckoutClickListener;
import unnamed.CouponItem;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartItemClickListener;
import unnamed.OrderCartItemInfo;
import unnamed.OrderCartSelection;
import unnamed.ReceiverClickListener;
import unnamed.ReceiverResultListener;
import unnamed.RemarkTextWatcher;
import unnamed.ShopCartListResult;

/**
 * The cart to check out: its receiver, merchant rows with their coupons and shipping, goods rows
 * with quantity inputs, a remark per merchant and the payable total. Its helpers reach its
 * state through the fields and static accessors below.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Each merchant's shipping entries, by merchant id. */
	public final HashMap<Integer, ArrayList<OrderCartItemInfo>> merchantInfos = new HashMap<Integer, ArrayList<OrderCartItemInfo>>();
	/** The same shipping entries, one list per merchant in the cart's order. */
	public final ArrayList<ArrayList<OrderCartItemInfo>> cartGroups = new ArrayList<ArrayList<OrderCartItemInfo>>();
	/** Each merchant's coupons, by merchant id. */
	public final HashMap<Integer, ArrayList<CouponItem>> merchantCoupons = new HashMap<Integer, ArrayList<CouponItem>>();
	/** Each merchant's coupon choice, by merchant id. */
	public final HashMap<Integer, CartItemSelection> selections = new HashMap<Integer, CartItemSelection>();
	/** The same coupon choices in the cart's order, as the submit sends them. */
	public final ArrayList<CartItemSelection> couponList = new ArrayList<CartItemSelection>();
	/** Each merchant's remark, as the submit sends them. */
	public final ArrayList<OrderCartSelection> remarkList = new ArrayList<OrderCartSelection>();

	private BaseActivity activity;
	private ShopCartListResult data;
	private OrderCartAdapter adapter;
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler();
	private final TextView receiverNameView;
	private final TextView receiverAddressView;
	private final TextView receiverEmptyView;
	private final TextView totalView;
	private final ListView listView;
	private final LinearLayout remarkLayout;
	private String currencySymbol = "";
	private double goodsTotal;
	private double discountTotal;
	private double shippingFee;
	private long receiverId = -1;
	private int lastReceiverId = -1;
	private int selectedCoupon = -1;
	private String commentParam = "";
	private String couponParam = "";

	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_cart, this);
		receiverNameView = (TextView) findViewById(R.id.weshop_cart_receiver_name);
		receiverAddressView = (TextView) findViewById(R.id.weshop_cart_receiver_address);
		receiverEmptyView = (TextView) findViewById(R.id.weshop_cart_receiver_empty);
		totalView = (TextView) findViewById(R.id.weshop_cart_total);
		listView = (ListView) findViewById(R.id.weshop_cart_list);
		remarkLayout = (LinearLayout) findViewById(R.id.weshop_cart_remarks);
	}

	/** Shows the cart data in activity; a receiver that the cart already has gets its shipping reckoned. */
	public void load(BaseActivity activity, ShopCartListResult data) {
		this.activity = activity;
		this.data = data;
		currencySymbol = data.currency;
		goodsTotal = data.goodsTotal;
		loadingDialog = LoadingDialog.create(activity);
		for (final CartItem item : data.items) {
			if (item.goodsName != null || !item.hasMerchant)
				continue;
			OrderCartItemInfo info = new OrderCartItemInfo(this);
			info.kind = item.merchantId;
			info.shippingLabel = "";
			info.shippingText = item.shippingHint;
			ArrayList<OrderCartItemInfo> infos = new ArrayList<OrderCartItemInfo>();
			infos.add(info);
			merchantInfos.put(item.merchantId, infos);
			cartGroups.add(infos);
			merchantCoupons.put(item.merchantId, item.coupons);
			CartItemSelection selection = new CartItemSelection(this);
			selection.merchantId = item.merchantId;
			selections.put(item.merchantId, selection);
			couponList.add(selection);
			final OrderCartSelection remark = new OrderCartSelection(this);
			remark.merchantId = item.merchantId;
			remarkList.add(remark);
			EditText remarkInput = new EditText(activity);
			remarkInput.setHint(activity.getString(R.string.weshop_order_cart_remark_hint, item.merchantName));
			remarkInput.addTextChangedListener(new RemarkTextWatcher(remark));
			remarkLayout.addView(remarkInput);
		}
		adapter = new OrderCartAdapter(this, data.items, activity);
		listView.setAdapter(adapter);
		totalView.setText(currencySymbol + String.format("%.2f", goodsTotal));
		findViewById(R.id.weshop_cart_receiver).setOnClickListener(new ReceiverClickListener(this));
		findViewById(R.id.weshop_cart_checkout).setOnClickListener(new CheckoutClickListener(this));
		View shopping = findViewById(R.id.weshop_cart_shopping);
		shopping.setVisibility(data.actionItem != null ? VISIBLE : GONE);
		shopping.setOnClickListener(new CartActionListener(this));
		ReceiverResultListener receiverListener = new ReceiverResultListener(this);
		activity.addActivityResultListener(receiverListener);
		if (data.receiver != null)
			receiverListener.onActivityResult(ActionLauncher.REQUEST_CODE, 10002, new Intent().putExtra("ReceiverInfo", data.receiver));
	}

	/** Shows the lines of one merchant's shipping entries in layout. */
	public void showMerchantList(List<OrderCartItemInfo> infos, LinearLayout layout) {
		layout.removeAllViews();
		for (OrderCartItemInfo info : infos) {
			TextView line = new TextView(getContext());
			line.setText(info.shippingLabel + " " + info.shippingText);
			layout.addView(line);
		}
	}

	/** Offers the merchant's coupons in a dialog; the one picked becomes its choice. */
	public static void showCouponDialog(WeShopOrderCartView view, int merchantId, List<OrderCartItemInfo> infos, ArrayList<CouponItem> coupons) {
		ListView list = new ListView(view.activity);
		list.setAdapter(new CartSimpleAdapter(view, view.activity, coupons));
		AlertDialog dialog = new AlertDialog.Builder(view.activity).setTitle(R.string.weshop_order_coupon_title).setView(list)
				.setNegativeButton(R.string.cancel, new CartDismissListener(view)).create();
		list.setOnItemClickListener(new OrderCartItemClickListener(view, merchantId, dialog));
		dialog.show();
	}

	/** Shows message in an alert over activity. */
	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		ActionLauncher.showDialog(activity, message, null);
	}

	/** The screen that shows the view. */
	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	/** The cart that the view shows. */
	public static ShopCartListResult getCartData(WeShopOrderCartView view) {
		return view.data;
	}

	/** The dialog shown while the view waits for the server. */
	public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
		return view.loadingDialog;
	}

	/** The handler of the view's thread. */
	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	/** The adapter of the cart's rows. */
	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view) {
		return view.adapter;
	}

	/** The payable total's text. */
	public static TextView getTotalView(WeShopOrderCartView view) {
		return view.totalView;
	}

	/** The sign that prices are shown with. */
	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.currencySymbol;
	}

	/** What the goods cost together. */
	public static double getGoodsTotal(WeShopOrderCartView view) {
		return view.goodsTotal;
	}

	/** What the chosen coupons take off. */
	public static double getDiscountTotal(WeShopOrderCartView view) {
		return view.discountTotal;
	}

	/** Adds amount to what the coupons take off. */
	public static void addDiscount(WeShopOrderCartView view, double amount) {
		view.discountTotal += amount;
	}

	/** Takes amount from what the coupons take off. */
	public static void removeDiscount(WeShopOrderCartView view, double amount) {
		view.discountTotal -= amount;
	}

	/** The shipping fee. */
	public static double getShippingFee(WeShopOrderCartView view) {
		return view.shippingFee;
	}

	/** Sets the shipping fee. */
	public static void setShippingFee(WeShopOrderCartView view, double fee) {
		view.shippingFee = fee;
	}

	/** Records the coupon that the last merchant row shows as chosen, -1 for none. */
	public static void setSelectedCoupon(WeShopOrderCartView view, int couponId) {
		view.selectedCoupon = couponId;
	}

	/** The cart's id on the server. */
	public static String getCartId(WeShopOrderCartView view) {
		return view.data.cartId;
	}

	/** The receiver that the order ships to, -1 for none. */
	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	/** Sets the receiver that the order ships to. */
	public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
	}

	/** The receiver that shipping was last reckoned for. */
	public static int getLastReceiverId(WeShopOrderCartView view) {
		return view.lastReceiverId;
	}

	/** Sets the receiver that shipping was last reckoned for. */
	public static void setLastReceiverId(WeShopOrderCartView view, int receiverId) {
		view.lastReceiverId = receiverId;
	}

	/** The receiver's name and phone line. */
	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	/** The receiver's address line. */
	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	/** The line shown while there is no receiver. */
	public static TextView getReceiverEmptyView(WeShopOrderCartView view) {
		return view.receiverEmptyView;
	}

	/** Adds a remark parameter to the submit. */
	public static void appendComment(WeShopOrderCartView view, String param) {
		view.commentParam += param;
	}

	/** Adds a coupon parameter to the submit. */
	public static void appendCoupon(WeShopOrderCartView view, String param) {
		view.couponParam += param;
	}

	/** The submit's remark parameters. */
	public static String getCommentParam(WeShopOrderCartView view) {
		return view.commentParam;
	}

	/** The submit's coupon parameters. */
	public static String getCouponParam(WeShopOrderCartView view) {
		return view.couponParam;
	}

	/** Empties the submit's remark and coupon parameters before they are gathered again. */
	public static void clearSubmitParams(WeShopOrderCartView view) {
		view.commentParam = "";
		view.couponParam = "";
	}
}
