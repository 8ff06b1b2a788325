/*
 * Binds cart rows of two kinds into a list. A row whose goodsName is null, or for which this
 * adapter's equals(goodsName) is true, uses the merchant layout; any other row uses the goods
 * layout with a quantity input. getView reuses a recycled view only when its holder matches the
 * row's kind. Merchant rows read the cart view's merchantInfos and merchantCoupons maps by
 * merchantId and report the chosen coupon back to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderCartView;

import java.util.ArrayList;

public class OrderCartAdapter extends BaseAdapter {

	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Position of the goods row whose quantity input should get focus when bound; -1, the starting
	 * value, matches no row.
	 */
	int selectedPosition;
	private ArrayList items;
	/**
	 * The cart view whose shared maps getView reads; CartSplitClickListener reaches it through
	 * this field.
	 */
	final WeShopOrderCartView view;

	/**
	 * The given list is stored as is, not copied, so rows and counts follow the caller's changes;
	 * getView casts each item to CartItem.
	 */
	public OrderCartAdapter(WeShopOrderCartView view, ArrayList list,
			BaseActivity activity) {
		this.view = view;
		selectedPosition = -1;
		items = new ArrayList();
		this.activity = activity;
		items = list;
		inflater = LayoutInflater.from(activity);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	/**
	 * First chooses or recycles a view that fits the row's kind, then fills it from the item. A
	 * holder's kind shows in which fields are set: a goods holder has title, and a merchant holder
	 * has priceLabel.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItemHolder2 holder;
		if (convertView == null) {
			if (((CartItem) items.get(position)).goodsName == null
					|| equals(((CartItem) items.get(position)).goodsName)) {
				holder = new CartItemHolder2(view);
				convertView = inflater.inflate(R.layout.weshop_order_merchant_item, null);
				holder.priceLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_pricelabel);
				holder.countLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_count_label);
				holder.originalPriceLabel = (TextView) convertView
						.findViewById(R.id.weshopb2cdetail_price);
				holder.discountLabel = (TextView) convertView
						.findViewById(R.id.weshop_discount_label);
				convertView
						.findViewById(R.id.weshop_order_merchant_edit_group_layout);
				convertView
						.findViewById(R.id.weshop_order_merchant_goods_layout);
				holder.tagLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_tagtitle);
				holder.noteLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_notelabel);
				holder.expandLayout = (LinearLayout) convertView
						.findViewById(R.id.weshop_order_merchant_discount_group_layout);
				holder.groupLayout = (RelativeLayout) convertView
						.findViewById(R.id.weshop_group_purchase_label);
				holder.detailLayout = (RelativeLayout) convertView
						.findViewById(R.id.weshop_order_merchant_layout);
				holder.actionLabel = (TextView) convertView
						.findViewById(R.id.address_default);
				holder.detailLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_detaillabel);
			} else {
				holder = new CartItemHolder2(view);
				convertView = inflater.inflate(R.layout.weshop_order_goods_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_title);
				holder.subtitle = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_price);
				holder.quantityInput = (EditText) convertView
						.findViewById(R.id.weshop_order_goods_count_edit);
			}
			// The holder rides on the view's tag, so a recycled view gives it back without new
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (CartItemHolder2) convertView.getTag();
			// Recycled views are checked against the row. A merchant row with a goods holder
			// inflates a merchant view, and a merchant row with a merchant holder is reused. A
			// goods row with a goods holder (title set) is reused, and a goods row with a merchant
			// holder falls to the else and inflates a goods view. Without this check, binding
			// would call setText on fields the holder never filled.
			if (((CartItem) items.get(position)).goodsName == null
					|| holder.title != null) {
				if (((CartItem) items.get(position)).goodsName == null
						&& holder.priceLabel == null) {
					holder = new CartItemHolder2(view);
					convertView = inflater.inflate(R.layout.weshop_order_merchant_item, null);
					holder.priceLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_pricelabel);
					holder.countLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_count_label);
					holder.originalPriceLabel = (TextView) convertView
							.findViewById(R.id.weshopb2cdetail_price);
					holder.discountLabel = (TextView) convertView
							.findViewById(R.id.weshop_discount_label);
					convertView
							.findViewById(R.id.weshop_order_merchant_edit_group_layout);
					convertView
							.findViewById(R.id.weshop_order_merchant_goods_layout);
					holder.tagLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_tagtitle);
					holder.noteLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_notelabel);
					holder.expandLayout = (LinearLayout) convertView
							.findViewById(R.id.weshop_order_merchant_discount_group_layout);
					holder.groupLayout = (RelativeLayout) convertView
							.findViewById(R.id.weshop_group_purchase_label);
					holder.detailLayout = (RelativeLayout) convertView
							.findViewById(R.id.weshop_order_merchant_layout);
					holder.actionLabel = (TextView) convertView
							.findViewById(R.id.address_default);
					holder.detailLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_detaillabel);
					convertView.setTag(holder);
				}
			} else {
				// A goods row landed on a merchant view, so a goods view replaces it.
				holder = new CartItemHolder2(view);
				convertView = inflater.inflate(R.layout.weshop_order_goods_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_title);
				holder.subtitle = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_price);
				holder.quantityInput = (EditText) convertView
						.findViewById(R.id.weshop_order_goods_count_edit);
				convertView.setTag(holder);
			}
		}
		final CartItem item = (CartItem) items.get(position);
		// Uses the same test as the layout choice, so the holder fields used below were set for
		// this kind.
		if (((CartItem) items.get(position)).goodsName == null
				|| equals(((CartItem) items.get(position)).goodsName)) {
			holder.priceLabel.setText(item.priceText);
			// A count of 3 shows as 3, then the goods-count text, then two spaces.
			holder.countLabel.setText(item.count
					+ activity.getResources().getString(R.string.weshop_order_global_goods_count) + "  ");
			holder.originalPriceLabel.setText(item.originalPriceText);
			holder.discountLabel.setText(item.discountInfo.getDisplayText());
			boolean labelSet;
			// Merchant details use the first entry of merchantInfos for this merchantId, so that
			// list must hold at least one entry.
			if (item.hasMerchant) {
				holder.detailLayout.setVisibility(View.VISIBLE);
				holder.detailLabel.setText(view.merchantInfos
						.get(Integer.valueOf(item.merchantId)).get(0).shippingText);
				holder.expandLayout.setVisibility(View.VISIBLE);
				// labelSet records whether any selected coupon already set the action label. When none
				// did, the label falls back to the merchant-count text.
				labelSet = false;
				// The coupon group shows only when the merchant has coupons. Each selected coupon
				// overwrites the label and the cart view's selected coupon, so when several are
				// selected the last one in list order wins.
				if (view.merchantCoupons.get(item.merchantId).size() > 0) {
					holder.groupLayout.setVisibility(View.VISIBLE);
					for (int i = 0; i < view.merchantCoupons.get(item.merchantId).size(); i++) {
						final CouponItem coupon = view.merchantCoupons
								.get(item.merchantId).get(i);
						if (coupon.selected) {
							// Type 0 shows the show-all title, expands the merchant list and
							// records -1 as the selected coupon. Types 1 and 3 collapse the list
							// and record coupon.id; a discount value of 5 shows 5 followed by that
							// type's hint text.
							switch (coupon.type) {
							case 0:
								holder.actionLabel.setText(activity.getResources()
										.getString(
												R.string.weshop_order_merchant_showalltitle));
								holder.expandLayout.setVisibility(View.VISIBLE);
								view.showMerchantList(view.merchantInfos
										.get(Integer.valueOf(item.merchantId)),
										holder.expandLayout);
								WeShopOrderCartView.setSelectedCoupon(view, -1);
								labelSet = true;
								break;
							case 1:
								holder.expandLayout.setVisibility(View.GONE);
								holder.actionLabel.setText(coupon.discount.value
										+ activity.getResources().getString(R.string.weshop_order_merchant_couponhint));
								WeShopOrderCartView.setSelectedCoupon(view, coupon.id);
								labelSet = true;
								break;
							case 3:
								holder.expandLayout.setVisibility(View.GONE);
								holder.actionLabel.setText(coupon.discount.value
										+ activity.getResources().getString(R.string.weshop_order_merchant_allowcouponhint));
								WeShopOrderCartView.setSelectedCoupon(view, coupon.id);
								labelSet = true;
								break;
							// Unknown types set labelSet without touching the label, which also
							// skips the fallback text.
							default:
								labelSet = true;
								break;
							}
						}
					}
				} else {
					holder.groupLayout.setVisibility(View.GONE);
				}
				// This fallback runs when no selected coupon set the label. More than one merchant
				// info entry shows the show-all title and fills the list; otherwise the
				// single-entry hint is shown.
				if (!labelSet) {
					if (view.merchantInfos.get(Integer.valueOf(item.merchantId)).size() > 1) {
						holder.actionLabel.setText(activity.getResources()
								.getString(
										R.string.weshop_order_merchant_showalltitle));
						view.showMerchantList(view.merchantInfos.get(Integer
								.valueOf(item.merchantId)), holder.expandLayout);
					} else {
						holder.actionLabel.setText(activity.getResources()
								.getString(
										R.string.weshop_order_merchant_onehint));
					}
				}
			} else {
				// Rows without a merchant hide all three sections, which also clears what a
				// recycled view showed.
				holder.expandLayout.setVisibility(View.GONE);
				holder.detailLayout.setVisibility(View.GONE);
				holder.groupLayout.setVisibility(View.GONE);
			}
			// The listener is set on every bind, replacing the recycled view's listener, so a
			// click opens the coupon dialog for this row's item.
			holder.groupLayout.setOnClickListener(new CartSplitClickListener(this,
					item));
			// A showNote of 0 hides the note and any other value shows it; the tag works the same
			// way with showTag. Both branches set visibility because the view may be recycled.
			if (item.showNote == 0) {
				holder.noteLabel.setVisibility(View.GONE);
			} else {
				holder.noteLabel.setVisibility(View.VISIBLE);
				holder.noteLabel.setText(item.note);
			}
			if (item.showTag == 0) {
				holder.tagLabel.setVisibility(View.GONE);
			} else {
				holder.tagLabel.setVisibility(View.VISIBLE);
				holder.tagLabel.setText(item.tag);
			}
		} else {
			// The price keeps two decimals: 12.5 becomes the currency symbol followed by 12.50.
			holder.title.setText(item.goodsName);
			holder.subtitle.setText(WeShopOrderCartView.getCurrencySymbol(view)
					+ String.format("%.2f", item.price));
			// The touch listener gets the row position and the watcher gets the item, so edits
			// reach this row's data. The input's tag holds its watcher, which replaces the one a
			// recycled input had.
			holder.quantityInput
					.setOnTouchListener(new QuantityTouchListener(this,
							position));
			holder.quantityInput.removeTextChangedListener((QuantityTextWatcher) holder.quantityInput.getTag());
			holder.quantityInput.setTag(new QuantityTextWatcher(this, item));
			holder.quantityInput.addTextChangedListener((QuantityTextWatcher) holder.quantityInput.getTag());
			// Focus is cleared on every bind and requested back only for the row at
			// selectedPosition, so a recycled input does not keep focus from its previous row.
			holder.quantityInput.clearFocus();
			if (selectedPosition != -1
					&& selectedPosition == position) {
				holder.quantityInput.requestFocus();
			}
		}
		return convertView;
	}
}
