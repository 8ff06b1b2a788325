/*
 * Tests the shop messaging screens, the list of last conversations and the history of one
 * conversation, against the stub server under Robolectric. openLast signs alice in by session and
 * opens the Messages entry; openHistory builds on it by opening the first conversation, so every
 * history test starts from the tea house. Pages arrive from background loads, so the tests wait
 * with until on the views' adapters and loading flags, and they read the views' item lists
 * directly to check what was loaded.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.zhui.client3232335.view.WeShopMessageHistroyListView;
import cn.zhui.client3232335.view.WeShopMessageLastListView;
import unnamed.MessageHistoryItem;
import unnamed.MessageLastItem;

@RunWith(RobolectricTestRunner.class)
public class WsMessagesTest extends AppTestBase {

	private WeShopMessageLastListView openLast() throws Exception {
		// Maps session s1 to alice on the server and saves s1 as the login string, so the app's
		// requests run as alice.
		server.data.getJSONObject("Sessions").put("s1", "alice");
		phoneGap.getSharedPreferences("login", 0).edit().putString("loginstr", "s1").commit();
		BaseActivity screen = open("Messages");
		WeShopMessageLastListView view = (WeShopMessageLastListView) screen.content.getChildAt(0);
		// The adapter appears only after the first page arrived, so once it exists the items are
		// there.
		until(() -> WeShopMessageLastListView.getAdapter(view) != null);
		return view;
	}

	/** Opens the conversation with the tea house from the last list, and gives the history screen. */
	private WeShopMessageHistroyListView openHistory(BaseActivity[] screens) throws Exception {
		WeShopMessageLastListView last = openLast();
		ListView list = WeShopMessageLastListView.getListView(last);
		list.getAdapter().getView(0, null, list).performClick();
		BaseActivity history = next(WeShopMessageLastListView.getActivity(last), BaseActivity.class);
		// A caller that wants both screens passes an array of at least two slots: the last list's
		// screen goes first, the history screen second.
		if (screens != null) {
			screens[0] = WeShopMessageLastListView.getActivity(last);
			screens[1] = history;
		}
		WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) history.content.getChildAt(0);
		// Waits until the first history page is in and no further load is running.
		until(() -> view.adapter != null && !WeShopMessageHistroyListView.isLoading(view));
		return view;
	}

	private static ArrayList<MessageHistoryItem> items(WeShopMessageHistroyListView view) {
		return WeShopMessageHistroyListView.getItems(view);
	}

	@Test
	public void lastConversationsPageByTwentyOpenAConversationAndReloadOn60235() throws Exception {
		WeShopMessageLastListView view = openLast();
		ArrayList<MessageLastItem> items = WeShopMessageLastListView.getItems(view);
		assertEquals(20, items.size());
		assertEquals("Tea house", items.get(0).title);
		assertEquals(1, items.get(0).unreadCount);
		ListView list = WeShopMessageLastListView.getListView(view);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1", ((TextView) row.findViewById(R.id.count_badge)).getText().toString());
		assertEquals("12-10 13:30", ((TextView) row.findViewById(R.id.time)).getText().toString());
		// the last row shows: the next page comes
		new unnamed.MessageLastScrollListener(view).onScroll(15, 5, 20);
		// First visible row 15 plus 5 visible rows reaches the total of 20, which counts as the
		// end and asks for page 2; two more conversations make 22.
		until(() -> items.size() == 22);
		// the conversation opens for a result; coming back with 60235 reloads from page 1, now read
		row.performClick();
		BaseActivity screen = WeShopMessageLastListView.getActivity(view);
		BaseActivity history = next(screen, BaseActivity.class);
		assertTrue(history.content.getChildAt(0) instanceof WeShopMessageHistroyListView);
		// The history screen sets result code 60235 itself; the test then hands that code to the
		// list screen that started it.
		until(() -> shadowOf(history).getResultCode() == 60235);
		shadowOf(screen).receiveResult(new Intent(screen, BaseActivity.class), 60235, null);
		// The reload replaces the 22 items with page 1 again, 20 items, and the first conversation
		// now has no unread message.
		until(() -> items.size() == 20 && items.get(0).unreadCount == 0 && !WeShopMessageLastListView.isLoading(view));
		assertEquals(1, WeShopMessageLastListView.getPage(view));
	}

	@Test
	public void historyPagesByTenNewestAtTheBottomOwnOnTheRight() throws Exception {
		WeShopMessageHistroyListView view = openHistory(null);
		ArrayList<MessageHistoryItem> items = items(view);
		assertEquals("Tea message 12", items.get(items.size() - 1).title);
		ListView list = WeShopMessageHistroyListView.getListView(view);
		// A first item with message id 0 is the row that loads older messages: 10 messages plus
		// that row make 11.
		if (items.get(0).messageId == 0) {
			assertEquals(11, items.size());
			// Clicking that row starts the older page; the loop below polls with no time limit
			// until the load has begun, so the row is checked while loading.
			list.getAdapter().getView(0, null, list).performClick();
			// while the page loads, its row says so
			while (!WeShopMessageHistroyListView.isLoading(view))
				Thread.sleep(5);
			assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.loading_layout).getVisibility());
		}
		// After the older page all 12 messages are there, oldest on top, and the load row is gone.
		until(() -> items.size() == 12 && !WeShopMessageHistroyListView.isLoading(view));
		assertEquals("Tea message 1", items.get(0).title);
		assertTrue(items.get(0).messageId != 0);
		// own messages take the right layout, others the left
		MessageHistoryItem own = items.get(1);
		assertTrue(own.fromSelf);
		assertFalse(items.get(0).fromSelf);
		// View type 0 serves own messages and type 1 everyone else's.
		assertEquals(0, list.getAdapter().getItemViewType(1));
		assertEquals(1, list.getAdapter().getItemViewType(0));
		// times closer than 20 minutes to the one before are hidden; 30 minutes apart they show
		assertEquals("2026-12-10 08:30:00", own.time);
	}

	@Test
	public void aSentMessageIsStoredAndAppendedARefusedOneKeepsTheInput() throws Exception {
		WeShopMessageHistroyListView view = openHistory(null);
		EditText input = (EditText) view.findViewById(R.id.message_input);
		input.setText("Is the cup in stock?");
		// The message shows up in the list only after the send completes, so the test waits for it
		// instead of checking at once.
		view.findViewById(R.id.message_send).performClick();
		ArrayList<MessageHistoryItem> items = items(view);
		until(() -> items.get(items.size() - 1).title.equals("Is the cup in stock?"));
		// A stored message clears the input, carries a shown time and lands in alice's messages on
		// the server.
		assertEquals("", input.getText().toString());
		assertFalse(items.get(items.size() - 1).time.isEmpty());
		assertTrue(server.data.getJSONObject("ShopMessages").getJSONArray("alice").toString().contains("Is the cup in stock?"));
		// a second message right after hides its time
		input.setText("And the saucer?");
		view.findViewById(R.id.message_send).performClick();
		until(() -> items.get(items.size() - 1).title.equals("And the saucer?"));
		assertEquals("", items.get(items.size() - 1).time);
		// a blank message is refused: the server's message shows, the input stays
		input.setText("   ");
		view.findViewById(R.id.message_send).performClick();
		// Waits for the refusal dialog and reads the server's message from it.
		assertEquals("Type a message first.", shadowOf(dialogAfter(null)).getMessage().toString());
		assertEquals("   ", input.getText().toString());
		// Nothing was appended: the last item is still the previous message.
		assertEquals("And the saucer?", items.get(items.size() - 1).title);
	}

	@Test
	public void aMessageAboutAProductOpensThePanelWhichCloses() throws Exception {
		WeShopMessageHistroyListView view = openHistory(null);
		ListView list = WeShopMessageHistroyListView.getListView(view);
		ArrayList<MessageHistoryItem> items = items(view);
		int position = -1;
		// The loop keeps the last row whose product id is 5; the assert below needs at least one
		// such row.
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).productId == 5)
				position = i;
		assertTrue(position >= 0);
		View row = list.getAdapter().getView(position, null, list);
		View thumb = row.findViewById(R.id.message_thumb);
		assertEquals(View.VISIBLE, thumb.getVisibility());
		// The thumbnail of a product message opens the panel with the product's name and price,
		// shown with an animation.
		thumb.performClick();
		View panel = WeShopMessageHistroyListView.getProductPanel(view);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("Tea cup", ((TextView) view.findViewById(R.id.product_name)).getText().toString());
		assertEquals("¥12.50", ((TextView) view.findViewById(R.id.product_price)).getText().toString());
		assertTrue(panel.getAnimation() != null);
		view.findViewById(R.id.product_close).performClick();
		// Closing runs through the main looper, so the panel is gone only after it has idled.
		idle();
		assertEquals(View.GONE, panel.getVisibility());
	}
}
