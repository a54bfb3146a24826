package dorritro

import androidx.activity.OnBackPressedCallback
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment

// Back press leaves the flow the same way as the regular exit.
internal fun backPressedHandler(fragment: BrisaRenFailureOutroFragment): OnBackPressedCallback.() -> Unit = {
    fragment.viewModel.navigateOutOfFlow()
}
