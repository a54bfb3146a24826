/*
 * Runs one of two no-argument actions chosen by kind. Branch 0 marks the document as scrolled to
 * the bottom, then passes null as the pdf view's end-reached listener. The other branch records
 * each element of a set as written on a composition.
 */
package app.readdocument

import androidx.collection.MutableScatterSet
import app.ui.binding2.PdfScreenBinding
import com.bravenor.ui.readdocument.ReadDocumentFragment
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.ControlledComposition

/**
 * Branch 0 needs a ReadDocumentFragment and a PdfScreenBinding. The other branch needs a
 * MutableScatterSet and a ControlledComposition.
 */
internal class CleanupLambda(val kind: Int,
    val captured: Any,
    val captured2: Any) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke(): Unit = when (kind) {
        0 -> {
            (captured as ReadDocumentFragment).viewModel.setState(ScrolledToBottomAction)
            (captured2 as PdfScreenBinding).pdfView.setOnDocumentEndReachedListener(null)
        }

        else -> {
            val set = captured as MutableScatterSet<Any>
            // An empty set records nothing. Each element is passed to recordWriteOf once, in the
            // set's iteration order.
            set.forEach { (captured2 as ControlledComposition).recordWriteOf(it) }
        }
    }
}
