/*
 * Robolectric tests for the order review form: its character counter, picking photos from the
 * album screen or the camera, uploading them, and submitting the review to the test server. The
 * Album content provider stands in for the device's media store under the authority "media";
 * before each test it is reset to two copies of one drawable, and pictures the camera adds are
 * appended to it. pickAndUpload carries the album's result back to the form screen by hand and
 * waits for the uploads to end; tests then check the form's adapter entries and the server's
 * UploadedPics and Orders.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.finishStart;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.launch;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import cn.zhui.client3232335.view.WeShopAlbumView;
import cn.zhui.client3232335.view.WeShopEvaluationView;
import unnamed.ActionLauncher;
import unnamed.EvaluationAdapter;

@RunWith(RobolectricTestRunner.class)
public class WsEvaluationTest extends AppTestBase {
	/**
	 * A real png from the resources, used as every album file and copied as the camera's photo.
	 */
	private static final File PICTURE = new File("src/main/res/drawable/selectpictures.png");

	/** The device's album: pictures with their files; new ones join it. */
	public static class Album extends ContentProvider {
		/**
		 * Static, so it is shared by every provider instance and must be cleared before each test;
		 * the file at index i-1 has id i.
		 */
		static final ArrayList<String> files = new ArrayList<String>();

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Rows come newest first, so with two files the ids are 2 and then 1; a selection
			// argument keeps only the row whose id equals it, and the first projected column
			// decides whether a row holds the id or the path.
			for (int i = files.size(); i > 0; i--)
				if (args == null || args[0].equals("" + i))
					cursor.addRow(projection[0].equals(MediaStore.Images.Media._ID) ? new Object[] { (long) i } : new Object[] { files.get(i - 1) });
			return cursor;
		}

		public Uri insert(Uri uri, ContentValues values) {
			files.add(values.getAsString(MediaStore.Images.Media.DATA));
			// The new file's id is the new size, so a third file gets id 3, matching the numbering
			// in query.
			return ContentUris.withAppendedId(uri, files.size());
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}

		public String getType(Uri uri) {
			return "image/png";
		}
	}

	@Before
	public void album() throws Exception {
		Album.files.clear();
		Album.files.add(PICTURE.getAbsolutePath());
		Album.files.add(PICTURE.getAbsolutePath());
		Robolectric.setupContentProvider(Album.class, "media");
		// Mounted storage is needed for the camera file path under the external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private void logIn() throws Exception {
		server.data.getJSONObject("Sessions").put("s1", "carol");
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
	}

	private WeShopEvaluationView form;
	private BaseActivity screen;

	private void openForm() {
		screen = open("Review my order");
		form = (WeShopEvaluationView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
	}

	/** Opens the album from the form. */
	private WeShopAlbumView openAlbum() {
		WeShopEvaluationView.getSinglePicView(form).performClick();
		BaseActivity album = next(screen, BaseActivity.class);
		return (WeShopAlbumView) ((ViewGroup) album.findViewById(R.id.content)).getChildAt(0);
	}

	private static void tap(android.widget.BaseAdapter adapter, int position) {
		// Builds a row with no convertView or parent, clicks it, then runs the posted work.
		adapter.getView(position, null, null).performClick();
		idle();
	}

	/** Closes album with its picks and waits for their uploads to end. */
	private EvaluationAdapter pickAndUpload(WeShopAlbumView album) {
		WeShopAlbumView.getActivity(album).findViewById(R.id.album_done).performClick();
		// Album's done button finishes with code 50000, and its result intent is delivered to the
		// form screen directly under ActionLauncher.REQUEST_CODE.
		assertEquals(50000, shadowOf(WeShopAlbumView.getActivity(album)).getResultCode());
		screen.onActivityResult(ActionLauncher.REQUEST_CODE, 50000, shadowOf(WeShopAlbumView.getActivity(album)).getResultIntent());
		EvaluationAdapter pics = WeShopEvaluationView.getPicAdapter(form);
		until(() -> {
			// Skips the adapter's last entry; with two picks getCount is 3, so only entries 0 and
			// 1 are checked, each waiting for progress 100 or a failure.
			for (int i = 0; i < pics.getCount() - 1; i++)
				if (pics.getEntry(i).progress != 100 && pics.getEntry(i).failed == 0)
					return false;
			return true;
		});
		return pics;
	}

	private int orderState() throws Exception {
		// State of the reviewed order, the fifth in Orders: 6 before the review and 8 after it.
		return server.data.getJSONArray("Orders").getJSONObject(4).getInt("State");
	}

	@Test
	public void formCountsCharactersAndPicksFromAlbumAndCamera() throws Exception {
		logIn();
		openForm();
		WeShopEvaluationView.getCommentEdit(form).setText("Lovely cups");
		// "Lovely cups" has 11 characters, and 129 are left, so the limit is 140.
		assertEquals("129 characters left", WeShopEvaluationView.getCountView(form).getText().toString());
		WeShopAlbumView album = openAlbum();
		// Grid position 0 starts the camera and position 1 is the newest album photo, id 2.
		tap(WeShopAlbumView.getGridAdapter(album), 1);
		File camera = new File(Environment.getExternalStorageDirectory(), "Android/data/" + phoneGap.getPackageName() + "/files/camera.jpg");
		tap(WeShopAlbumView.getGridAdapter(album), 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(WeShopAlbumView.getActivity(album)).getNextStartedActivityForResult().intent.getAction());
		Files.copy(PICTURE.toPath(), camera.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The camera result with code 50001 adds the photo to the album as the third file and
		// picks it, giving 2/9.
		WeShopAlbumView.getActivity(album).onActivityResult(50001, Activity.RESULT_OK, null);
		assertEquals("2/9", WeShopAlbumView.getCounter(album).getText().toString());
		assertEquals(camera.getAbsolutePath(), Album.files.get(2));
		EvaluationAdapter pics = pickAndUpload(album);
		assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(form).getVisibility());
		assertEquals(View.GONE, WeShopEvaluationView.getSinglePicView(form).getVisibility());
		assertEquals(3, pics.getCount());
		// The picks carry their album ids: "2" for grid position 1 and "3" for the camera photo.
		assertEquals("2", pics.getEntry(0).mediaId);
		assertEquals("3", pics.getEntry(1).mediaId);
	}

	@Test
	public void uploadsAreKeptWithTheirIds() throws Exception {
		logIn();
		openForm();
		WeShopAlbumView album = openAlbum();
		tap(WeShopAlbumView.getGridAdapter(album), 1);
		tap(WeShopAlbumView.getGridAdapter(album), 2);
		int pools = poolThreads();
		EvaluationAdapter pics = pickAndUpload(album);
		assertEquals(100, pics.getEntry(0).progress);
		// each upload's pool ends with it
		until(() -> poolThreads() <= pools);
		assertEquals(2, server.data.getJSONArray("UploadedPics").length());
		assertEquals("carol", server.data.getJSONArray("UploadedPics").getJSONObject(0).getString("User"));
		assertEquals(1 + 2, WeShopEvaluationView.getUploadedPics(form).get(0).items.get(0).id + WeShopEvaluationView.getUploadedPics(form).get(1).items.get(0).id);
	}

	/** A refused upload leaves its photo failed, holds the submission back, and can be removed. */
	@Test
	public void refusedUploadBlocksSubmitUntilRemoved() throws Exception {
		// Not logged in, so the upload is refused; the photo stays failed with progress 0,
		// submitting only shows the uploading toast, and deleting the tile makes the form ready
		// again.
		openForm();
		WeShopAlbumView album = openAlbum();
		tap(WeShopAlbumView.getGridAdapter(album), 1);
		EvaluationAdapter pics = pickAndUpload(album);
		Thread.sleep(300);
		idle();
		assertEquals(1, pics.getEntry(0).failed);
		// no result is kept for it, and it does not show as uploaded
		assertEquals(0, pics.getEntry(0).progress);
		assertTrue(WeShopEvaluationView.getUploadedPics(form).isEmpty());
		View tile = pics.getView(0, null, WeShopEvaluationView.getPicGrid(form));
		assertEquals(View.VISIBLE, tile.findViewById(R.id.figure_delete_pic).getVisibility());
		screen.findViewById(R.id.evaluation_submit).performClick();
		assertEquals(screen.getString(R.string.evaluation_uploading), ShadowToast.getTextOfLatestToast());
		tile.findViewById(R.id.figure_delete_pic).performClick();
		assertEquals(1, pics.getCount());
		assertEquals(View.VISIBLE, WeShopEvaluationView.getSinglePicView(form).getVisibility());
		assertTrue(WeShopEvaluationView.isReady(form));
		assertTrue(WeShopEvaluationView.getUploadedPics(form).isEmpty());
	}

	@Test
	public void submitWithPhotosOnlyStoresDefaultTextAndCloses() throws Exception {
		logIn();
		openForm();
		WeShopAlbumView album = openAlbum();
		tap(WeShopAlbumView.getGridAdapter(album), 1);
		pickAndUpload(album);
		screen.findViewById(R.id.evaluation_submit).performClick();
		until(screen::isFinishing);
		// A review with only a photo finishes with 60235, sets the order state to 8, stores the
		// default text and keeps picture id 1.
		assertEquals(60235, shadowOf(screen).getResultCode());
		assertEquals(8, orderState());
		JSONObject evaluation = server.data.getJSONArray("Orders").getJSONObject(4).getJSONObject("Evaluation");
		assertEquals(screen.getString(R.string.evaluation_default_text), evaluation.getString("Content"));
		assertEquals(1, evaluation.getJSONArray("PicIDs").getInt(0));
	}

	@Test
	public void submitThroughApiClosesWith222() throws Exception {
		// Turns on UseApi for the review entry and relaunches the app so that the start data is
		// read again; that path finishes with 222.
		server.data.getJSONObject("Startup").getJSONArray("Items").getJSONObject(last()).put("UseApi", true);
		phoneGap = launch(server);
		finishStart(phoneGap);
		logIn();
		openForm();
		WeShopEvaluationView.getCommentEdit(form).setText("Fine tea");
		screen.findViewById(R.id.evaluation_submit).performClick();
		until(screen::isFinishing);
		assertEquals(222, shadowOf(screen).getResultCode());
		assertEquals("Fine tea", server.data.getJSONArray("Orders").getJSONObject(4).getJSONObject("Evaluation").getString("Content"));
	}

	/** The main view's entry that opens the evaluation. */
	private int last() throws Exception {
		org.json.JSONArray items = server.data.getJSONObject("Startup").getJSONArray("Items");
		// The loop has no bound; if no entry has the title, getJSONObject throws when the index
		// runs past the end.
		for (int i = 0;; i++)
			if (items.getJSONObject(i).optString("Title").equals("Review my order"))
				return i;
	}

	/** A refusal (an empty evaluation, then a reviewed order) and a failed call show their message. */
	@Test
	public void refusalAndErrorShowTheirMessage() throws Exception {
		logIn();
		openForm();
		screen.findViewById(R.id.evaluation_submit).performClick();
		assertEquals("Write something first.", ((TextView) dialogAfter(null).findViewById(android.R.id.message)).getText().toString());
		// An empty review is refused and the order stays at 6; with the server stopped, a review
		// with text shows a new dialog and the screen stays open.
		assertEquals(6, orderState());
		server.stop();
		WeShopEvaluationView.getCommentEdit(form).setText("Good");
		android.app.AlertDialog first = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		screen.findViewById(R.id.evaluation_submit).performClick();
		assertTrue(dialogAfter(first).isShowing());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void albumListsPhotosAndDeletingClearsSelection() throws Exception {
		logIn();
		openForm();
		WeShopAlbumView album = openAlbum();
		// Three grid entries for two files: the camera entry at position 0, then the photos.
		assertEquals(3, WeShopAlbumView.getGridAdapter(album).getCount());
		tap(WeShopAlbumView.getGridAdapter(album), 1);
		tap(WeShopAlbumView.getGridAdapter(album), 2);
		assertEquals("2/9", WeShopAlbumView.getCounter(album).getText().toString());
		assertEquals(View.VISIBLE, WeShopAlbumView.getGridAdapter(album).getView(1, null, null).findViewById(R.id.album_grid_check).getVisibility());
		// Tapping the strip's first pick unpicks it: picked indices are offset by one from grid
		// positions, so picked.get(0) is grid row 1, whose check hides, while picked.get(1) stays
		// set.
		tap(WeShopAlbumView.getStripAdapter(album), 0);
		assertEquals("1/9", WeShopAlbumView.getCounter(album).getText().toString());
		assertFalse(WeShopAlbumView.getGridAdapter(album).picked.get(0));
		assertEquals(View.GONE, WeShopAlbumView.getGridAdapter(album).getView(1, null, null).findViewById(R.id.album_grid_check).getVisibility());
		assertTrue(WeShopAlbumView.getGridAdapter(album).picked.get(1));
	}
}
