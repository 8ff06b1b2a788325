/*
 * Shows the pay activity's payment options as a list, one inflated row per item with an icon, a
 * label and a click listener. Types 3, 4 and 5 map to fixed drawable names; any other type n uses
 * the drawable named "paylogo_n".
 */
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
		// The adapter holds the activity's own list object, so rows reflect that list as it stands
		// when the list view asks for them.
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

	/**
	 * Row ids are just positions, so an id does not stay with an item when the list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is not reused.
		View view = this.inflater.inflate(R.layout.actionlistitem, null);
		ImageView icon = (ImageView) view
				.findViewById(R.id.action_icon);
		TextView label = (TextView) view
				.findViewById(R.id.action_label);

		// Type 3 shows paylogo_1 and type 4 shows paylogo_2. Type 5 ends up with the same name the
		// general branch would build.
		if (((PayItem) this.items.get(position)).payType == 3) {
			icon.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_1", "drawable",
							this.activity.getPackageName()));
		} else if (((PayItem) this.items.get(position)).payType == 4) {
			icon.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_2", "drawable",
							this.activity.getPackageName()));
		} else if (((PayItem) this.items.get(position)).payType == 5) {
			icon.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_5", "drawable",
							this.activity.getPackageName()));
		} else {
			// getIdentifier returns 0 when no drawable has the built name, for example a type 7
			// with no paylogo_7.
			icon.setImageResource(this.activity.getResources()
					.getIdentifier(
							"paylogo_" + ((PayItem) this.items.get(position)).payType,
							"drawable", this.activity.getPackageName()));
		}

		label.setText(((PayItem) this.items.get(position)).label);
		// Each row gets a listener bound to its position, which the listener uses to look the item
		// up again at click time.
		view.setOnClickListener(new PayItemClickListener(this, position));

		return view;
	}
}
