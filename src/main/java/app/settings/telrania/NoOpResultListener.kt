/*
 * A result callback taking a String key and a Bundle that ignores both.
 */
package app.settings.telrania

import android.os.Bundle

val NoOpResultListener: (String, Bundle) -> Unit = { _, _ -> }
