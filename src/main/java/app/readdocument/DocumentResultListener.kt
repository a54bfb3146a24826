/*
 * Two-argument callback that ignores both arguments, pops the fragment's navigation back stack and
 * returns Unit.
 */
package app.readdocument

import androidx.navigation.fragment.findNavController
import com.bravenor.ui.readdocument.ReadDocumentFragment
import kotlin.jvm.internal.Lambda

/**
 * Leaves the screen once a fragment result arrives.
 */
internal class DocumentResultListener(val fragment: ReadDocumentFragment) :
    Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call pops once, so two results delivered back to back pop two destinations.
        fragment.findNavController().popBackStack()
        return Unit
    }
}
