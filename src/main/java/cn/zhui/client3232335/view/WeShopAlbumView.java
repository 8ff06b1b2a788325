package cn.zhui.client3232335.view;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3232335.BaseActivity;
import cn.zhui.client3232335.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter2;
import unnamed.AlbumDoneClickListener;
import unnamed.AlbumGridAdapter;
import unnamed.EvaluationItem;
import unnamed.PicGroup;

/**
 * The device's album for an evaluation: a grid of its pictures, the camera first, whose taps
 * pick up to nine; the picked ones show in a strip below, where a tap takes one out.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener {
	private BaseActivity activity;
	/** The picked pictures, the add-photo tile last. */
	private ArrayList<EvaluationItem> selected;
	private int selectedCount;
	private String cameraPath;
	private final GridView grid;
	private final GridView strip;
	private final TextView counter;
	private AlbumGridAdapter gridAdapter;
	private AlbumAdapter2 stripAdapter;
	private final Animation shake;

	public WeShopAlbumView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_album, this);
		grid = (GridView) findViewById(R.id.album_grid);
		strip = (GridView) findViewById(R.id.album_selected);
		counter = (TextView) findViewById(R.id.album_counter);
		shake = new TranslateAnimation(0, 10, 0, 0);
		shake.setDuration(500);
		shake.setInterpolator(new CycleInterpolator(3));
	}

	/** Shows the pictures of album, those of selected (the add-photo tile last) picked. */
	public void init(BaseActivity activity, PicGroup album, ArrayList<EvaluationItem> selected) {
		this.activity = activity;
		this.selected = selected != null ? selected : new ArrayList<EvaluationItem>();
		if (this.selected.isEmpty())
			this.selected.add(new EvaluationItem("", 3));
		activity.setTitleBar(activity.getString(R.string.album_title), null);
		activity.addActivityResultListener(this);
		gridAdapter = new AlbumGridAdapter(this);
		for (int i = 0; i < album.items.size(); i++) {
			gridAdapter.mediaIds.add(album.items.get(i).id);
			boolean picked = false;
			for (EvaluationItem item : this.selected)
				picked |= item.mediaId.equals("" + album.items.get(i).id);
			gridAdapter.picked.add(picked);
		}
		grid.setAdapter(gridAdapter);
		stripAdapter = new AlbumAdapter2(this);
		strip.setAdapter(stripAdapter);
		setSelectedCount(this, stripAdapter.getCount());
		counter.setText(stripAdapter.getCount() + "/9");
		findViewById(R.id.album_done).setOnClickListener(new AlbumDoneClickListener(this));
	}

	/** A picture taken by the camera joins the album, picked. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 50001 || resultCode != Activity.RESULT_OK || selected.size() >= 10)
			return;
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, cameraPath);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (uri == null)
			return;
		long id = ContentUris.parseId(uri);
		gridAdapter.mediaIds.add(0, id);
		gridAdapter.picked.add(0, true);
		pick(this, "" + id);
	}

	/** Adds picture mediaId to the picked ones of view, before the add-photo tile. */
	public static void pick(WeShopAlbumView view, String mediaId) {
		view.selected.add(view.selected.size() - 1, new EvaluationItem(mediaId, 1));
		setSelectedCount(view, view.stripAdapter.getCount());
		view.counter.setText(view.stripAdapter.getCount() + "/9");
		view.stripAdapter.notifyDataSetChanged();
		view.gridAdapter.notifyDataSetChanged();
	}

	/** The screen that view is shown in. */
	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	/** Sets how many pictures are picked. */
	public static void setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
	}

	/** The picked pictures, the add-photo tile last. */
	public static ArrayList<EvaluationItem> getSelected(WeShopAlbumView view) {
		return view.selected;
	}

	/** Sets the file that the camera writes its picture to. */
	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	/** The file that the camera writes its picture to. */
	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	/** The counter of picked pictures, "n/9". */
	public static TextView getCounter(WeShopAlbumView view) {
		return view.counter;
	}

	/** The adapter of the strip of picked pictures. */
	public static AlbumAdapter2 getStripAdapter(WeShopAlbumView view) {
		return view.stripAdapter;
	}

	/** The adapter of the album's grid, with its pictures' mediaIds and their picked flags. */
	public static AlbumGridAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	/** The shake that tells that nine pictures are picked. */
	public static Animation getShake(WeShopAlbumView view) {
		return view.shake;
	}

	/** The strip of picked pictures. */
	public static View getStrip(WeShopAlbumView view) {
		return view.strip;
	}
}
