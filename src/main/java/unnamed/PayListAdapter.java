package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3232335.PaylistActivity;
import cn.zhui.client3232335.R;

import java.util.ArrayList;

final public class PayListAdapter extends BaseAdapter {
	final PaylistActivity activity;
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayListAdapter(PaylistActivity activity, Context context) {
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

		localImageView.setImageResource(this.activity.getResources()
				.getIdentifier(
						"paylogo_" + ((PayListItem) this.items.get(paramInt)).payType,
						"drawable", this.activity.getPackageName()));

		localTextView.setText(((PayListItem) this.items.get(paramInt)).label);
		localView.setOnClickListener(new PayListClickListener(this, paramInt));

		return localView;
	}
}
