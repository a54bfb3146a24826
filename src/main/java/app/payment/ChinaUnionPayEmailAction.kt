/*
 * Wraps the terms fragment in a no-argument function that, when invoked, passes one fixed support
 * address to the fragment's composeEmail.
 */
package app.payment

import com.bravenor.ui.payment.ChinaUnionPayTermsFragment
import kotlin.jvm.internal.Lambda
import ui.util.composeEmail

class ChinaUnionPayEmailAction(
    val fragment: ChinaUnionPayTermsFragment,
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() = fragment.composeEmail("support@mail.example")
}
