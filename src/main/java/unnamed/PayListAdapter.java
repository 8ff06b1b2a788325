/*
 * List adapter for the pay list activity. Each row is freshly inflated and shows the drawable
 * "paylogo_" plus the item's pay type, along with the item's label. Each row also gets a click
 * listener bound to its position. Items come from the activity's own list object, and item ids are
 * the row positions.
 */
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
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View view = this.inflater.inflate(R.layout.actionlistitem, null);
		ImageView icon = (ImageView) view
				.findViewById(R.id.action_icon);
		TextView label = (TextView) view
				.findViewById(R.id.action_label);

		// Every pay type maps straight to a drawable name; for example, type 2 loads paylogo_2.
		icon.setImageResource(this.activity.getResources()
				.getIdentifier(
						"paylogo_" + ((PayListItem) this.items.get(position)).payType,
						"drawable", this.activity.getPackageName()));

		label.setText(((PayListItem) this.items.get(position)).label);
		view.setOnClickListener(new PayListClickListener(this, position));

		return view;
	}
}
