/*
 * Runs one of seven unrelated callbacks chosen by kind, each casting its captured object and its
 * argument to the types that branch expects. Branch 0 connects a PdfScreenBinding to a
 * StateObserverScope. Branches 1, 3 and 4 return a copied state with one field replaced from a
 * view model. The other branches perform side effects and return Unit.
 */
package app.readdocument

import Q0.C0_2
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import app.ui.binding2.PdfScreenBinding
import app.ui.errors.ErrorHandler
import ui.settings.classification.ClassificationState
import com.bravenor.ui.settings.classification.ClassificationViewModel
import com.bravenor.ui.settings.ib.registration.CalnoRixViewModel
import calnorix.CalnoRixState
import kotlin.jvm.internal.Lambda
import ui.country.CountryState
import ui.country.CountryViewModel
import ui.selranex.reports.ReportsBindingLambda
import ui.util.StateObserverScope
import x0.r1_2

internal class BindingLambda(val kind: Int, val captured: Any) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Any kind outside 0..5 falls to else, which needs a Number provider as captured and a
     * SemanticsPropertyReceiver as p1. A wrong type throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val binding = captured as PdfScreenBinding
            val scope = p1 as StateObserverScope
            // Each call pairs one state field, using the same names as ReadDocumentState, with a
            // collector built on the same binding. That makes four fields and four observers.
            scope.observe(
                scope.mapState { it.hasDocumentScrolledToBottom },
                ViewStateCollector(0, binding)
            )
            scope.observe(
                scope.mapState { it.filePath },
                VisibilityCollector(0, binding)
            )
            scope.observe(
                scope.mapState { it.isLoading },
                ReportsBindingLambda(1, binding)
            )
            scope.observe(
                scope.mapState { it.title },
                UiStateCollector(0, binding)
            )
            Unit
        }

        1 -> (p1 as CalnoRixState).copy(
            selectedIbProgram = (captured as CalnoRixViewModel).selectedIbScheme
        )

        // trySend does not suspend and its result is dropped, so a full or closed channel loses
        // this null signal without an error.
        2 -> {
            (captured as ErrorHandler).channel.trySend(null)
            Unit
        }

        3 -> {
            val countryViewModel = captured as CountryViewModel
            (p1 as CountryState).copy(items = countryViewModel.countryItems)
        }

        4 -> {
            val classificationViewModel = captured as ClassificationViewModel
            (p1 as ClassificationState).copy(questions = classificationViewModel.items)
        }

        5 -> {
            (p1 as C0_2).h(((captured as r1_2<*>).value as Number).toFloat())
            Unit
        }

        else -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // Progress is read by calling the captured provider each time this runs, over a fixed
            // 0..1 range with 0 steps. A provider returning 0.25 reports a quarter.
            receiver.progressBarRangeInfo = ProgressBarRangeInfo(
                (captured as () -> Number)().toFloat(),
                0f..1f,
                0,
            )
            Unit
        }
    }
}
