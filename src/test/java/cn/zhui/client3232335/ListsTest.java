/*
 * Robolectric tests for the list, grid, image-and-text grid and shake views. Each test opens a
 * screen by its entry title, waits with until for the adapter counts to settle, and checks paging
 * through the number of requests made on the list path. Tests edit or remove the server's stored
 * data to bring about failed statuses, failed loads and changed content on the next request.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client3232335.view.CListGridImgTxtView;
import cn.zhui.client3232335.view.CListGridView;
import cn.zhui.client3232335.view.CListView;
import cn.zhui.client3232335.view.CShakeView;
import cn.zhui.client3232335.view.ModulePageView;
import unnamed.ActionLauncher;
import unnamed.BannerItem;
import unnamed.GridImageAdapter;
import unnamed.GridThumbAdapter;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTestBase {
	private static final String LIST = "/list/List.json";

	/**
	 * Waits until the opened screen holds a ModulePageView, then returns that page's text.
	 */
	private static String pageText(BaseActivity activity) {
		until(() -> find(activity.content, ModulePageView.class) != null);
		return ModulePageView.getTextView(find(activity.content, ModulePageView.class)).getText().toString();
	}

	private static void scrollToEnd(ListView rows) {
		// The count is read on each pass, so rows appended while scrolling lengthen the loop.
		for (int i = 0; i < rows.getCount(); i++)
			rows.scrollListBy(rows.getHeight());
	}

	@Test
	public void listLoadsPagesAsItScrollsGoesHomeAndReloadsAfterAResult() throws Exception {
		BaseActivity books = open("Books");
		CListView view = find(books.content, CListView.class);
		ListView rows = find(view, ListView.class);
		// The first page brings 8 rows.
		until(() -> CListView.getListAdapter(view).getCount() == 8);
		assertEquals("Our books", ((TextView) books.findViewById(R.id.title_text)).getText().toString());
		// Scrolling to the end loads pages that bring the count to 16 and then 20.
		for (int count = 16; count <= 20; count += 4) {
			scrollToEnd(rows);
			int expected = count;
			until(() -> CListView.getListAdapter(view).getCount() == expected && !CListView.isLoading(view));
		}
		// With the last item reset to -1, a further scroll to the end still makes no request, so
		// the hit count stays at three pages.
		CListView.setLastItem(view, -1);
		scrollToEnd(rows);
		idle();
		assertEquals(3, server.hits(LIST));

		// The home button starts main with CLEAR_TOP and SINGLE_TOP set together.
		view.findViewById(R.id.list_home).performClick();
		Intent home = shadowOf(books).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		rows.performItemClick(rows.getChildAt(0), 0, 0);
		// the home button's start stays in the queue of starts under request code -1
		until(() -> shadowOf(books).peekNextStartedActivityForResult().requestCode == ActionLauncher.REQUEST_CODE);
		// The title is edited before the result arrives. An OK result makes the list reload its
		// first page, which shows the new title.
		server.data.getJSONObject("Lists").getJSONObject("books").getJSONArray("Banners").getJSONObject(0).put("Title", "Dune, new edition");
		shadowOf(books).receiveResult(new Intent(books, BaseActivity.class), android.app.Activity.RESULT_OK, null);
		until(() -> CListView.getListAdapter(view).getCount() == 8);
		assertEquals("Dune, new edition", ((BannerItem) CListView.getListAdapter(view).getItem(0)).title);
	}

	@Test
	public void gridShowsCategoriesThumbnailsAndSquareBanners() {
		BaseActivity photos = open("Photos");
		CListGridView view = find(photos.content, CListGridView.class);
		GridView cells = CListGridView.getGridView(view);
		// The grid first shows three thumbnails through GridThumbAdapter, with the category list
		// visible.
		until(() -> cells.getAdapter() instanceof GridThumbAdapter && cells.getAdapter().getCount() == 3);
		ListView categories = (ListView) view.findViewById(R.id.grid_categories);
		assertEquals(View.VISIBLE, categories.getVisibility());
		TextView all = (TextView) categories.getAdapter().getView(0, null, categories).findViewById(R.id.category_title);
		TextView nature = (TextView) categories.getAdapter().getView(1, null, categories).findViewById(R.id.category_title);
		// Category 0 starts selected, and the others use the normal text color.
		assertEquals(photos.getResources().getColor(R.color.category_text_selected), all.getCurrentTextColor());
		assertEquals(photos.getResources().getColor(R.color.category_text), nature.getCurrentTextColor());
		View natureIcon = ((View) nature.getParent()).findViewById(R.id.category_icon);
		// The category's icon comes from the resource category_icon_10.
		assertEquals(R.drawable.category_icon_10, shadowOf(((android.widget.ImageView) natureIcon).getDrawable()).getCreatedFromResId());

		// Clicking a category reloads the grid with its two cells and moves the selection to index
		// 1.
		nature.performClick();
		until(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 2 && !photos.isFinishing());
		assertEquals(1, CListGridView.getSelectedIndex(view));
		TextView natureAgain = (TextView) categories.getAdapter().getView(1, null, categories).findViewById(R.id.category_title);
		assertEquals(photos.getResources().getColor(R.color.category_text_selected), natureAgain.getCurrentTextColor());

		// Clicking a thumbnail switches the grid to GridImageAdapter. Its cells are square, with
		// both sides equal to getCellSize.
		cells.getAdapter().getView(0, null, cells).performClick();
		until(() -> cells.getAdapter() instanceof GridImageAdapter);
		assertEquals(2, cells.getAdapter().getCount());
		View cell = cells.getAdapter().getView(0, null, cells);
		assertEquals(CListGridView.getCellSize(view), cell.getLayoutParams().width);
		assertEquals(CListGridView.getCellSize(view), cell.getLayoutParams().height);
		cell.performClick();
		assertEquals("We sell books and music.", pageText(next(photos, BaseActivity.class)));
	}

	@Test
	public void gridFailedStatusOffersItsActionsThenLoadsMoreWhileNotAtTheEnd() throws Exception {
		// The failed status has IsEnd false, so load more is offered at index 1, after the single
		// action.
		server.data.getJSONObject("Lists").getJSONObject("photos").put("StatusInfo", new JSONObject(
				"{Success:false,Message:'Closed today',IsEnd:false,Actions:[{ActionType:1,Title:'About us',ApiPath:'/module/Module.json',ActionParam:'ID=2'}]}"));
		BaseActivity photos = open("Photos");
		AlertDialog closed = dialogAfter(null);
		assertEquals("Closed today", shadowOf(closed).getTitle());
		assertEquals(photos.getString(R.string.load_more), shadowOf(closed).getItems()[1]);
		// Load more makes a second request. The status still fails, so a new dialog is shown.
		shadowOf(closed).clickOnItem(1);
		AlertDialog again = dialogAfter(closed);
		assertEquals(2, server.hits(LIST));

		// Once IsEnd is true, the dialog's entry at index 1 makes no further request, and the
		// count stays at 3.
		server.data.getJSONObject("Lists").getJSONObject("photos").getJSONObject("StatusInfo").put("IsEnd", true);
		shadowOf(again).clickOnItem(1);
		AlertDialog atEnd = dialogAfter(again);
		shadowOf(atEnd).clickOnItem(1);
		idle();
		assertEquals(3, server.hits(LIST));
		// The action at index 0 still opens its page.
		shadowOf(atEnd).clickOnItem(0);
		assertEquals("We sell books and music.", pageText(next(photos, BaseActivity.class)));
	}

	@Test
	public void gridLoadThatFailsOffersRetryOfTheSamePageAndLeave() throws Exception {
		server.data.getJSONObject("Lists").remove("photos");
		BaseActivity photos = open("Photos");
		AlertDialog error = dialogAfter(null);
		// The retry asks for the same page again, so the page index is still 1 after two requests.
		// The negative button closes the screen.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog again = dialogAfter(error);
		assertEquals(2, server.hits(LIST));
		assertEquals(1, CListGridView.getPageIndex(find(photos.content, CListGridView.class)));
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(photos.isFinishing());
	}

	@Test
	public void imageAndTextGridShowsItsItemsAndRunsTheirActions() {
		BaseActivity gifts = open("Gift ideas");
		CListGridImgTxtView view = find(gifts.content, CListGridImgTxtView.class);
		GridView grid = find(view, GridView.class);
		// The image-and-text grid shows six items.
		until(() -> grid.getAdapter().getCount() == 6);
		View first = grid.getAdapter().getView(0, null, grid);
		assertEquals("Gift 1", ((TextView) first.findViewById(R.id.img_txt_title)).getText().toString());
		grid.performItemClick(first, 0, 0);
		assertEquals("We sell books and music.", pageText(next(gifts, BaseActivity.class)));
	}

	private void shake(SensorManager sensors, Sensor accelerometer) {
		// A reading of 25 on the y axis, well above the 9.8 of gravity, is sent to every
		// registered listener.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, 25f, 9.8f }).build());
	}

	@Test
	public void shakeFetchesAResultThatLaunchesItsFirstActionAndAFailureOnlyCancels() throws Exception {
		SensorManager sensors = (SensorManager) phoneGap.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before the shake screen is opened.
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity shakeScreen = open("Shake");
		CShakeView view = find(shakeScreen.content, CShakeView.class);
		View result = view.findViewById(R.id.shake_result);
		// The result panel stays hidden until a shake brings back a result.
		assertEquals(View.GONE, result.getVisibility());
		shake(sensors, accelerometer);
		until(() -> result.getVisibility() == View.VISIBLE);
		assertEquals("A free bookmark", ((TextView) view.findViewById(R.id.shake_result_title)).getText().toString());
		// Clicking the result runs its first action, which opens a module page.
		result.performClick();
		assertEquals("We sell books and music.", pageText(next(shakeScreen, BaseActivity.class)));

		// With the shake data removed, the next shake fails. The dialog offers only the negative
		// button, which just closes it.
		server.data.getJSONObject("Shakes").remove("1");
		shake(sensors, accelerometer);
		AlertDialog failed = dialogAfter(null);
		assertEquals(shakeScreen.getString(R.string.shake_failed), shadowOf(failed).getMessage());
		assertFalse(failed.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
		failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(failed.isShowing());
	}
}
