package cn.zhui.client3232335.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (0 province, 1 city, 2 district): the path chosen so far as the
 * leading rows, then the cities to choose from.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	private ArrayList preCities = new ArrayList();
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.city_select_view, this);
	}

	/** Shows the cities of info at level in activity; preCities is the path chosen before it. */
	public void init(BaseActivity activity, CityListInfo info, int level, ArrayList preCities) {
		this.activity = activity;
		this.level = level;
		if (preCities != null)
			this.preCities = preCities;
		progressDialog = LoadingDialog.create(activity);
		activity.setTitleBar(activity.getString(R.string.city_select_title), null);
		((ListView) findViewById(R.id.city_select_list)).setAdapter(new CityListAdapter(this, activity, info.cities));
		activity.addActivityResultListener(new CitySelectResultListener(this));
	}

	/** The screen that shows the view. */
	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	/** The picker's level: 0 province, 1 city, 2 district. */
	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	/** The cities chosen before this level, in order. */
	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	/** The dialog shown while a city's children load. */
	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
