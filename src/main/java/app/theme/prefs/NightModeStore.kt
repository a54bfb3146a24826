package app.theme.prefs

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import h.f_2
import java.lang.ref.WeakReference

class NightModeStore(val preferences: SharedPreferences) {

    /**
     * The mode is saved before it is checked, so an unknown value is still persisted even though
     * it is never applied.
     */
    fun setDefaultNightMode2(mode: Int) {
        preferences.edit { putInt("nightMode", mode) }
        // Same steps as AppCompatDelegate.setDefaultNightMode: store the mode and re-apply it to live delegates
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode")
        } else if (f_2.e != mode) {
            // Delegates are iterated under the shared lock, and ones already collected are skipped
            // via the null weak reference.
            f_2.e = mode
            synchronized(f_2.w) {
                val iterator = f_2.v.a_2()
                while (iterator.hasNext()) {
                    val delegate = (iterator.next() as WeakReference<*>).get() as f_2?
                    delegate?.d()
                }
            }
        }
    }
}
