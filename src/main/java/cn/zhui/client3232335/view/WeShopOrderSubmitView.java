package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.component.MyRange;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener3;
import unnamed.DialogDismissClickListener;
import unnamed.DismissDialogListener5;
import unnamed.LoadingDialog;
import unnamed.OrderSubmitResult;
import unnamed.OrderViewFirstClickListener;
import unnamed.OrderViewSecondClickListener;
import unnamed.QuantityDialogClickListener;
import unnamed.R;
import unnamed.RangeDialogClickListener;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverResultListener2;
import unnamed.SubmitClickListener2;
import unnamed.SubmitData;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitOrderClickListener;

/**
 * The order confirmation: the item and its count, the seller, the receiver, the delivery choice,
 * the coupon, the days to receive in, a comment and the total; submit sends the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/** The coupons that the coupon row offers. */
	public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();

	private BaseActivity activity;
	private OrderSubmitResult order;
	private final Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private Dialog quantityDialog;
	private int pendingCount;
	private boolean countChanged;
	private String buyComment = "";
	private String deliver = "";
	private int couponId = -1;
	private long receiverId;
	private int cityId;
	private double couponDiscount;
	private double deliveryPrice;
	private double extraPrice;
	private double total;
	private final TextView titleView, countView, sellerView, deliveryView, couponView, couponHint, daysView, totalView;
	private final TextView receiverName, receiverPhone, receiverAddress, noReceiver;
	private final View receiverBox;
	private final EditText commentView;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_submit, this);
		titleView = (TextView) findViewById(R.id.order_submit_title);
		countView = (TextView) findViewById(R.id.order_submit_count);
		sellerView = (TextView) findViewById(R.id.order_submit_seller);
		deliveryView = (TextView) findViewById(R.id.order_submit_delivery);
		couponView = (TextView) findViewById(R.id.order_submit_coupon);
		couponHint = (TextView) findViewById(R.id.order_submit_coupon_hint);
		daysView = (TextView) findViewById(R.id.order_submit_days);
		totalView = (TextView) findViewById(R.id.order_submit_total);
		receiverBox = findViewById(R.id.order_submit_receiver_box);
		receiverName = (TextView) findViewById(R.id.order_submit_receiver_name);
		receiverPhone = (TextView) findViewById(R.id.order_submit_receiver_phone);
		receiverAddress = (TextView) findViewById(R.id.order_submit_receiver_address);
		noReceiver = (TextView) findViewById(R.id.order_submit_no_receiver);
		commentView = (EditText) findViewById(R.id.order_submit_comment);
	}

	/** Shows order for activity and wires its rows. */
	public void load(BaseActivity activity, OrderSubmitResult order) {
		this.activity = activity;
		this.order = order;
		loadingDialog = LoadingDialog.create(activity);
		titleView.setText(order.item.title + "  " + order.currency + order.item.price.value);
		countView.setText(order.item.buyCount + "");
		StringBuilder sellers = new StringBuilder();
		for (int i = 0; i < order.sellers.size(); i++)
			sellers.append(i > 0 ? ", " : "").append(order.sellers.get(i).name);
		sellerView.setText(sellers);
		if (order.receiver != null) {
			receiverName.setText(order.receiver.name);
			receiverPhone.setText(order.receiver.mobile);
			receiverAddress.setText(order.receiver.address);
			receiverId = order.receiver.id;
			cityId = order.receiver.cityId;
		} else {
			receiverBox.setVisibility(GONE);
			receiverName.setVisibility(GONE);
			receiverPhone.setVisibility(GONE);
			receiverAddress.setVisibility(GONE);
			noReceiver.setVisibility(VISIBLE);
		}
		applySubmitData(this, order.delivery, order.extra);
		deliveryPrice = price(order.delivery);
		extraPrice = price(order.extra);
		coupons = order.coupons;
		couponView.setText(getResources().getString(R.string.weshop_order_coupon_noadvantage));
		showCouponCount(coupons, couponHint);
		daysView.setText(String.format(getResources().getString(R.string.receiver_days), order.receiverDays));
		total = Double.parseDouble(order.item.price.value) * order.item.buyCount - couponDiscount + deliveryPrice + extraPrice;
		totalView.setText(order.currency + String.format("%.2f", total));
		findViewById(R.id.order_submit_count_row).setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.order_submit_coupon_row).setOnClickListener(new OrderViewFirstClickListener(this));
		findViewById(R.id.order_submit_days_row).setOnClickListener(new OrderViewSecondClickListener(this));
		findViewById(R.id.order_submit_receiver_row).setOnClickListener(new ReceiverAddressClickListener(this));
		findViewById(R.id.order_submit_button).setOnClickListener(new SubmitOrderClickListener(this));
		Button more = (Button) findViewById(R.id.order_submit_action);
		if (order.action != null) {
			more.setText(order.action.title);
			more.setOnClickListener(new SubmitClickListener2(this));
		} else {
			more.setVisibility(GONE);
		}
		activity.addActivityResultListener(new ReceiverResultListener2(this));
	}

	private static double price(SubmitData.Choice choice) {
		return choice != null && choice.selected != null && !choice.selected.value.equals("") ? Double.parseDouble(choice.selected.value) : 0;
	}

	/** Shows how many coupons there are to choose from in hint. */
	public void showCouponCount(ArrayList<CouponItem> coupons, View hint) {
		((TextView) hint).setText(String.format(getResources().getString(R.string.weshop_order_coupon_count), coupons.size()));
	}

	private static void applySubmitData(WeShopOrderSubmitView view, SubmitData.Choice delivery, SubmitData.Choice extra) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; delivery != null && i < delivery.items.size(); i++)
			text.append(i > 0 ? "\n" : "").append(delivery.items.get(i) == delivery.selected ? "\u25cf " : "\u25cb ")
					.append(delivery.items.get(i).name).append(" ").append(delivery.items.get(i).value);
		view.deliveryView.setText(text);
		view.deliver = delivery != null && delivery.selected != null ? delivery.selected.name : "";
		view.order.delivery = delivery;
		view.order.extra = extra;
	}

	/** Takes the delivery choices and the extra charge of data. */
	public static void applySubmitData(WeShopOrderSubmitView view, SubmitData data) {
		applySubmitData(view, data.delivery, data.extra);
	}

	/** The activity the view is shown in. */
	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	/** The order confirmation shown. */
	public static OrderSubmitResult getOrderData(WeShopOrderSubmitView view) {
		return view.order;
	}

	/** The item being ordered. */
	public static OrderSubmitResult.Item getItem(WeShopOrderSubmitView view) {
		return view.order.item;
	}

	/** Opens the coupon dialog. */
	public static void showCouponDialog(WeShopOrderSubmitView view) {
		Dialog dialog = new Dialog(view.activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.weshop_order_coupon_dialog);
		ListView list = (ListView) dialog.findViewById(R.id.order_coupon_list);
		list.setAdapter(new SubmitItemAdapter(view, view.activity, view.order.coupons));
		list.setOnItemClickListener(new CouponItemClickListener3(view, dialog));
		dialog.findViewById(R.id.order_coupon_cancel).setOnClickListener(new DialogDismissClickListener(view, dialog));
		dialog.show();
	}

	/** Opens the dialog that picks the days to receive in. */
	public static void showDaysDialog(WeShopOrderSubmitView view) {
		Dialog dialog = new Dialog(view.activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.weshop_order_days_dialog);
		MyRange range = (MyRange) dialog.findViewById(R.id.order_days_value);
		range.setCount(view.order.receiverDays);
		dialog.findViewById(R.id.order_days_ok).setOnClickListener(new RangeDialogClickListener(view, dialog, range));
		dialog.show();
	}

	/** The text that shows the days to receive in. */
	public static TextView getReceiverDaysText(WeShopOrderSubmitView view) {
		return view.daysView;
	}

	/** The loading dialog shown while a request runs. */
	public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView view) {
		return view.loadingDialog;
	}

	/** The buyer's comment field. */
	public static EditText getCommentField(WeShopOrderSubmitView view) {
		return view.commentView;
	}

	/** Sets the buyer's comment that a submit sends. */
	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	/** The buyer's comment that a submit sends. */
	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	/** The id of the coupon picked, -1 for none. */
	public static int getCouponId(WeShopOrderSubmitView view) {
		return view.couponId;
	}

	/** Sets the id of the coupon picked, -1 for none, and what it takes off. */
	public static void setCouponId(WeShopOrderSubmitView view, int id) {
		view.couponId = id;
		view.couponDiscount = 0;
		for (CouponItem coupon : view.order.coupons)
			if (coupon.id == id && coupon.type != 0)
				view.couponDiscount = Double.parseDouble(coupon.discount.value);
	}

	/** Adds parameters to the delivery part of the submit query. */
	public static void appendToDeliver(WeShopOrderSubmitView view, Object parameters) {
		view.deliver = view.deliver + parameters;
	}

	/** The delivery part of the submit query. */
	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.deliver;
	}

	/** The id of the receiver that the order goes to. */
	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	/** Sets the id of the receiver that the order goes to. */
	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		view.receiverId = id;
	}

	/** The city of the receiver, that delivery is reckoned for. */
	public static int getCityId(WeShopOrderSubmitView view) {
		return view.cityId;
	}

	/** Sets the city of the receiver. */
	public static void setCityId(WeShopOrderSubmitView view, int cityId) {
		view.cityId = cityId;
	}

	/** The count ordered. */
	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.order.item.buyCount;
	}

	/** The handler of the UI thread. */
	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	/** The quantity dialog, null until first opened. */
	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	/** Sets the quantity dialog. */
	public static void setQuantityDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.quantityDialog = dialog;
	}

	/** The count picked in the quantity dialog. */
	public static int getPendingCount(WeShopOrderSubmitView view) {
		return view.pendingCount;
	}

	/** Sets the count picked in the quantity dialog. */
	public static void setPendingCount(WeShopOrderSubmitView view, int count) {
		view.pendingCount = count;
	}

	/** Whether the picked count differs from the committed one. */
	public static boolean isCountChanged(WeShopOrderSubmitView view) {
		return view.countChanged;
	}

	/** Sets whether the picked count differs from the committed one. */
	public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
		view.countChanged = changed;
	}

	/** What the coupon takes off. */
	public static double getCouponDiscount(WeShopOrderSubmitView view) {
		return view.couponDiscount;
	}

	/** The delivery and extra charges together. */
	public static double getCharges(WeShopOrderSubmitView view) {
		return view.deliveryPrice + view.extraPrice;
	}

	/** The delivery charge. */
	public static double getDeliveryPrice(WeShopOrderSubmitView view) {
		return view.deliveryPrice;
	}

	/** Sets the delivery charge. */
	public static void setDeliveryPrice(WeShopOrderSubmitView view, double price) {
		view.deliveryPrice = price;
	}

	/** The extra charge. */
	public static double getExtraPrice(WeShopOrderSubmitView view) {
		return view.extraPrice;
	}

	/** Sets the extra charge. */
	public static void setExtraPrice(WeShopOrderSubmitView view, double price) {
		view.extraPrice = price;
	}

	/** Sets the total. */
	public static void setTotal(WeShopOrderSubmitView view, double total) {
		view.total = total;
	}

	/** Takes amount off the total. */
	public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	/** Adds amount to the total. */
	public static void addToTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	/** The total. */
	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	/** The currency symbol. */
	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.order.currency;
	}

	/** The total's text. */
	public static TextView getTotalLabel(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	/** The count's text. */
	public static TextView getCountLabel(WeShopOrderSubmitView view) {
		return view.countView;
	}

	/** The receiver's box. */
	public static View getReceiverBox(WeShopOrderSubmitView view) {
		return view.receiverBox;
	}

	/** The receiver's name. */
	public static TextView getReceiverNameLabel(WeShopOrderSubmitView view) {
		return view.receiverName;
	}

	/** The receiver's phone. */
	public static TextView getReceiverPhoneLabel(WeShopOrderSubmitView view) {
		return view.receiverPhone;
	}

	/** The receiver's address. */
	public static TextView getReceiverAddressLabel(WeShopOrderSubmitView view) {
		return view.receiverAddress;
	}

	/** The hint shown when there is no receiver. */
	public static TextView getNoReceiverHint(WeShopOrderSubmitView view) {
		return view.noReceiver;
	}

	/** The coupon's text. */
	public static TextView getCouponLabel(WeShopOrderSubmitView view) {
		return view.couponView;
	}

	/** The hint shown when no coupon is picked. */
	public static TextView getCouponHint(WeShopOrderSubmitView view) {
		return view.couponHint;
	}

	/** Shows message in a dialog over activity. */
	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener5(view)).show();
	}
}
