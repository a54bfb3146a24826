package app.luckydraw

import android.content.SharedPreferences

/**
 * Holds the preferences in which the lucky draw check is stored, so it can be reset.
 */
class SetLuckyDrawVisibilityUseCase(val preferences: SharedPreferences)
