package app.demoaccount

import android.content.SharedPreferences

/**
 * Holds the SharedPreferences instance passed in by the caller; declares no members of its own.
 */
internal class SessionPreferencesStore(private val sharedPreferences: SharedPreferences)
