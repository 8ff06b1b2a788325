package cn.zhui.client3232335.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.HomePageResult;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterState;
import unnamed.RefreshListener;

/**
 * A user's personal center: the user's card and the entries of the home page, under the count of
 * the user's timeline. After an entry ran its action, the center loads again when it is back in
 * front.
 */
public class WeShopPersonalCenterView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private HomePageResult centerInfo;
	private PersonalCenterState adapter;
	private final TextView timelineLabel;
	private final TextView discountLabel;
	private final View loadingView;
	private final ListView list;
	private final Handler handler = new Handler();
	private boolean needRefresh;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_personal_center, this);
		timelineLabel = (TextView) findViewById(R.id.personal_center_timeline);
		discountLabel = (TextView) findViewById(R.id.personal_center_discount);
		loadingView = findViewById(R.id.personal_center_loading);
		list = (ListView) findViewById(R.id.personal_center_list);
	}

	/** Shows homePage, the page that action opened, and loads its user's personal center data. */
	public void bind(BaseActivity activity, ActionItem action, HomePageResult homePage) {
		this.activity = activity;
		this.action = action;
		centerInfo = homePage;
		adapter = new PersonalCenterState(this, activity, homePage);
		list.setAdapter(adapter);
		activity.setRefreshListener(new RefreshListener() {
			public void onRefresh() {
				if (needRefresh) {
					needRefresh = false;
					loadingView.setVisibility(View.VISIBLE);
					new Thread(new PersonalCenterRefreshTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		new Thread(new PersonalCenterLoadTask(this)).start();
	}

	/** Loads the home page again and shows it; runs off the main thread. */
	public static void refresh(final WeShopPersonalCenterView view) {
		try {
			final HomePageResult homePage = ApiClient.getHomePage(view.activity, view.action.actionParam, 1, 20);
			view.handler.post(new Runnable() {
				public void run() {
					if (homePage.status.success) {
						view.centerInfo = homePage;
						view.adapter.setCenterInfo(homePage);
						view.adapter.notifyDataSetChanged();
						new Thread(new PersonalCenterLoadTask(view)).start();
					} else
						ActionLauncher.showDialog(view.activity, homePage.status.message, homePage.status);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			view.handler.post(new Runnable() {
				public void run() {
					ActionLauncher.showDialog(view.activity, view.activity.getString(R.string.general_error), null);
				}
			});
		}
		view.handler.post(new PersonalCenterHideTask(view));
	}

	/** The screen that view is shown in. */
	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	/** The home page that view shows. */
	public static HomePageResult getCenterInfo(WeShopPersonalCenterView view) {
		return view.centerInfo;
	}

	/** The handler of the main thread. */
	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	/** The label of the user's timeline. */
	public static TextView getTimelineLabel(WeShopPersonalCenterView view) {
		return view.timelineLabel;
	}

	/** The label of the user's discounts. */
	public static TextView getDiscountLabel(WeShopPersonalCenterView view) {
		return view.discountLabel;
	}

	/** What shows while the center loads again. */
	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	/** Whether the center loads again when it is back in front. */
	public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
	}
}
