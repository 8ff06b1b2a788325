/*
 * Binds the receiver address list of WeShopReceiverAddressMgtView, reading that view's receiver
 * list on every call instead of keeping a copy. Each row shows name, address and a default tag.
 * Its select text uses SelectReceiverClickListener to return the address, and its edit text uses
 * EditReceiverClickListener to open the detail screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
	/**
	 * Package-visible so the row click listeners can set results and start activities on it.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public ReceiverAddressAdapter(final WeShopReceiverAddressMgtView view, final BaseActivity activity) {
		super();
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}
	
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverList(this.view).items.size();
	}

	public final Object getItem(final int position) {
		return WeShopReceiverAddressMgtView.getReceiverList(view).items.get(position);
	}
	
	public final long getItemId(final int position) {
		return position;
	}

	public final View getView(final int position, View convertView, final ViewGroup parent) {
		ReceiverViewHolder holder;
		// Row views are looked up once per inflated row and kept as a ReceiverViewHolder tag; a
		// recycled row reuses them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.set_receiver_address_mgt_item_view,
					null);
			holder = new ReceiverViewHolder(this.view);
			holder.selectView = (TextView) convertView.findViewById(R.id.receivers_selectText);
			holder.editView = (TextView)convertView.findViewById(R.id.receivers_modifyText);
			holder.nameText = (TextView)convertView.findViewById(R.id.receivers_nameText);
			holder.addressText = (TextView)convertView.findViewById(R.id.receivers_addressText);
			holder.defaultTag = (TextView)convertView.findViewById(R.id.receivers_defaultText);
			convertView.setTag(holder);
		} else {
			holder = (ReceiverViewHolder)convertView.getTag();
		}
		final ReceiverInfo receiverInfo = WeShopReceiverAddressMgtView.getReceiverList(this.view).items.get(position);
		// Visibility is set both ways because a recycled row may still show the tag from an
		// earlier default address.
		if (receiverInfo.isDefault) {
			holder.defaultTag.setVisibility(View.VISIBLE);
		} else {
			holder.defaultTag.setVisibility(View.GONE);
		}
		holder.nameText.setText(receiverInfo.name);
		holder.addressText.setText(receiverInfo.address);
		// New listeners on each bind keep a recycled row's clicks tied to its current position.
		holder.selectView.setOnClickListener(new SelectReceiverClickListener(this, position));
		holder.editView.setOnClickListener(new EditReceiverClickListener(this, position));
		return convertView;
	}

	/**
	 * Owning view whose receiver list backs every count and row lookup; the click listeners read
	 * it too.
	 */
	final WeShopReceiverAddressMgtView view;
}
