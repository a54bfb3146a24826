/*
 * True only on API 34 (Android 14) or later, checked once.
 */
package app.stylus

import android.os.Build

internal object StylusHandwritingFlags {
    val stylusHandwritingSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
