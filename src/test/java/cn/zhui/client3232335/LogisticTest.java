/*
 * Robolectric tests of the order-logistics screen. Each test opens the screen from the start
 * activity `phoneGap` with `clickEntry`, takes the launched activity with `next`, and waits on
 * async loads with `until` against the fake `server` from `AppTestBase`. The first test goes
 * through a tab's tracking list, switching tabs, a package without tracking, and a stopped server.
 * The second removes the order from the server data and checks that the server's error message is
 * shown.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.zhui.client3232335.view.WeShopLogisticView;

@RunWith(RobolectricTestRunner.class)
public class LogisticTest extends AppTestBase {

	/**
	 * Returns "" for a hidden label, so a row whose day label is hidden compares equal to an empty
	 * entry in the expected days.
	 */
	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	@Test
	public void tabsSelectOnePackageAndShowItsTrackingByDay() {
		clickEntry(phoneGap, "Order logistics");
		BaseActivity screen = next(phoneGap, BaseActivity.class);
		// The logistic view is the first child of the activity's `R.id.content` container.
		WeShopLogisticView view = (WeShopLogisticView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
		ListView list = (ListView) view.findViewById(R.id.logistic_list);
		until(() -> list.getAdapter().getCount() == 4);
		assertEquals(1, server.hits("/weshop/order/WsLogisticQuery.json"));
		String today = new SimpleDateFormat("MM-dd").format(new Date());
		// Expected day labels for the four rows: today, a hidden label, a fixed string resource,
		// and the date 48 hours earlier (48 × 3,600,000 ms = two days) in the same MM-dd format.
		String[] days = { today, "", screen.getString(R.string.latest_logistic_day2), new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - 48 * 3600000L)) };
		for (int i = 0; i < days.length; i++)
			assertEquals(days[i], text(list.getAdapter().getView(i, null, list), R.id.itemDay));
		assertEquals("Out for delivery", text(list.getAdapter().getView(0, null, list), R.id.itemContent));
		assertEquals("Last update 2 days and 0 hours ago", ((TextView) view.findViewById(R.id.logistic_time)).getText().toString());

		LinearLayout tabs = WeShopLogisticView.getTabLayout(view);
		assertEquals(3, tabs.getChildCount());
		// Clicking the second tab reloads the list, which shrinks to that package's single row.
		tabs.getChildAt(1).performClick();
		until(() -> list.getAdapter().getCount() == 1);
		// Only the selected tab's text turns white; the other two stay black.
		for (int i = 0; i < 3; i++)
			assertEquals(i == 1 ? android.graphics.Color.WHITE : android.graphics.Color.BLACK,
					((TextView) WeShopLogisticView.getTabLayout(view).getChildAt(i)).getCurrentTextColor());
		assertEquals("Delivered", text(list.getAdapter().getView(0, null, list), R.id.itemContent));

		WeShopLogisticView.getTabLayout(view).getChildAt(2).performClick();
		// The third tab's package has no tracking, so a dialog appears and the list keeps the
		// previous tab's row.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No tracking for this package.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(1, list.getAdapter().getCount());
		// a tab whose tracking can't be had says so
		android.app.AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		// Stopping the server makes the next tab's load fail; the earlier dialog is passed to
		// `dialogAfter` so the message is read from a dialog shown after it.
		server.stop();
		WeShopLogisticView.getTabLayout(view).getChildAt(0).performClick();
		assertEquals(screen.getString(R.string.bad_connection), shadowOf(dialogAfter(refused)).getMessage());
	}

	@Test
	public void logisticsOfAnUnknownOrderShowTheServersMessage() throws Exception {
		// Dropping order "1" from the fake data makes the logistics query fail with the server's
		// own message.
		server.data.getJSONObject("Logistics").remove("1");
		clickEntry(phoneGap, "Order logistics");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No such order.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
