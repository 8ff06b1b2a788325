package unnamed;

import android.content.SharedPreferences;

/** Reads and writes one preferences file; each write is saved at once. */
public final class PrefsHelper {
	private final SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
