package cn.zhui.client3232335.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.DismissDialogListener2;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationItem;
import unnamed.ImageLoader;
import unnamed.PicGroup;
import unnamed.PicItem;
import unnamed.PicPickClickListener;
import unnamed.RefreshCallback;
import unnamed.SubmitClickListener;
import unnamed.TextLimitWatcher;
import unnamed.UploadResult;

/**
 * The evaluation of an order: a comment of up to 140 characters and pictures of the device's
 * album, which upload as soon as they are picked.
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem pageData;
	private final ImageView singlePicView;
	private final GridView picGrid;
	private final View contentLayout;
	private final EditText commentEdit;
	private final TextView countView;
	private final Handler uiHandler = new Handler();
	private InputMethodManager inputManager;
	/** The picked pictures, the add-photo tile last. */
	private ArrayList<EvaluationItem> selectedPics = new ArrayList<EvaluationItem>();
	private EvaluationAdapter picAdapter;
	private final ArrayList<UploadResult> uploadedPics = new ArrayList<UploadResult>();
	private final ArrayList<PicGroup> coverList = new ArrayList<PicGroup>();

	public WeShopEvaluationView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_evaluation, this);
		singlePicView = (ImageView) findViewById(R.id.evaluation_single_pic);
		picGrid = (GridView) findViewById(R.id.evaluation_pic_grid);
		contentLayout = findViewById(R.id.evaluation_content);
		commentEdit = (EditText) findViewById(R.id.evaluation_comment);
		countView = (TextView) findViewById(R.id.evaluation_count);
	}

	/** Shows the form for the order that action names. */
	public void init(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		activity.setTitleBar(action.title.length() > 0 ? action.title : activity.getString(R.string.evaluation_title), null);
		activity.setRefreshListener(new RefreshCallback(this));
		activity.addActivityResultListener(new ActivityResultHandler(this));
		commentEdit.addTextChangedListener(new TextLimitWatcher(this));
		singlePicView.setOnClickListener(new PicPickClickListener(this));
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, action));
		reload(this, action);
	}

	/** Empties the form of view for the order of action, and reads the device's album again. */
	public static void reload(WeShopEvaluationView view, ActionItem action) {
		view.pageData = action;
		view.commentEdit.setText("");
		view.countView.setText(view.activity.getString(R.string.evaluation_words_left).replace("#", "140"));
		view.selectedPics = new ArrayList<EvaluationItem>();
		view.selectedPics.add(new EvaluationItem("", 3));
		view.uploadedPics.clear();
		view.picAdapter = null;
		view.picGrid.setVisibility(View.GONE);
		view.singlePicView.setVisibility(View.VISIBLE);
		view.coverList.clear();
		PicGroup album = new PicGroup();
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, null, null, MediaStore.Images.Media._ID + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext())
				album.items.add(new PicItem(cursor.getLong(0)));
			cursor.close();
		}
		if (album.items.size() > 0)
			view.coverList.add(album);
	}

	/** Shows the pictures of view after one was taken out: the grid, or the single tile for none. */
	public static void showPictures(WeShopEvaluationView view) {
		boolean any = view.selectedPics.size() > 1;
		view.picGrid.setVisibility(any ? View.VISIBLE : View.GONE);
		view.singlePicView.setVisibility(any ? View.GONE : View.VISIBLE);
		if (view.picAdapter != null)
			view.picAdapter.notifyDataSetChanged();
	}

	/** Whether every picture of view is uploaded. */
	public static boolean isReady(WeShopEvaluationView view) {
		for (int i = 0; view.picAdapter != null && i < view.picAdapter.getCount(); i++)
			if (view.picAdapter.getEntry(i).type != 3 && (view.picAdapter.getEntry(i).progress != 100 || view.picAdapter.getEntry(i).failed != 0))
				return false;
		return true;
	}

	/** Shows message in a dialog that OK closes. */
	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener2(view)).show();
	}

	/** The screen that view is shown in. */
	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	/** The action that view evaluates the order of. */
	public static ActionItem getPageData(WeShopEvaluationView view) {
		return view.pageData;
	}

	/** The parameters that name the evaluated order. */
	public static String getOrderParams(WeShopEvaluationView view) {
		return view.pageData.actionParam;
	}

	/** The tile that picks pictures while none is picked. */
	public static ImageView getSinglePicView(WeShopEvaluationView view) {
		return view.singlePicView;
	}

	/** The grid of the picked pictures. */
	public static GridView getPicGrid(WeShopEvaluationView view) {
		return view.picGrid;
	}

	/** The comment, its counter and the submit button, below the pictures. */
	public static View getContentLayout(WeShopEvaluationView view) {
		return view.contentLayout;
	}

	/** The comment's field. */
	public static EditText getCommentEdit(WeShopEvaluationView view) {
		return view.commentEdit;
	}

	/** How many characters are left. */
	public static TextView getCountView(WeShopEvaluationView view) {
		return view.countView;
	}

	/** The handler of the main thread. */
	public static Handler getUiHandler(WeShopEvaluationView view) {
		return view.uiHandler;
	}

	/** The keyboard's manager. */
	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		return view.inputManager;
	}

	/** The picked pictures, the add-photo tile last. */
	public static ArrayList<EvaluationItem> getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	/** Sets the picked pictures. */
	public static void setSelectedPics(WeShopEvaluationView view, ArrayList<EvaluationItem> pics) {
		view.selectedPics = pics;
	}

	/** The adapter of the grid of picked pictures; null before any is picked. */
	public static EvaluationAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	/** Sets the adapter of the grid of picked pictures. */
	public static void setPicAdapter(WeShopEvaluationView view, EvaluationAdapter adapter) {
		view.picAdapter = adapter;
	}

	/** The server's answers to the pictures' uploads, null for a failed one. */
	public static ArrayList<UploadResult> getUploadedPics(WeShopEvaluationView view) {
		return view.uploadedPics;
	}

	/** The device's album as one group of pictures; empty when it has none. */
	public static ArrayList<PicGroup> getCoverList(WeShopEvaluationView view) {
		return view.coverList;
	}

	/** The file of the album's picture mediaId. */
	public static String getImagePath(WeShopEvaluationView view, String mediaId) {
		return ImageLoader.localImagePath(view.activity, mediaId);
	}
}
