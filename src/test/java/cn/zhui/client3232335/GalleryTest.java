/*
 * Robolectric tests for the gallery view and the full-height list view, run against the local test
 * server. Each test opens a screen, waits with until for the adapter to reach an expected state,
 * and uses server.hits on the list path to prove how many pages were requested. Failure cases are
 * set up by editing or removing the stored list data before the next load.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3232335.view.CListFullView;
import cn.zhui.client3232335.view.CListGalleryView;
import cn.zhui.client3232335.view.ModulePageView;
import unnamed.BannerItem;
import unnamed.GalleryBannerAdapter;
import unnamed.GalleryImageAdapter;
import unnamed.SimpleTextAdapter;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppTestBase {
	/**
	 * The request path counted to measure list loads.
	 */
	private static final String LIST = "/list/List.json";

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the server's stored data for one list. Edits to it take effect on the next request.
	 */
	private JSONObject list(String id) throws Exception {
		return server.data.getJSONObject("Lists").getJSONObject(id);
	}

	@Test
	public void galleryShowsImagesAndBannersPagesOnItsLastEntrySwitchesOnAnImageAndReloadsForATab() {
		BaseActivity albums = open("Photo gallery");
		CListGalleryView view = find(albums.content, CListGalleryView.class);
		Gallery items = CListGalleryView.getGallery(view);
		// The first load shows the album covers: three entries through GalleryImageAdapter.
		until(() -> items.getAdapter() instanceof GalleryImageAdapter && items.getAdapter().getCount() == 3);
		assertEquals("Albums", text(albums.getWindow().getDecorView(), R.id.title_text));
		ImageView cover = (ImageView) items.getAdapter().getView(0, null, items);
		// Each cover bitmap is scaled to the gallery's image width.
		until(() -> ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == CListGalleryView.getImageWidth(view));

		cover.performClick();
		// Clicking a cover loads that album. The gallery switches to GalleryBannerAdapter and
		// records the album's action parameter, ID=album_sea.
		until(() -> items.getAdapter() instanceof GalleryBannerAdapter && items.getAdapter().getCount() == 3 && !CListGalleryView.isLoading(view));
		assertEquals("ID=album_sea", CListGalleryView.getActionItem(view).actionParam);
		assertEquals("Beach at dawn", text(items.getAdapter().getView(0, null, items), R.id.item_title));
		// Entry 1 is a goods card, so it shows a title and a formatted price instead of a plain
		// item title.
		View card = items.getAdapter().getView(1, null, items);
		assertEquals("Sailing boat print", text(card, R.id.goods_title));
		assertEquals("¥12.50", text(card, R.id.goods_price));

		// Selecting the last entry (index 2 of 3) loads the next page, which grows the list to 5.
		// That gives three requests in all: the albums, the album's first page and its next page.
		items.setSelection(2);
		until(() -> items.getAdapter().getCount() == 5 && !CListGalleryView.isLoading(view));
		assertEquals(3, server.hits(LIST));

		ListView tabs = (ListView) view.findViewById(R.id.gallery_tabs);
		// Clicking tab 1 reloads the gallery with that tab's two items. It also records index 1
		// and gives the tab the selected text color.
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.category_title).performClick();
		until(() -> items.getAdapter().getCount() == 2 && !CListGalleryView.isLoading(view));
		assertEquals("Sailing boat", ((BannerItem) items.getAdapter().getItem(0)).title);
		assertEquals(1, CListGalleryView.getSelectedIndex(view));
		TextView boats = (TextView) tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.category_title);
		assertEquals(albums.getResources().getColor(R.color.category_text_selected), boats.getCurrentTextColor());
	}

	@Test
	public void galleryFailedStatusOffersItsActionsAndReloadAndALoadThatThrowsOffersRetryAndLeave() throws Exception {
		// The failure is set before the screen opens, so the very first load already shows the
		// dialog. It holds the single action followed by reload.
		list("albums").put("StatusInfo", new JSONObject(
				"{Success:false,Message:'Closed today',Actions:[{ActionType:1,Title:'About us',ApiPath:'/module/Module.json',ActionParam:'ID=2'}]}"));
		BaseActivity albums = open("Photo gallery");
		AlertDialog closed = dialogAfter(null);
		assertEquals("Closed today", shadowOf(closed).getTitle());
		assertEquals(2, shadowOf(closed).getItems().length);
		assertEquals(albums.getString(R.string.reload), shadowOf(closed).getItems()[1]);
		// Item 0 runs the About us action, which opens a module page.
		shadowOf(closed).clickOnItem(0);
		BaseActivity about = next(albums, BaseActivity.class);
		until(() -> find(about.content, ModulePageView.class) != null);

		// Removing the list makes the next request fail outright instead of returning a failed
		// status.
		server.data.getJSONObject("Lists").remove("albums");
		shadowOf(closed).clickOnItem(1);
		AlertDialog error = dialogAfter(closed);
		assertEquals(2, server.hits(LIST));
		// The positive button retries the load, which fails again and shows a new dialog after a
		// third request. The negative button then closes the screen.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog again = dialogAfter(error);
		assertEquals(3, server.hits(LIST));
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(albums.isFinishing());
	}

	private static void scrollToEnd(ListView rows) {
		// getCount() is read on every pass, so rows appended during the scroll extend the loop.
		for (int i = 0; i < rows.getCount(); i++)
			rows.scrollListBy(rows.getHeight());
	}

	/** Drags rows down from its top by 300 px. */
	private static void pull(ListView rows) {
		// All three events share one down time, so they form a single gesture that drags from y 10
		// to y 310.
		long now = SystemClock.uptimeMillis();
		rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 310, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 310, 0));
	}

	@Test
	public void fullListLoadsPagesAtItsEndReloadsWhenPulledAndShowsAFailedLoadsMessageAsItsRow() throws Exception {
		BaseActivity articles = open("All articles");
		CListFullView view = find(articles.content, CListFullView.class);
		ListView rows = CListFullView.getListView(view);
		// The first page holds 6 rows.
		until(() -> rows.getAdapter() != null && rows.getCount() == 6 && !CListFullView.isLoading(view));
		assertEquals("All articles", text(articles.getWindow().getDecorView(), R.id.title_text));
		// The two scrolls to the end load pages that bring the count to 12 and then 14.
		for (int count = 12; count <= 14; count += 2) {
			scrollToEnd(rows);
			int expected = count;
			until(() -> rows.getCount() == expected && !CListFullView.isLoading(view));
		}
		// The stored position is reset to -1 before one more scroll to the end. The hit count
		// still stays at 3, one request per page already loaded.
		CListFullView.setLastPosition(view, -1);
		scrollToEnd(rows);
		idle();
		assertEquals(3, server.hits(LIST));

		list("articles").getJSONArray("Banners").getJSONObject(0).put("Title", "Article 1, revised");
		rows.setSelection(0);
		idle();
		// A pull from the top reloads the first page. The count is back to 6 and the edited title
		// shows.
		pull(rows);
		until(() -> rows.getCount() == 6 && !CListFullView.isLoading(view));
		assertEquals("Article 1, revised", ((BannerItem) rows.getAdapter().getItem(0)).title);

		list("articles").put("StatusInfo", new JSONObject("{Success:false,Message:'The articles are being updated.'}"));
		pull(rows);
		// A failed status replaces the list with one SimpleTextAdapter row that shows the server's
		// message.
		until(() -> rows.getAdapter() instanceof SimpleTextAdapter);
		assertEquals(1, rows.getCount());
		assertEquals("The articles are being updated.", text(rows.getAdapter().getView(0, null, rows), R.id.row_text));

		server.data.getJSONObject("Lists").remove("articles");
		pull(rows);
		// A request that fails outright shows the general error dialog and leaves the list header
		// hidden.
		AlertDialog error = dialogAfter(null);
		assertEquals(articles.getString(R.string.general_error), shadowOf(error).getMessage());
		assertEquals(View.GONE, view.findViewById(R.id.full_list_header).getVisibility());
	}
}
