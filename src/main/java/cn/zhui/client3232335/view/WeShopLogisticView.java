/*
 * Shows an order's packages as a row of tabs and a list for the tracking of one package. load
 * makes the adapter with an empty list, draws the tabs and, when there are packages, opens the
 * first through the same click listener a tab gets. Helpers reach the view's state through the
 * static accessors, among them the year, month and day kept between calls.
 */
package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener4;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticInfo;
import unnamed.LogisticItemClickListener;

/** The logistics of an order: a tab per package, and the tracking of the one selected. */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private final LinearLayout tabLayout;
	private final TextView timeText;
	private final ListView list;
	private LogisticAdapter adapter;
	private LoadingDialog loadingDialog;
	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	private final Handler handler = new Handler();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/** The day that the last labelled entry fell on, as Date's getYear, getMonth and getDate. */
	private int year, month, day;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_logistic, this);
		tabLayout = (LinearLayout) findViewById(R.id.logistic_tabs);
		timeText = (TextView) findViewById(R.id.logistic_time);
		list = (ListView) findViewById(R.id.logistic_list);
	}

	/** Shows the packages of info and the tracking of the first. */
	public void load(BaseActivity activity, LogisticInfo info) {
		this.activity = activity;
		// A new dialog is made on each call to load.
		loadingDialog = LoadingDialog.create(activity);
		// Starts with an empty list, so rows show only after a package's tracking is loaded.
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		list.setAdapter(adapter);
		// showTabs uses activity as each tab's context, so activity is assigned first.
		showTabs(info.packages, tabLayout);
		// With no packages, no dialog shows, nothing is loaded and the list stays empty.
		if (!info.packages.isEmpty()) {
			loadingDialog.show();
			// Passes null as the clicked view and runs the listener at once, so the first package
			// opens as if its tab were tapped.
			new LogisticItemClickListener(this, info.packages, info.packages.get(0)).onClick(null);
		}
	}

	/** Draws a tab for each of items into tabs, the selected one marked. */
	public void showTabs(List items, LinearLayout tabs) {
		// Clearing first makes a redraw replace the tabs instead of adding to them.
		tabs.removeAllViews();
		for (Object entry : items) {
			// Each entry must be an ActionItem; any other type throws ClassCastException here.
			ActionItem item = (ActionItem) entry;
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setPadding(20, 16, 20, 16);
			tab.setBackgroundColor(item.selected ? Color.rgb(0x2B, 0x57, 0x97) : Color.LTGRAY);
			tab.setTextColor(item.selected ? Color.WHITE : Color.BLACK);
			// Each tab's listener gets the whole list as well as its own item.
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			tabs.addView(tab);
		}
	}

	/** Shows message in a dialog that OK closes. */
	public static void showMessage(WeShopLogisticView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener4(view)).show();
	}

	public static LinearLayout getTabLayout(WeShopLogisticView view) {
		return view.tabLayout;
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView view) {
		return view.dateFormat;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView view) {
		return view.adapter;
	}

	public static TextView getTimeTextView(WeShopLogisticView view) {
		return view.timeText;
	}

	/**
	 * All three parts of the day start at zero until their setters are called.
	 */
	public static int getYear(WeShopLogisticView view) {
		return view.year;
	}

	public static void setYear(WeShopLogisticView view, int year) {
		view.year = year;
	}

	public static int getMonth(WeShopLogisticView view) {
		return view.month;
	}

	public static void setMonth(WeShopLogisticView view, int month) {
		view.month = month;
	}

	public static int getDay(WeShopLogisticView view) {
		return view.day;
	}

	public static void setDay(WeShopLogisticView view, int day) {
		view.day = day;
	}
}
