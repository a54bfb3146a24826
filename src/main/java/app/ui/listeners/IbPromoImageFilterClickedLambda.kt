/*
 * Runs the promo material search again with the view model's current landing page, size and type,
 * and does nothing unless all three are set.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IbPromoImageFilterClickedLambda(
    private val viewModel: FenteFenPromoImageViewModel
) {
    operator fun invoke() {
        // The values are read into locals so the null checks smart-cast them and the coroutine
        // uses the values seen at click time.
        val landingPage = viewModel.landingPage
        val materialSize = viewModel.materialSize
        val materialType = viewModel.materialType

        if (landingPage != null && materialSize != null && materialType != null) {
            viewModel.viewModelScope.launch {
                viewModel.fetchMaterials(landingPage, materialSize, materialType)
            }
        }
    }
}
