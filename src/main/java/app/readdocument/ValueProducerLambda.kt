/*
 * No-argument callback whose kind selects a side effect or a computed value. Kinds 0, 1 and the
 * fallback update a view model or send a navigation action and return Unit. Kinds 2 and 3 turn a
 * captured state or provider into a Boolean or a Float.
 */
package app.readdocument

import app.account.adddemoaccount.AddDemoAccountAction
import app.selranex.ui.SelraNexAction
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.readdocument.ReadDocumentFragment
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.State

internal class ValueProducerLambda(val kind: Int, val captured: Any) :
    Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            (captured as ReadDocumentFragment).viewModel.setState(ResetStateAction)
            Unit
        }

        1 -> {
            val viewModel = (captured as AddDemoAccountFragment).viewModel
            // The names keep the order of platforms, so the index from indexOf points into items.
            // A selectedPlatform that is not in the list gives -1.
            val names = viewModel.platforms.map { it.name }
            viewModel.sendAction(
                AddDemoAccountAction.NavigateToPlatformChoiceDialog(
                    selectedIndex = viewModel.platforms.indexOf(viewModel.selectedPlatform),
                    items = names,
                )
            )
            Unit
        }

        // A value of 0.0 or less gives false, and any positive value gives true.
        2 -> ((captured as State<*>).value as Number).toFloat() > 0f
        // Values below 1 give 0.3 and values of 1 or more give 1, so 0.99 yields 0.3 and 1.0
        // yields 1f. NaN fails the comparison and also yields 0.3.
        3 -> if (!((captured as () -> Number)().toFloat() >= 1f)) {
            0.3f
        } else {
            1f
        }

        else -> {
            val viewModel = (captured as SelraNexFragment).viewModel
            viewModel.sendAction(
                SelraNexAction.NavigateToDocumentManagement(
                    viewModel.user?.documentExpirationDate,
                    viewModel.user?.documentType,
                    viewModel.user?.documentIdInternal,
                )
            )
            Unit
        }
    }
}
