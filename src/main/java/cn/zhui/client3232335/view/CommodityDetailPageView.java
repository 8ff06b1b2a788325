package cn.zhui.client3232335.view;

import android.content.Context;

/** The detail page of a commodity (view type 2). */
public class CommodityDetailPageView extends DetailPageView {
	public CommodityDetailPageView(Context context) {
		super(context);
	}
}
