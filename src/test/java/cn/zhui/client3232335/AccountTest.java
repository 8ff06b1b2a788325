/*
 * Robolectric tests that drive the account screens against a test server: login, registration,
 * password and user name changes, switching accounts, the update check and logout. Helpers fill
 * EditTexts and click buttons, then wait with until or next for toasts, finishing activities and
 * new screens. Assertions read the server's Users and Sessions data, the addresses it was asked
 * for, and the "login" preferences. Several tests check that passwords never show up in a
 * requested address.
 */
package cn.zhui.client3232335;

import static cn.zhui.client3232335.StartApp.clickEntry;
import static cn.zhui.client3232335.StartApp.idle;
import static cn.zhui.client3232335.StartApp.next;
import static cn.zhui.client3232335.StartApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

	/** Fills the fields of ids with texts, then clicks button. */
	private static void submit(Activity activity, int button, int[] ids, String... texts) {
		// texts pairs with ids by index, so a call needs at least as many texts as ids or it
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ids.length; i++)
			((EditText) activity.findViewById(ids[i])).setText(texts[i]);
		activity.findViewById(button).performClick();
	}

	private static void login(LoginActivity login, String user, String password) {
		submit(login, R.id.loginbutton, new int[] { R.id.username, R.id.userpassword }, user, password);
	}

	/**
	 * Logs in from the start screen and returns only once the login screen is finishing, so
	 * callers go on signed in.
	 */
	private void login(String user, String password) {
		clickEntry(phoneGap, "Log in");
		LoginActivity login = next(phoneGap, LoginActivity.class);
		login(login, user, password);
		until(login::isFinishing);
	}

	private static void toast(String text) {
		// Waits for the latest toast to end with text. String.valueOf turns "no toast yet" into
		// "null", so endsWith never throws.
		until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(text));
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	private OptionListActivity options() {
		clickEntry(phoneGap, "Options");
		return next(phoneGap, OptionListActivity.class);
	}

	/** Options, account, manage: checks what the account dialog says. */
	private ManageAccountActivity manageAccount(String says) {
		OptionListActivity options = options();
		options.findViewById(R.id.option_account).performClick();
		AlertDialog dialog = dialogAfter(null);
		assertEquals(says, message(dialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return next(options, ManageAccountActivity.class);
	}

	private static <T extends Activity> T pick(ManageAccountActivity account, int position, Class<T> type) {
		account.accountList.performItemClick(null, position, position);
		return next(account, type);
	}

	private String prefs(String key) {
		// Reads what the app stored in the "login" preferences, with "" for a missing key.
		return phoneGap.getSharedPreferences("login", 0).getString(key, "");
	}

	@Test
	public void loginRefusesAWrongPasswordAndRemembersARightOne() throws Exception {
		clickEntry(phoneGap, "Log in");
		LoginActivity login = next(phoneGap, LoginActivity.class);
		login(login, "alice", "wrong");
		// A wrong password only raises a toast; the login screen stays open for another try.
		toast("Wrong user name or password.");
		assertFalse(login.isFinishing());
		login(login, "alice", "secret");
		until(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("alice", prefs("username"));
		// The stored loginstr must be a session that the server maps to alice.
		assertEquals("alice", server.data.getJSONObject("Sessions").getString(prefs("loginstr")));
		// the password goes in the posted body, never in an address
		assertFalse(server.uris.toString().contains("secret"));
	}

	@Test
	public void registerShowsTheServersRefusalAndASuccessLogsIn() throws Exception {
		clickEntry(phoneGap, "Register");
		RegActivity reg = next(phoneGap, RegActivity.class);
		int[] fields = { R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.forthEditText };
		// alice already exists on the test server, so this first registration is refused with a
		// dialog.
		submit(reg, R.id.ctrlIdRegStart, fields, "alice", "pw", "pw", "");
		assertEquals("The user name alice is taken.", message(dialogAfter(null)));
		submit(reg, R.id.ctrlIdRegStart, fields, "bob", "pw", "pw", "");
		until(reg::isFinishing);
		assertEquals("pw", server.data.getJSONObject("Users").getJSONObject("bob").getString("Password"));
		assertEquals("bob", prefs("username"));
		assertEquals("bob", server.data.getJSONObject("Sessions").getString(prefs("loginstr")));
		// Only "=pw" is searched, so the check targets pw given as a parameter value in any
		// requested address.
		assertFalse(server.uris.toString().contains("=pw"));
	}

	@Test
	public void changePasswordAndUserNameAreRefusedOrAccepted() throws Exception {
		login("alice", "secret");
		ManageAccountActivity account = manageAccount("Signed in as alice");
		// Row 0 of the account list opens the user name change, row 1 the password change and row
		// 2 the relogin.
		ChangePasswordActivity password = pick(account, 1, ChangePasswordActivity.class);
		int[] passwords = { R.id.oldpassword, R.id.newpassword };
		submit(password, R.id.changepwdbutton, passwords, "wrong", "new1");
		toast("The old password is wrong.");
		submit(password, R.id.changepwdbutton, passwords, "secret", "new1");
		until(password::isFinishing);
		assertEquals("new1", server.data.getJSONObject("Users").getJSONObject("alice").getString("Password"));

		ChangeUsernameActivity name = pick(account, 0, ChangeUsernameActivity.class);
		int[] names = { R.id.newusername, R.id.uservalpassword };
		// Kept so that dialogAfter is handed the dialog already shown before the wrong-password
		// one.
		AlertDialog accountDialog = ShadowAlertDialog.getLatestAlertDialog();
		submit(name, R.id.changeuserbutton, names, "alice2", "secret");
		// The user name change asks for the current password; secret was replaced by new1 above,
		// so it is refused.
		assertEquals("The password is wrong.", message(dialogAfter(accountDialog)));
		submit(name, R.id.changeuserbutton, names, "alice2", "new1");
		until(name::isFinishing);
		assertEquals("alice2", prefs("username"));
		assertTrue(server.data.getJSONObject("Users").has("alice2"));
		assertFalse(server.uris.toString().contains("secret") || server.uris.toString().contains("new1"));
	}

	@Test
	public void manageAccountsShowsTheAccountAndLogsInWithAnother() throws Exception {
		// Adds bob straight to the server data so that the relogin can switch to him.
		server.data.getJSONObject("Users").put("bob", new JSONObject().put("Password", "pw"));
		login("alice", "secret");
		ManageAccountActivity account = manageAccount("Signed in as alice");
		assertEquals(4, account.accountList.getCount());
		assertEquals(account.getString(R.string.relogin_account), account.accountList.getItemAtPosition(2));
		LoginActivity login = pick(account, 2, LoginActivity.class);
		login(login, "bob", "pw");
		until(login::isFinishing);
		assertEquals("bob", prefs("username"));
		assertEquals("bob", server.data.getJSONObject("Sessions").getString(prefs("loginstr")));
	}

	@Test
	public void optionsShowTheNewerVersionOrNoneAndLogoutReturns10099() throws Exception {
		login("alice", "secret");
		OptionListActivity options = options();
		options.findViewById(R.id.option_update).performClick();
		AlertDialog update = dialogAfter(null);
		// The server's Update entry offers version 2.0, and the message holds the update_version
		// label followed by that version.
		assertTrue(message(update).contains(options.getString(R.string.update_version) + "：2.0"));
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(server.url() + "/files/client-2.0.apk", shadowOf(options).getNextStartedActivity().getDataString());
		// Without an Update entry the server reports no newer version, and its message is shown
		// instead.
		server.data.remove("Update");
		options.findViewById(R.id.option_update).performClick();
		AlertDialog none = dialogAfter(update);
		assertEquals("You have the newest version.", message(none));

		options.findViewById(R.id.option_logout).performClick();
		AlertDialog confirm = dialogAfter(none);
		assertEquals(options.getString(R.string.logout_confirm), message(confirm));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		until(options::isFinishing);
		assertEquals(10099, shadowOf(options).getResultCode());
		// Logout also drops the session on the server, not just the local loginstr.
		assertEquals(0, server.data.getJSONObject("Sessions").length());
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertEquals("", prefs("loginstr"));
		// With no session left, the account dialog shows the not_logged_in text.
		manageAccount(options.getString(R.string.not_logged_in));
	}

	@Test
	public void refusedOrFailedOptionCallsKeepTheScreenAndEndTheProgress() throws Exception {
		OptionListActivity options = options();
		// Nobody is signed in here, so the server refuses the logout: a logout_failure toast
		// appears and the options screen stays open.
		options.findViewById(R.id.option_logout).performClick();
		AlertDialog confirm = dialogAfter(null);
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		toast(options.getString(R.string.logout_failure));
		assertFalse(options.isFinishing());
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());

		// With the server stopped, the update check fails and ends in the general error dialog.
		server.stop();
		options.findViewById(R.id.option_update).performClick();
		assertEquals(options.getString(R.string.general_error), message(dialogAfter(ShadowAlertDialog.getLatestAlertDialog())));
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());

		// a logout that can't reach the server ends its progress too
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		options.findViewById(R.id.option_logout).performClick();
		dialogAfter(error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> !OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());
	}
}
