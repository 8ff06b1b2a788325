/*
 * Shows a shop's goods as a list whose rows each hold two items. setData must come first, because
 * it stores the activity, action and adapter that refresh reads. The retry listener starts a
 * ShopHomeRefreshTask on a new thread, which calls refresh; refresh fetches the shop home again
 * and posts the new rows to the main thread.
 */
package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.RetryListener;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeItemPair;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;

/** A shop's home page: its goods as cards, two to a row; the menu's refresh reloads it. */
public class WeShopShopHomeView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ShopHomeAdapter adapter;
	private final ListView list;
	private final Handler handler = new Handler();

	public WeShopShopHomeView(Context context) {
		super(context);
		list = new ListView(context);
		addView(list);
	}

	public void setData(BaseActivity activity, ActionItem action, ShopHomeResult shopHome) {
		this.activity = activity;
		this.action = action;
		// The adapter is built from the item pairs, not from the raw item list.
		adapter = new ShopHomeAdapter(this, activity, pairs(shopHome));
		list.setAdapter(adapter);
		activity.setRetryListener(new RetryListener() {
			public void onRetry() {
				// A new thread is started on each retry.
				new Thread(new ShopHomeRefreshTask(WeShopShopHomeView.this)).start();
			}
		});
	}

	/** The goods of shopHome, two to a row. */
	private ArrayList<ShopHomeItemPair> pairs(ShopHomeResult shopHome) {
		ArrayList<ShopHomeItemPair> pairs = new ArrayList<ShopHomeItemPair>();
		// Steps two items at a time; with 5 items, i is 0, 2 and 4, giving 3 pairs, and the last
		// pair's right item is null.
		for (int i = 0; i < shopHome.items.size(); i += 2) {
			ShopHomeItemPair pair = new ShopHomeItemPair(this);
			pair.leftItem = shopHome.items.get(i);
			pair.rightItem = i + 1 < shopHome.items.size() ? shopHome.items.get(i + 1) : null;
			pairs.add(pair);
		}
		return pairs;
	}

	/** Loads the shop home again; runs off the main thread. */
	public static void refresh(final WeShopShopHomeView view) {
		try {
			// Blocking network call using the action's parameter, so it must not run on the main
			// thread.
			final ShopHomeResult shopHome = ApiClient.getShopHome(view.activity, view.action.actionParam);
			view.handler.post(new Runnable() {
				public void run() {
					// On success the adapter's rows are replaced; on a failed status the old rows
					// stay and the server's message is shown.
					if (shopHome.status.success) {
						view.adapter.setItems(view.pairs(shopHome));
						view.adapter.notifyDataSetChanged();
					} else
						ActionLauncher.showDialog(view.activity, shopHome.status.message, shopHome.status);
				}
			});
		} catch (Exception e) {
			// Exceptions are only printed; no dialog is shown and the list keeps its rows.
			e.printStackTrace();
		}
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		// The width of the display in pixels, not the width of this view.
		return view.getResources().getDisplayMetrics().widthPixels;
	}
}
