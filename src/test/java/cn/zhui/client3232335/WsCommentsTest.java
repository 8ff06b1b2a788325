/*
 * Robolectric tests for the comment list of the tea pot item, ShopItems entry "9" on the test
 * server: paging, the own-comments toggle, refresh, replies and approvals. The view's static
 * accessors are imported as a whole, so calls such as getComments and getListView read the view's
 * state directly. logIn seeds a session and stores its key in the app's login preferences; the
 * approval test calls it halfway through, to compare the signed-out and signed-in cases. openList
 * stores the activity in screen, which the reply and refusal checks read from.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.until;
import static cn.zhui.client3232335.view.WeShopCommentListView.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3232335.view.WeShopCommentListView;
import unnamed.ActionLauncher;
import unnamed.CommentItem;

@RunWith(RobolectricTestRunner.class)
public class WsCommentsTest extends AppTestBase {
	/**
	 * Activity opened by openList, read for strings, buttons and activity results.
	 */
	private BaseActivity screen;

	private void logIn() throws Exception {
		server.data.getJSONObject("Sessions").put("s1", "alice");
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
	}

	/** Opens entry and waits for the list's first page. */
	private WeShopCommentListView openList(String entry) {
		screen = open(entry);
		WeShopCommentListView list = (WeShopCommentListView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
		// Returns once the adapter is set, so the helpers can read the list.
		until(() -> getAdapter(list) != null);
		return list;
	}

	private static List<String> contents(WeShopCommentListView list) {
		List<String> contents = new ArrayList<String>();
		for (CommentItem comment : getComments(list))
			contents.add(comment.content);
		// Comment texts in list order, taken from the view's data rather than its rows.
		return contents;
	}

	private static View row(WeShopCommentListView list, int position, int id) {
		ListView rows = getListView(list);
		// Builds a fresh row, then finds the given child view in it.
		return rows.getAdapter().getView(position, null, rows).findViewById(id);
	}

	private static void toast(String text) {
		// Waits until the latest toast carries the text.
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void listLoadsTwentyAPageTheNextAtTheEndAndTheToggleSwitchesToOwnFromPageOne() throws Exception {
		logIn();
		WeShopCommentListView list = openList("Tea pot comments");
		// The item has 23 comments, newest first, and a page holds 20.
		until(() -> getComments(list).size() == 20);
		assertEquals("Pot comment 23.", contents(list).get(0));
		// Selecting the last loaded row reaches the end and starts the second page, which brings
		// the last 3.
		getListView(list).setSelection(19);
		idle();
		until(() -> getComments(list).size() == 23);
		assertEquals("Pot comment 1.", contents(list).get(22));
		assertTrue(getListView(list).isLastPage);

		// The toggle reloads from page one with only the user's own two comments.
		getSelfToggleIcon(list).performClick();
		until(() -> getComments(list).size() == 2 && !getLoadingDialog(list).isShowing());
		assertTrue(isSelfOnly(list));
		assertEquals("[Pot comment 20., Pot comment 2.]", contents(list).toString());
		assertEquals(1, getPage(list));
		// Toggling back reloads the first page of all comments.
		getSelfToggleIcon(list).performClick();
		until(() -> getComments(list).size() == 20 && !isSelfOnly(list));
		assertEquals("Pot comment 23.", contents(list).get(0));
	}

	@Test
	public void aToggleWithoutOwnCommentsStaysOnAllAndARefusedOneShowsWhy() throws Exception {
		// signed out, the user has no comments of their own
		WeShopCommentListView list = openList("Tea pot comments");
		getSelfToggleIcon(list).performClick();
		// With no own comments the toggle gives a toast and stays on all comments, keeping the 20.
		toast(screen.getString(R.string.comment_self_empty));
		until(() -> !getLoadingDialog(list).isShowing());
		assertFalse(isSelfOnly(list));
		assertEquals(20, getComments(list).size());
		// With the item gone, the server refuses and its message is shown in a dialog.
		server.data.getJSONObject("ShopItems").remove("9");
		getSelfToggleIcon(list).performClick();
		assertEquals("This item is no longer on sale.", shadowOf(dialogAfter(null)).getMessage());
		until(() -> !getLoadingDialog(list).isShowing());
	}

	@Test
	public void aRefreshThatFindsNoCommentsEmptiesTheList() throws Exception {
		WeShopCommentListView list = openList("Tea pot approvals");
		// The server now has no comments for the item; resuming the activity reloads the list.
		server.data.getJSONObject("ShopItems").getJSONObject("9").put("Comments", new org.json.JSONArray());
		new android.app.Instrumentation().callActivityOnResume(screen);
		until(() -> getComments(list).isEmpty());
		idle();
		// the list is told, so it shows no rows
		assertEquals(getListView(list).getAdapter().getCount(), getListView(list).getCount());
	}

	@Test
	public void replyPrefixesTheNickAndThePostShowsFirstOrARefusalShowsTheMessage() throws Exception {
		WeShopCommentListView list = openList("Tea pot comments");
		EditText input = getCommentInput(list);
		row(list, 1, R.id.bd_comment_reply).performClick();
		// Reply puts the row's nick as a prefix, with the cursor after its five characters.
		assertEquals("@Amy:", input.getText().toString());
		assertEquals(5, input.getSelectionStart());
		input.append("thanks");
		// Signed out, sending is stopped with a log-in prompt.
		screen.findViewById(R.id.wscomment_send).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Please log in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		logIn();
		screen.findViewById(R.id.wscomment_send).performClick();
		// After logging in, the post goes in first in the list: 21 rows besides the footer, with
		// the box cleared.
		until(() -> "@Amy:thanks".equals(getComments(list).get(0).content));
		assertEquals(21, getListView(list).getAdapter().getCount() - getListView(list).getFooterViewsCount());
		assertEquals("", input.getText().toString());
		JSONObject saved = server.data.getJSONObject("ShopItems").getJSONObject("9").getJSONArray("Comments").getJSONObject(0);
		// The server saved the reply under the replied comment, 1022, with the signed-in user.
		assertEquals(1022, saved.getLong("ParentID"));
		assertEquals("alice", saved.getString("User"));
	}

	@Test
	public void approvalsBumpTheCountOrFadeTheRowForASignedInUserAndRefusalsAndErrorsShow() throws Exception {
		WeShopCommentListView list = openList("Tea pot approvals");
		// The count is hidden on this row when signed out.
		assertEquals(View.GONE, row(list, 0, R.id.bd_comment_count).getVisibility());
		row(list, 0, R.id.bd_comment_report).performClick();
		idle();
		// No approval request is sent when signed out.
		assertEquals(0, server.hits("/weshop/item/WsCommentApproval.json"));
		// signed out, nothing is sent, so nothing shows as loading
		assertFalse(getLoadingDialog(list).isShowing());

		logIn();
		WeShopCommentListView signedIn = openList("Tea pot approvals");
		View report = row(signedIn, 0, R.id.bd_comment_report);
		TextView label = (TextView) report.findViewById(R.id.bd_comment_report_text);
		// The label gives the approval count, which rises from 2 to 3 on success.
		assertEquals("Approve 2", label.getText().toString());
		report.performClick();
		toast("Thanks for your approval.");
		assertEquals("Approve 3", label.getText().toString());
		assertFalse(getLoadingDialog(signedIn).isShowing());
		report.performClick();
		// A second approval is refused with a toast and the count stays at 3.
		toast("You have already approved this comment.");
		assertEquals("Approve 3", label.getText().toString());

		int toasts = ShadowToast.shownToastCount();
		// Removing ShopItems makes the request fail; no toast follows, the label is unchanged and
		// the loading dialog closes.
		server.data.remove("ShopItems");
		report.performClick();
		until(() -> !getLoadingDialog(signedIn).isShowing());
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals("Approve 3", label.getText().toString());
	}

	@Test
	public void approvingFromTheCountFadesTheRowOut() throws Exception {
		logIn();
		WeShopCommentListView list = openList("Tea pot comments");
		idle();
		String second = contents(list).get(1);
		// The second visible row's count is shown for a signed-in user and approves when clicked.
		View count = getListView(list).getChildAt(1).findViewById(R.id.bd_comment_count);
		assertEquals(View.VISIBLE, count.getVisibility());
		count.performClick();
		until(() -> server.hits("/weshop/item/WsCommentApproval.json") == 1);
		until(() -> {
			// Each check moves the main looper's clock on 100 ms, so the delayed fade and removal
			// can run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return !contents(list).contains(second);
		});
		// One of the 20 comments is removed, leaving 19.
		assertEquals(19, getComments(list).size());
	}

	@Test
	public void onlyResult222RefreshesTheList() throws Exception {
		WeShopCommentListView list = openList("Tea pot approvals");
		JSONObject added = new JSONObject(server.data.getJSONObject("ShopItems").getJSONObject("9").getJSONArray("Comments").getJSONObject(1).toString());
		// put(0, …) replaces the first comment with a copy of the second under a new id and text.
		server.data.getJSONObject("ShopItems").getJSONObject("9").getJSONArray("Comments").put(0, added.put("CommentID", 2000).put("Content", "Newest."));
		int hits = server.hits("/weshop/item/WsCommentList.json");
		// A result code other than 222 leaves the list alone: no new fetch.
		screen.onActivityResult(ActionLauncher.REQUEST_CODE, 0, null);
		idle();
		assertEquals(hits, server.hits("/weshop/item/WsCommentList.json"));
		screen.onActivityResult(ActionLauncher.REQUEST_CODE, 222, null);
		// Result 222 reloads page one, with the new comment first and 20 comments in all.
		until(() -> !getComments(list).isEmpty() && "Newest.".equals(getComments(list).get(0).content));
		assertEquals(20, getComments(list).size());
	}

}
