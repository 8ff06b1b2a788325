/*
 * Turns a list of coupons into single-label rows for the order submit view, with each label's text
 * depending on the coupon's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter {

	private ArrayList mItems;
	private Context mContext;

	private LayoutInflater mInflater;

	private WeShopOrderSubmitView mView;

	/**
	 * The list is held as given, so getCount and getItem follow the caller's changes; getView
	 * casts each element to CouponItem.
	 */
	public SubmitItemAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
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
	 * Ids are list positions, so they stay stable only while the list is unchanged.
	 */
	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CouponItem item = (CouponItem) mItems.get(position);
		SubmitItemHolder holder;
		// A null convertView means a fresh row: it is inflated once and its holder is hung on the
		// tag. Otherwise the tag already holds the holder built for that view.
		if (convertView == null) {
			holder = new SubmitItemHolder(mView);
			convertView = mInflater.inflate(R.layout.weshop_event_list_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.weshop_address_label);
			convertView.setTag(holder);
		} else {
			holder = (SubmitItemHolder) convertView.getTag();
		}
		// The label is looked up again on every bind, even when the holder already has it.
		holder.label = (TextView) convertView.findViewById(R.id.weshop_address_label);
		// Type 1 formats condition and discount, type 3 only the discount, and type 0 a fixed
		// text. Any other type shows none, whatever a recycled row had.
		if (item.type == 1) {
			holder.label.setText(String.format(mView.getResources().getString(R.string.weshop_order_coupon_condition),
					item.condition.value, item.discount.value));
		} else if (item.type == 3) {
			holder.label.setText(String.format(mView.getResources().getString(R.string.weshop_order_coupon_amount), item.discount.value));
		} else if (item.type == 0) {
			holder.label.setText(mContext.getResources().getString(R.string.weshop_order_coupon_noadvantage));
		} else {
			holder.label.setText("");
		}
		return convertView;
	}
}
