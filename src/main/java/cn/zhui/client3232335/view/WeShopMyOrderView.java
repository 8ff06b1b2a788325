package cn.zhui.client3232335.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3232335.BaseActivity;
import unnamed.MyOrderResult;

/**
 * The signed-in user's orders that a filter selects. So far it shows only its title; the order
 * list itself belongs to the orders screen.
 */
public class WeShopMyOrderView extends LinearLayout {
	public WeShopMyOrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows the orders of result, which params filter, under title (none for null). */
	public void load(BaseActivity activity, MyOrderResult result, String title, String params) {
		if (title != null)
			activity.setTitleBar(title, null);
	}
}
