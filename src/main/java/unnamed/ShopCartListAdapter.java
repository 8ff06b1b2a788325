/*
 * Lists the CartItems of the simple cart view, one row per item in list order. getView either
 * reuses a recycled row's CartItemHolder from its tag, or inflates weshop_cart_item and stores a
 * new holder there. It then writes the item's name, spec, unit price, count and line sum, and asks
 * the activity's image loader for a 48 by 48 picture.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import cn.zhui.client3232335.view.WeShopCartView;

/** The goods of the cart in the simple cart view: picture, name, specification, price, count and sum. */
public final class ShopCartListAdapter extends ShopCartAdapter {
	private final WeShopCartView view;
	private final BaseActivity activity;
	private final ArrayList<CartItem> items;
	private final String currency;

	public ShopCartListAdapter(WeShopCartView view, BaseActivity activity, ArrayList<CartItem> items, String currency) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.currency = currency;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItemHolder holder;
		// A recycled row already carries its holder as its tag, so the findViewById lookups run
		// only once per inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_cart_item, null);
			holder = new CartItemHolder(view);
			holder.iconView = (ImageView) convertView.findViewById(R.id.weshop_cart_item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.weshop_cart_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.weshop_cart_item_spec);
			holder.priceView = (TextView) convertView.findViewById(R.id.weshop_cart_item_price);
			holder.countView = (TextView) convertView.findViewById(R.id.weshop_cart_item_count);
			holder.totalView = (TextView) convertView.findViewById(R.id.weshop_cart_item_total);
			convertView.setTag(holder);
		} else {
			holder = (CartItemHolder) convertView.getTag();
		}
		CartItem item = items.get(position);
		holder.titleView.setText(item.goodsName);
		holder.subtitleView.setText(item.spec);
		// The currency text goes first and the price has two decimals: currency "¥" and price 3.5
		// show "¥3.50".
		holder.priceView.setText(currency + String.format("%.2f", item.price));
		holder.countView.setText("x" + item.count);
		// The line sum is worked out here as price times count: 3.5 times 2 shows "¥7.00".
		holder.totalView.setText(currency + String.format("%.2f", item.price * item.count));
		activity.imageLoader.loadImage(activity, item.imageUrl, holder.iconView, 48, 48, null, 0);
		return convertView;
	}
}
