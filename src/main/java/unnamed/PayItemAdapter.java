package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.R;
import cn.zhui.client3232335.WeShopPayActivity;

import java.util.ArrayList;

final public class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayItemAdapter(WeShopPayActivity activity, Context context) {
		this.activity = activity;
		this.items = this.activity.payItems;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService("layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		View localView = this.inflater.inflate(R.layout.actionlistitem, null);
		ImageView localImageView = (ImageView) localView
				.findViewById(R.id.action_icon);
		TextView localTextView = (TextView) localView
				.findViewById(R.id.action_label);

		if (((PayItem) this.items.get(paramInt)).payType == 3) {
			localImageView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_1", "drawable",
							this.activity.getPackageName()));
		} else if (((PayItem) this.items.get(paramInt)).payType == 4) {
			localImageView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_2", "drawable",
							this.activity.getPackageName()));
		} else if (((PayItem) this.items.get(paramInt)).payType == 5) {
			localImageView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_5", "drawable",
							this.activity.getPackageName()));
		} else {
			localImageView.setImageResource(this.activity.getResources()
					.getIdentifier(
							"paylogo_" + ((PayItem) this.items.get(paramInt)).payType,
							"drawable", this.activity.getPackageName()));
		}

		localTextView.setText(((PayItem) this.items.get(paramInt)).label);
		localView.setOnClickListener(new PayItemClickListener(this, paramInt));

		return localView;
	}
}
