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
import java.util.List;

/**
 * Cart adapter with two row kinds: a merchant row when goodsName is null, and otherwise a goods
 * row with a quantity input.
 */
public class OrderCartAdapter extends BaseAdapter {

	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * -1 means no quantity input should take focus. Otherwise only the row at this position
	 * requests focus.
	 */
	int selectedPosition;
	private ArrayList items;
	final WeShopOrderCartView view;

	public OrderCartAdapter(WeShopOrderCartView view, ArrayList list,
			BaseActivity baseactivity) {
		this.view = view;
		selectedPosition = -1;
		items = new ArrayList();
		activity = baseactivity;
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
	 * Rows are recycled, so a convertView is reused only when its holder is of the kind this item
	 * needs. Otherwise the matching layout is inflated and a new holder is tagged.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItemHolder2 obj;
		if (convertView == null) {
			if (((CartItem) items.get(position)).goodsName == null
					|| equals(((CartItem) items.get(position)).goodsName)) {
				obj = new CartItemHolder2(view);
				convertView = inflater.inflate(R.layout.weshop_order_merchant_item, null);
				((CartItemHolder2) obj).priceLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_pricelabel);
				((CartItemHolder2) obj).countLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_count_label);
				((CartItemHolder2) obj).originalPriceLabel = (TextView) convertView
						.findViewById(R.id.weshopb2cdetail_price);
				((CartItemHolder2) obj).discountLabel = (TextView) convertView
						.findViewById(R.id.weshop_discount_label);
				convertView
						.findViewById(R.id.weshop_order_merchant_edit_group_layout);
				convertView
						.findViewById(R.id.weshop_order_merchant_goods_layout);
				((CartItemHolder2) obj).tagLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_tagtitle);
				((CartItemHolder2) obj).noteLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_notelabel);
				((CartItemHolder2) obj).expandLayout = (LinearLayout) convertView
						.findViewById(R.id.weshop_order_merchant_discount_group_layout);
				((CartItemHolder2) obj).groupLayout = (RelativeLayout) convertView
						.findViewById(R.id.weshop_group_purchase_label);
				((CartItemHolder2) obj).detailLayout = (RelativeLayout) convertView
						.findViewById(R.id.weshop_order_merchant_layout);
				((CartItemHolder2) obj).actionLabel = (TextView) convertView
						.findViewById(R.id.address_default);
				((CartItemHolder2) obj).detailLabel = (TextView) convertView
						.findViewById(R.id.weshop_order_merchant_detaillabel);
			} else {
				obj = new CartItemHolder2(view);
				convertView = inflater.inflate(R.layout.weshop_order_goods_item, null);
				((CartItemHolder2) obj).title = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_title);
				((CartItemHolder2) obj).subtitle = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_price);
				((CartItemHolder2) obj).quantityInput = (EditText) convertView
						.findViewById(R.id.weshop_order_goods_count_edit);
			}
			// The tag carries the holder so the recycle branch can tell the two row kinds apart by
			// which fields are set.
			convertView.setTag(obj);
		} else {
			obj = (CartItemHolder2) convertView.getTag();
			// A holder with priceLabel set came from a merchant row, and one with title set from a
			// goods row. A holder of the wrong kind for this item is replaced.
			if (((CartItem) items.get(position)).goodsName == null
					|| ((CartItemHolder2) (obj)).title != null) {
				if (((CartItem) items.get(position)).goodsName == null
						&& ((CartItemHolder2) (obj)).priceLabel == null) {
					obj = new CartItemHolder2(view);
					convertView = inflater.inflate(R.layout.weshop_order_merchant_item, null);
					((CartItemHolder2) obj).priceLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_pricelabel);
					((CartItemHolder2) obj).countLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_count_label);
					((CartItemHolder2) obj).originalPriceLabel = (TextView) convertView
							.findViewById(R.id.weshopb2cdetail_price);
					((CartItemHolder2) obj).discountLabel = (TextView) convertView
							.findViewById(R.id.weshop_discount_label);
					convertView
							.findViewById(R.id.weshop_order_merchant_edit_group_layout);
					convertView
							.findViewById(R.id.weshop_order_merchant_goods_layout);
					((CartItemHolder2) obj).tagLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_tagtitle);
					((CartItemHolder2) obj).noteLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_notelabel);
					((CartItemHolder2) obj).expandLayout = (LinearLayout) convertView
							.findViewById(R.id.weshop_order_merchant_discount_group_layout);
					((CartItemHolder2) obj).groupLayout = (RelativeLayout) convertView
							.findViewById(R.id.weshop_group_purchase_label);
					((CartItemHolder2) obj).detailLayout = (RelativeLayout) convertView
							.findViewById(R.id.weshop_order_merchant_layout);
					((CartItemHolder2) obj).actionLabel = (TextView) convertView
							.findViewById(R.id.address_default);
					((CartItemHolder2) obj).detailLabel = (TextView) convertView
							.findViewById(R.id.weshop_order_merchant_detaillabel);
					convertView.setTag(obj);
				}
			} else {
				obj = new CartItemHolder2(view);
				convertView = inflater.inflate(R.layout.weshop_order_goods_item, null);
				((CartItemHolder2) obj).title = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_title);
				((CartItemHolder2) obj).subtitle = (TextView) convertView
						.findViewById(R.id.weshop_order_goods_price);
				((CartItemHolder2) obj).quantityInput = (EditText) convertView
						.findViewById(R.id.weshop_order_goods_count_edit);
				convertView.setTag(obj);
			}
		}
		final CartItem item = (CartItem) items.get(position);
		if (((CartItem) items.get(position)).goodsName == null
				|| equals(((CartItem) items.get(position)).goodsName)) {
			obj.priceLabel.setText(item.priceText);
			// For example, count 2 shows "2", then the count text, then two spaces.
			obj.countLabel.setText((new StringBuilder())
					.append(item.count)
					.append(activity.getResources().getString(
							R.string.weshop_order_global_goods_count))
					.append("  ").toString());
			obj.originalPriceLabel.setText(item.originalPriceText);
			obj.discountLabel.setText(item.discountInfo.getDisplayText());
			boolean flag;
			// Both merchantInfos and merchantCoupons need an entry for merchantId here, and the
			// merchantInfos list must not be empty. Otherwise this throws.
			if (item.hasMerchant) {
				obj.detailLayout.setVisibility(View.VISIBLE);
				obj.detailLabel.setText(((OrderCartItemInfo) ((ArrayList) view.merchantInfos
						.get(Integer.valueOf(item.merchantId))).get(0)).merchantName);
				obj.expandLayout.setVisibility(View.VISIBLE);
				// flag records whether any selected coupon already set the action label. When none
				// did, the label falls back to the merchant-count text.
				flag = false;
				if (((ArrayList) view.merchantCoupons.get(item.merchantId)).size() > 0) {
					obj.groupLayout.setVisibility(View.VISIBLE);
					// Every selected coupon is applied in order. When several are selected, the
					// last one's label and selected id win.
					for (int i = 0; i < ((ArrayList) view.merchantCoupons.get(item.merchantId)).size(); i++) {
						final CouponItem item1 = (CouponItem) ((ArrayList) view.merchantCoupons
								.get(item.merchantId)).get(i);
						if (item1.selected) {
							switch (item1.type) {
							// Type 0 means no discount: the merchant list is shown and the
							// selected coupon is reset to -1. Types 1 and 3 collapse the list and
							// record the coupon id.
							case 0:
								obj.actionLabel.setText(activity.getResources()
										.getString(
												R.string.weshop_order_merchant_showalltitle));
								obj.expandLayout.setVisibility(View.VISIBLE);
								view.showMerchantList((List) ((ArrayList) view.merchantInfos
										.get(Integer.valueOf(item.merchantId))),
										obj.expandLayout);
								WeShopOrderCartView.setSelectedCoupon(view, -1);
								flag = true;
								break;
							case 1:
								obj.expandLayout.setVisibility(View.GONE);
								obj.actionLabel.setText((new StringBuilder())
										.append(item1.discount.value)
										.append(activity.getResources()
												.getString(
														R.string.weshop_order_merchant_couponhint))
										.toString());
								WeShopOrderCartView.setSelectedCoupon(view, item1.id);
								flag = true;
								break;
							case 3:
								obj.expandLayout.setVisibility(View.GONE);
								obj.actionLabel.setText((new StringBuilder())
										.append(item1.discount.value)
										.append(activity.getResources()
												.getString(
														R.string.weshop_order_merchant_allowcouponhint))
										.toString());
								WeShopOrderCartView.setSelectedCoupon(view, item1.id);
								flag = true;
								break;
							// Unknown types set the flag without touching the label, which also
							// skips the fallback text.
							default:
								flag = true;
								break;
							}
						}
					}
				} else {
					obj.groupLayout.setVisibility(View.GONE);
				}
				if (!flag) {
					// With no selected coupon, more than one merchant entry shows the full list. A
					// single entry shows the one-entry hint.
					if (((ArrayList) view.merchantInfos.get(Integer.valueOf(item.merchantId))).size() > 1) {
						obj.actionLabel.setText(activity.getResources()
								.getString(
										R.string.weshop_order_merchant_showalltitle));
						view.showMerchantList((List) ((ArrayList) view.merchantInfos.get(Integer
								.valueOf(item.merchantId))), obj.expandLayout);
					} else {
						obj.actionLabel.setText(activity.getResources()
								.getString(
										R.string.weshop_order_merchant_onehint));
					}
				}
			} else {
				// Items without a merchant hide all three merchant sections, so a recycled row
				// does not keep them visible.
				obj.expandLayout.setVisibility(View.GONE);
				obj.detailLayout.setVisibility(View.GONE);
				obj.groupLayout.setVisibility(View.GONE);
			}
			// A new listener on each bind makes the click use this row's item rather than the item
			// it held before recycling.
			obj.groupLayout.setOnClickListener(new CartSplitClickListener(this,
					item));
			// A value of 0 hides the note, and any other value shows it. showTag below follows the
			// same rule.
			if (item.showNote == 0) {
				obj.noteLabel.setVisibility(View.GONE);
			} else {
				obj.noteLabel.setVisibility(View.VISIBLE);
				obj.noteLabel.setText(item.note);
			}
			if (item.showTag == 0) {
				obj.tagLabel.setVisibility(View.GONE);
			} else {
				obj.tagLabel.setVisibility(View.VISIBLE);
				obj.tagLabel.setText(item.tag);
			}
		} else {
			CartItem cartitem = item;
			obj.title.setText(cartitem.goodsName);
			// The price is shown with two decimals. For example, 12.5 shows as the currency symbol
			// followed by "12.50".
			obj.subtitle.setText((new StringBuilder())
					.append(
							WeShopOrderCartView
									.getCurrencySymbol(view))
					.append(
							String.format("%.2f",
									new Object[] { Double
											.valueOf(cartitem.price) }))
					.toString());
			// The touch listener gets the row position and the watcher gets the item, so edits
			// reach this row's data. The input's tag holds its watcher, which replaces the one a
			// recycled input had.
			obj.quantityInput
					.setOnTouchListener(new QuantityTouchListener(this,
							position));
			obj.quantityInput.removeTextChangedListener((QuantityTextWatcher) obj.quantityInput.getTag());
			obj.quantityInput.setTag(new QuantityTextWatcher(this, cartitem));
			obj.quantityInput.addTextChangedListener((QuantityTextWatcher) obj.quantityInput.getTag());
			// Focus is cleared first so a recycled input does not keep it. Only the row at
			// selectedPosition gets it back.
			obj.quantityInput.clearFocus();
			if (selectedPosition != -1
					&& selectedPosition == position) {
				obj.quantityInput.requestFocus();
			}
		}
		return convertView;
	}
}
