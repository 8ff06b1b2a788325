package cn.zhui.client3232335.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionChoiceListener;
import unnamed.ActionForm;
import unnamed.ActionImage;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionLauncher;
import unnamed.ActionList;
import unnamed.ActionPage;
import unnamed.ApiClient;
import unnamed.CharLimitWatcher;
import unnamed.CheckRow;
import unnamed.HashUtil;
import unnamed.InputRowLayout;
import unnamed.LoadingDialog;
import unnamed.OpenImageClickListener;
import unnamed.RetryListener;
import unnamed.StringPair;

/**
 * An action form: its input rows (capped at 140 characters, with a counter), check rows, images
 * and action rows, one under the other. An input's send button or an action row's button opens its
 * first action with the form's values. A failed reload offers the status's actions, a reload and
 * close.
 */
public class ActionView extends ScrollView {
	private BaseActivity activity;
	private ActionItem action;
	private ActionForm form;
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler();
	private final LinearLayout rows;
	private final ArrayList<InputRowLayout> inputRows = new ArrayList<InputRowLayout>();
	private final ArrayList<CheckRow> checkRows = new ArrayList<CheckRow>();
	/** Loads the form again; the loading dialog shows before it runs. */
	private final Runnable loadTask = new Runnable() {
		public void run() {
			try {
				final ActionForm loaded = ApiClient.getActionForm(activity, action.apiPath, action.actionParam);
				handler.post(new Runnable() {
					public void run() {
						loadingDialog.dismiss();
						if (loaded.status.success) {
							form = loaded;
							show();
						} else
							showChoices(loaded.status);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				handler.post(new Runnable() {
					public void run() {
						loadingDialog.dismiss();
						ActionLauncher.showDialog(activity, activity.getString(R.string.general_error), null);
					}
				});
			}
		}
	};

	public ActionView(Context context) {
		super(context);
		rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		addView(rows);
	}

	/** Shows form, loaded for action, in activity; the menu's refresh loads it again. */
	public void init(BaseActivity activity, ActionItem action, ActionForm form) {
		this.activity = activity;
		this.action = action;
		this.form = form;
		loadingDialog = LoadingDialog.create(activity);
		activity.setRetryListener(new RetryListener() {
			public void onRetry() {
				loadingDialog.show();
				new Thread(loadTask).start();
			}
		});
		show();
	}

	private void show() {
		rows.removeAllViews();
		inputRows.clear();
		checkRows.clear();
		for (ActionList input : form.inputs) {
			InputRowLayout row = new InputRowLayout(this, activity);
			row.input.setHint(input.title);
			row.counter.setText("0" + getResources().getString(R.string.char_limit));
			row.input.addTextChangedListener(new CharLimitWatcher(this, row));
			loadImage(input.imageUrl, row.icon, HashUtil.dpToPx(activity, 40), HashUtil.dpToPx(activity, 40));
			if (input.items.isEmpty())
				row.sendButton.setVisibility(View.GONE);
			else {
				row.sendButton.setText(input.items.get(0).title);
				row.sendButton.setOnClickListener(new ActionItemClickListener(this, input));
			}
			rows.addView(row);
			inputRows.add(row);
		}
		for (ActionList check : form.checks) {
			CheckRow row = new CheckRow(this, activity);
			row.checkBox.setText(check.title);
			rows.addView(row);
			checkRows.add(row);
		}
		int width = getResources().getDisplayMetrics().widthPixels;
		for (ActionImage image : form.images) {
			ImageView view = new ImageView(activity);
			loadImage(image.imageUrl, view, width, width / 2);
			view.setOnClickListener(new OpenImageClickListener(this, image));
			rows.addView(view, new LinearLayout.LayoutParams(width, width / 2));
		}
		for (ActionList list : form.lists) {
			ActionItemLayout row = new ActionItemLayout(this, activity);
			loadImage(list.imageUrl, row.image, HashUtil.dpToPx(activity, 48), HashUtil.dpToPx(activity, 48));
			row.button.setText(list.title);
			if (list.items.isEmpty())
				row.button.setEnabled(false);
			else
				row.button.setOnClickListener(new ActionItemClickListener(this, list));
			rows.addView(row);
		}
	}

	private void loadImage(String url, ImageView view, int width, int height) {
		if (url.length() > 0)
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, width, height), view, activity.defaultImage, width, height, null, 0);
	}

	/** Offers a failed status's actions, a reload unless the status forbids it, and close. */
	private void showChoices(ActionPage status) {
		CharSequence[] choices = new CharSequence[status.actions.size() + (status.noRetry ? 1 : 2)];
		for (int i = 0; i < status.actions.size(); i++)
			choices[i] = status.actions.get(i).title;
		if (!status.noRetry)
			choices[status.actions.size()] = activity.getString(R.string.reload);
		choices[choices.length - 1] = activity.getString(R.string.close);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new ActionChoiceListener(this, status, choices)).show();
	}

	/** The form's values: each input's text and each checked check's value, under their names. */
	private ArrayList<StringPair> getValues() {
		ArrayList<StringPair> values = new ArrayList<StringPair>();
		for (int i = 0; i < inputRows.size(); i++)
			values.add(new StringPair(this, form.inputs.get(i).name, inputRows.get(i).input.getText().toString()));
		for (int i = 0; i < checkRows.size(); i++)
			if (checkRows.get(i).checkBox.isChecked())
				values.add(new StringPair(this, form.checks.get(i).name, form.checks.get(i).value));
		return values;
	}

	/** The screen that shows the form. */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	/** Loads the form again; show the loading dialog first. */
	public static Runnable getLoadTask(ActionView view) {
		return view.loadTask;
	}

	/** The form shown now. */
	public static ActionForm getForm(ActionView view) {
		return view.form;
	}

	/**
	 * Opens item from activity with the form's values and source, the id of what the form is
	 * about, added to its parameters.
	 */
	public static void startItem(ActionView view, Activity activity, ActionItem item, String source) {
		StringBuilder path = new StringBuilder("&SourceID=" + Uri.encode(source));
		for (StringPair value : view.getValues())
			path.append('&').append(value.first).append('=').append(Uri.encode(value.second));
		ActionLauncher.launchWithParams(activity, item, path.toString(), null, null);
	}
}
