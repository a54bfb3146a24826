/*
 * A result listener that accepts any request key and bundle and does nothing.
 */
package lead

import android.os.Bundle

object NoOpBundleListener : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) = Unit
}
