package cn.zhui.client3232335.view;

import android.content.Context;

/**
 * The detail page of a commodity (view type 2). It loads as the weibo detail page does, so it
 * takes that page's loader and its refresh and retry listeners.
 */
public class CommodityDetailPageView extends WeiboDetailPageView {
	public CommodityDetailPageView(Context context) {
		super(context);
	}
}
