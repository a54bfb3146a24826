/*
 * A fragment-result callback that accepts any request key and bundle and ignores both.
 */
package app.phone.add

import android.os.Bundle

object NoOpFragmentResultListener : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) = Unit
}
