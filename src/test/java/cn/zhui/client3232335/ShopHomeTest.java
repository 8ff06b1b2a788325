/*
 * Opens the book shop from the main view and checks its home list, which packs items two to a row:
 * titles and prices in each card, with the second card hidden when a row has one item. It then
 * edits the shop data on the server, reloads through the third menu item, and waits until a new
 * fourth item fills the hidden card. The cards then open the actions of their own items.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest extends AppTestBase {

	@Test
	public void shopHomeShowsTwoCardsARowThatRunTheirActionsAndReloads() throws Exception {
		clickEntry(phoneGap, "Book shop");
		BaseActivity shop = next(phoneGap, BaseActivity.class);
		// The list sits two levels down: the content's first child holds it as its own first
		// child.
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) shop.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
		// Three items make two rows; the last row's second card is hidden.
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Novel", ((TextView) first.findViewById(R.id.shophome_gallery_item_1_title)).getText().toString());
		assertEquals("¥30.00", ((TextView) first.findViewById(R.id.shophome_gallery_item_2_price)).getText().toString());
		View last = list.getAdapter().getView(1, null, list);
		assertEquals(View.INVISIBLE, last.findViewById(R.id.shophome_gallery_item_2_card).getVisibility());

		// Item 1, the second card of row 0, gets a News action, and a fourth item is added to fill
		// the hidden card.
		server.data.getJSONObject("Shops").getJSONObject("1").getJSONArray("Items").getJSONObject(1)
				.put("Action", new JSONObject("{ActionType:1,Title:'News',ApiPath:'/module/Module.json',ActionParam:'ID=1'}"));
		server.data.getJSONObject("Shops").getJSONObject("1").getJSONArray("Items").put(new JSONObject("{Title:'Maps',Price:{Currency:'¥',Value:'5.00'},Images:[{ImageUrl:'/img/maps.png'}]}"));
		// Advancing the main looper 400 ms before and after show lets posted and delayed work on
		// the menu bar run before its grid is used.
		org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		shop.menuBar.show();
		org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		((GridView) shop.menuBar.findViewById(R.id.menu_grid)).getAdapter().getView(2, null, null).performClick();
		// Rows are rebuilt fresh on each check until the reload shows row 1's second card.
		until(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.shophome_gallery_item_2_card).getVisibility() == View.VISIBLE);

		// Card 1 of row 0 still opens About us, while card 2 now opens News, which shows that the
		// reload read the edited data.
		list.getAdapter().getView(0, null, list).findViewById(R.id.shophome_gallery_item_1_card).performClick();
		assertEquals("About us", ((unnamed.ActionItem) next(shop, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).title);
		list.getAdapter().getView(0, null, list).findViewById(R.id.shophome_gallery_item_2_card).performClick();
		assertEquals("News", ((unnamed.ActionItem) next(shop, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).title);
	}
}
