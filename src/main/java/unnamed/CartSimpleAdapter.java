/*
 * Turns a list of coupons into single-label rows for the cart view, with each label's text picked
 * by coupon type from string resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartSimpleAdapter extends BaseAdapter {

	private ArrayList mItems;
	private Context mContext;

	private LayoutInflater mInflater;

	private WeShopOrderCartView mView;

	/**
	 * The list is kept as given, not copied, and each element must be a CouponItem.
	 */
	public CartSimpleAdapter(WeShopOrderCartView view, Context context, ArrayList items) {
		super();
		mView = view;
		mItems = items;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public final int getCount() {
		return mItems.size();
	}

	public final Object getItem(int position) {
		return mItems.get(position);
	}

	/**
	 * Row ids are positions, so they change when the list changes.
	 */
	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		CouponItem coupon = (CouponItem) mItems.get(position);
		CartSimpleHolder holder;
		// A new row inflates the layout once and stores its holder as the tag; a recycled row
		// takes the holder back from the tag.
		if (view == null) {
			holder = new CartSimpleHolder(mView);
			view = mInflater.inflate(R.layout.weshop_event_list_item, null);
			holder.label = (TextView) view.findViewById(R.id.weshop_address_label);
			view.setTag(holder);
		} else {
			holder = (CartSimpleHolder) view.getTag();
		}
		holder.label = (TextView) view.findViewById(R.id.weshop_address_label);
		// Type 1 fills the condition and discount values into the condition string, type 3 fills
		// only the discount, and type 0 shows fixed text; other types set no text.
		if (coupon.type == 1) {
			holder.label.setText(String.format(mView.getResources().getString(R.string.weshop_order_coupon_condition),
					coupon.condition.value, coupon.discount.value));
		} else if (coupon.type == 3) {
			holder.label.setText(String.format(mView.getResources().getString(R.string.weshop_order_coupon_amount), coupon.discount.value));
		} else if (coupon.type == 0) {
			holder.label.setText(mContext.getResources().getString(R.string.weshop_order_coupon_noadvantage));
		}
		return view;
	}
}
