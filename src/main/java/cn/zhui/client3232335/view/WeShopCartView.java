package cn.zhui.client3232335.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.CartItem;
import unnamed.ShopCartListAdapter;
import unnamed.ShopCartListResult;

/** The simple cart, embedded in a screen: the goods of the cart with their count and sum. */
public class WeShopCartView extends LinearLayout {
	private final ListView listView;
	private final TextView emptyView;

	public WeShopCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.weshop_cart_goods_list);
		emptyView = (TextView) findViewById(R.id.weshop_cart_goods_empty);
	}

	/** Lists the goods rows of cart in activity. */
	public void load(BaseActivity activity, ShopCartListResult cart) {
		ArrayList<CartItem> goods = new ArrayList<CartItem>();
		for (CartItem item : cart.items)
			if (item.goodsName != null)
				goods.add(item);
		listView.setAdapter(new ShopCartListAdapter(this, activity, goods, cart.currency));
		emptyView.setVisibility(goods.isEmpty() ? VISIBLE : GONE);
	}
}
