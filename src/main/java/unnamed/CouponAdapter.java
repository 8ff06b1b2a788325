/*
 * Lists the coupons of MyCouponActivity, one coupon_item row each, and reuses a row when the list
 * hands one back. Only a coupon in the RECEIVED state shows its accept and reject buttons. Each
 * button starts its task on a new thread with the coupon's logId, so the request never runs on the
 * UI thread.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3232335.MyCouponActivity;
import cn.zhui.client3232335.R;

/** The rows of the coupon screen; a received coupon offers to accept or reject it. */
public final class CouponAdapter extends BaseAdapter {
	private MyCouponActivity activity;
	private LayoutInflater inflater;
	private List<CouponItem> coupons;

	public CouponAdapter(MyCouponActivity activity, Context context, List<CouponItem> coupons) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since coupons carry no stable row id here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old texts, visibility and listeners, so every one of them is
		// set again below for each position.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.coupon_item, parent, false);
		final CouponItem coupon = coupons.get(position);
		((TextView) convertView.findViewById(R.id.coupon_item_title)).setText(coupon.title);
		((TextView) convertView.findViewById(R.id.coupon_item_text)).setText(coupon.description);
		// RECEIVED is -2; any other state uses GONE, so the hidden buttons take no room in the
		// row.
		int answer = coupon.state == CouponItem.RECEIVED ? View.VISIBLE : View.GONE;
		View accept = convertView.findViewById(R.id.coupon_item_accept);
		View reject = convertView.findViewById(R.id.coupon_item_reject);
		accept.setVisibility(answer);
		reject.setVisibility(answer);
		// The new listeners replace those of the row's earlier coupon, so a recycled row acts on
		// the logId of the coupon it now shows.
		accept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new Thread(new AcceptCouponTask(activity, coupon.logId)).start();
			}
		});
		reject.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new Thread(new RejectCouponTask(activity, coupon.logId)).start();
			}
		});
		return convertView;
	}
}
