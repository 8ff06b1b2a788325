/*
 * Robolectric tests of the media screens: the picture viewer and its popup menu, the
 * single-picture dialog, the album gallery, and the music player. Each test opens its screen from
 * the start activity through `open`, which clicks a named entry and returns the activity it
 * launched. Server-side cases change `server.data` before opening. The album test relaunches the
 * app first because it edits the startup items.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends AppTestBase {

	/**
	 * Clicks the named entry on the start activity and returns the activity of the given type that
	 * it started.
	 */
	private <T extends android.app.Activity> T open(String entry, Class<T> type) {
		clickEntry(phoneGap, entry);
		return next(phoneGap, type);
	}

	@Test
	public void viewerShowsItsPageAndRunsItsMenu() {
		ImageViewerActivity viewer = open("Picture viewer", ImageViewerActivity.class);
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		// The viewer loads the server's Viewer page for source 7 and installs a chrome client.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url() + "/media/Viewer.html?SourceID=7"));
		assertTrue(shadowOf(web).getWebChromeClient() != null);
		viewer.findViewById(R.id.viewer_menu).performClick();
		assertEquals(View.VISIBLE, viewer.popupMenu.getVisibility());
		// A touch anywhere on the web view closes an open popup menu.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, viewer.popupMenu.getVisibility());
		viewer.findViewById(R.id.viewer_menu).performClick();
		ListView rows = viewer.popupMenu;
		assertEquals(2, rows.getAdapter().getCount());
		// Row 0 goes back to `main` with `CLEAR_TOP | SINGLE_TOP`, reusing the existing start
		// screen rather than stacking a new one.
		rows.getAdapter().getView(0, null, rows).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		// Row 1 loads a module page from the server, so its activity starts asynchronously and the
		// test waits for it.
		rows.getAdapter().getView(1, null, rows).performClick();
		until(() -> shadowOf(viewer).peekNextStartedActivity() != null);
		assertTrue(next(viewer, BaseActivity.class).getIntent().hasExtra("ModulePage"));
		viewer.findViewById(R.id.viewer_back).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void viewerOfAnUnknownSourceShowsTheServersMessage() throws Exception {
		// Without source 7 in the data, the menu's second row gets the server's error message as a
		// dialog.
		server.data.getJSONObject("SourceEntries").remove("7");
		ImageViewerActivity viewer = open("Picture viewer", ImageViewerActivity.class);
		viewer.findViewById(R.id.viewer_menu).performClick();
		viewer.popupMenu.getAdapter().getView(1, null, viewer.popupMenu).performClick();
		assertEquals("There is no such picture.", shadowOf(dialogAfter(null)).getMessage());
	}

	@Test
	public void imageDialogShowsTheImageAndPassesItsSourceOn() {
		ImageViewDialogActivity dialog = open("Picture", ImageViewDialogActivity.class);
		// The dialog fetches its picture from the server exactly once.
		until(() -> server.hits("/media/SourceImage.png") == 1);
		android.view.ViewGroup content = (android.view.ViewGroup) dialog.findViewById(android.R.id.content);
		ImageView shown = (ImageView) content.getChildAt(0);
		until(() -> shown.getDrawable() != null);
		// Tapping the picture opens the full viewer for the same source ID and closes the dialog.
		shown.performClick();
		Intent viewer = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("7", viewer.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void albumCounterFollowsTheSelection() throws Exception {
		// a picture without a path shows as an empty item
		org.json.JSONArray items = server.data.getJSONObject("Startup").getJSONArray("Items");
		// The "||" between two paths leaves an empty middle entry, so the gallery holds three
		// items.
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).optString("Title").equals("Album"))
				items.getJSONObject(i).put("ActionParam", "/img/a.png?c=cc3333||/img/c.png?c=3333cc");
		// Relaunches the app so the start screen reads the edited startup items.
		phoneGap = StartApp.launch(server);
		StartApp.finishStart(phoneGap);
		AlbumActivity album = open("Album", AlbumActivity.class);
		assertEquals("1/3", AlbumActivity.getCounter(album).getText().toString());
		Gallery gallery = AlbumActivity.getGallery(album);
		assertEquals(3, gallery.getAdapter().getCount());
		assertTrue(gallery.getAdapter().getView(1, null, gallery) != null);
		// Selecting position 2 shows the 1-based counter "3/3" and makes the touch layer
		// untouchable; position 0 makes it touchable again.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		assertEquals("3/3", AlbumActivity.getCounter(album).getText().toString());
		assertFalse(album.touchLayer.isTouchable());
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 0, 0);
		assertTrue(album.touchLayer.isTouchable());
	}

	@Test
	public void mediaPlayerPlaysPausesTicksAndSeeks() {
		String url = server.url() + "/media/song.wav?s=3";
		// Registers a 120000 ms clip for the URL so the shadow player can prepare it; 120000 ms
		// shows as "2:00".
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity player = open("Music", MediaPlayerActivity.class);
		MediaPlayer media = MediaPlayerActivity.getMediaPlayer(player);
		until(() -> media.isPlaying());
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		until(() -> MediaPlayerActivity.getTimeText(player).getText().toString().endsWith(" / 2:00"));

		// Pausing swaps the button icon to `play`; a second click resumes.
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertFalse(media.isPlaying());
		assertEquals(R.drawable.play, shadowOf(MediaPlayerActivity.getPlayButton(player).getDrawable()).getCreatedFromResId());
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(media.isPlaying());

		// A user seek to 50 of the bar's range lands at half the 120000 ms clip, i.e. at least
		// 60000 ms.
		shadowOf(MediaPlayerActivity.getProgressBar(player)).getOnSeekBarChangeListener().onProgressChanged(MediaPlayerActivity.getProgressBar(player), 50, true);
		until(() -> media.getCurrentPosition() >= 60000);
		assertEquals(50, MediaPlayerActivity.getProgressBar(player).getProgress());
		player.findViewById(R.id.media_back).performClick();
		assertTrue(player.isFinishing());
	}
}
