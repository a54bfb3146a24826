/*
 * Fragment result listener that ignores every request key and result bundle.
 */
package app.phonechange

import android.os.Bundle

internal object NoOpFragmentResultListener : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) = Unit
}
