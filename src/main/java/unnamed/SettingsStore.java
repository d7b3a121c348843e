/*
 * Holds one SharedPreferences object and lets callers register and unregister change listeners on
 * it.
 */
package unnamed;

import android.content.SharedPreferences;

public class SettingsStore {

    private SharedPreferences preferences = null;

    public SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * SharedPreferences keeps listeners only weakly, so the caller must hold a strong reference to
     * a listener for it to keep firing.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
