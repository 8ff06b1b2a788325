package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsFetchTask;
import unnamed.AroundShopsResult;
import unnamed.AroundShopsUpdateTask;
import unnamed.CityItem;
import unnamed.DialogDismissListener2;
import unnamed.ScrollStateListConfig;
import unnamed.ShopItem;

/**
 * The shops around: a city picker, a search box and the shops, 10 a page, the next page when the
 * list is scrolled to its end. Its helpers reach its state through the static accessors below.
 */
public class WeShopAroundView extends LinearLayout {
	/** The list of cities that the city button opens. */
	private static PopupWindow cityPopup;

	public final InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem pageConfig;
	private AroundShopsResult result;
	private CityItem city;
	private String keyword = "";
	private final ArrayList<CityItem> cities = new ArrayList<CityItem>();
	private final ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
	private AroundShopAdapter adapter;
	private final ScrollStateListConfig scrollListener = new ScrollStateListConfig(new AroundScrollListener(this));
	private final ListView listView;
	private final TextView cityView;
	private final EditText searchEdit;
	private final View searchIcon;
	private final Handler handler = new Handler();
	private final Runnable fetchTask = new AroundShopsFetchTask(this);
	private int page = 1;
	private int pageCount = 1;
	private int loadedPosition = -1;
	private boolean loading;
	private boolean firstLoad = true;

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_around, this);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (ListView) findViewById(R.id.around_list);
		cityView = (TextView) findViewById(R.id.around_city);
		searchEdit = (EditText) findViewById(R.id.around_search);
		searchIcon = findViewById(R.id.around_search_icon);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(new AroundShopItemClickListener(this));
		searchEdit.setOnClickListener(new AroundSearchClickListener(this));
		searchEdit.setOnEditorActionListener(new AroundSearchEditorListener(this));
		searchEdit.addTextChangedListener(new AroundSearchTextWatcher(this));
	}

	/** Shows the shops around for action in activity, starting with page 1 of all cities. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.pageConfig = action;
		ListView cityList = new ListView(activity);
		cityList.setAdapter(new AroundCategoryAdapter(this, activity, cities));
		cityList.setOnItemClickListener(new AroundCategoryItemClickListener(this));
		cityPopup = new PopupWindow(cityList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		cityView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				cityPopup.showAsDropDown(cityView);
			}
		});
		new Thread(fetchTask).start();
	}

	/** Shows the result last fetched, on the main thread; the first cities that come fill the city list. */
	public static void postUpdate(final WeShopAroundView view) {
		view.handler.post(new Runnable() {
			public void run() {
				if (view.cities.isEmpty() && view.result.cities.size() > 0) {
					view.cities.addAll(view.result.cities);
					((AroundCategoryAdapter) ((ListView) cityPopup.getContentView()).getAdapter()).notifyDataSetChanged();
				}
				new AroundShopsUpdateTask(view).run();
			}
		});
	}

	/** Shows message in a dialog that OK closes. */
	public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener2(view)).show();
	}

	/** The popup that lists the cities. */
	public static PopupWindow getCityPopup() {
		return cityPopup;
	}

	/** The screen that shows the view. */
	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	/** The action that opened the view. */
	public static ActionItem getPageConfig(WeShopAroundView view) {
		return view.pageConfig;
	}

	/** The page last fetched. */
	public static AroundShopsResult getResult(WeShopAroundView view) {
		return view.result;
	}

	public static void setResult(WeShopAroundView view, AroundShopsResult result) {
		view.result = result;
	}

	/** The cities to pick from. */
	public static ArrayList<CityItem> getCities(WeShopAroundView view) {
		return view.cities;
	}

	/** The city picked; null for all. */
	public static CityItem getCity(WeShopAroundView view) {
		return view.city;
	}

	public static void setCity(WeShopAroundView view, CityItem city) {
		view.city = city;
	}

	/** The button that shows the city picked and opens the city list. */
	public static TextView getCityView(WeShopAroundView view) {
		return view.cityView;
	}

	/** The search words; "" for none. */
	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	/** The search box. */
	public static EditText getSearchEdit(WeShopAroundView view) {
		return view.searchEdit;
	}

	/** The icon in the empty search box. */
	public static View getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	/** The shops shown, of all pages fetched. */
	public static ArrayList<ShopItem> getShops(WeShopAroundView view) {
		return view.shops;
	}

	/** The rows' adapter; null until a page shows. */
	public static AroundShopAdapter getAdapter(WeShopAroundView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.adapter = adapter;
	}

	/** The list's settings, which follow its scrolling. */
	public static ScrollStateListConfig getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	/** The list of shops. */
	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	/** Fetches page getPage off the main thread. */
	public static Runnable getFetchTask(WeShopAroundView view) {
		return view.fetchTask;
	}

	/** The page to fetch, or last fetched. */
	public static int getPage(WeShopAroundView view) {
		return view.page;
	}

	public static void setPage(WeShopAroundView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopAroundView view) {
		view.page++;
	}

	/** The number of pages, as the page last fetched says. */
	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/** The first visible row when the list was last scrolled to its end. */
	public static int getLoadedPosition(WeShopAroundView view) {
		return view.loadedPosition;
	}

	public static void setLoadedPosition(WeShopAroundView view, int loadedPosition) {
		view.loadedPosition = loadedPosition;
	}

	/** Whether a page is being fetched. */
	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	/** Whether the page fetched is the first of the view; scrolling to the end clears it. */
	public static void setFirstLoad(WeShopAroundView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
