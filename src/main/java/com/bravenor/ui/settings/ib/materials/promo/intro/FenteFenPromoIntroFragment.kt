/*
 * Shows the promotional materials intro screen, where three buttons each pick a material category
 * to browse. A tap goes through navigateToPromoMaterials, which needs the view model's user for
 * its legal entity and only navigates for banner and logo. The view model's state flow drives a
 * progress overlay, and its action flow reports errors as snackbars. All bindings and observers
 * are set up in onViewCreated from a binding over the inflated layout.
 */
package com.bravenor.ui.settings.ib.materials.promo.intro

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import databinding.FragmentIbMaterialsPromoIntroBinding
import app.ui.directions.viewModelFactory
import ui.clicks.ActionTypes
import ui.clicks.PromoIntroViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class FenteFenPromoIntroFragment : BaseToolbarFragment(R.layout.fragment_ib_materials_promo_intro) {

    /**
     * Created lazily by viewModelFactory on first access and kept for the fragment's lifetime.
     */
    internal val viewModel by viewModels<PromoIntroViewModel> { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIbMaterialsPromoIntroBinding.bind(view)

        bindToolbar(binding.toolbarView, viewModel, "Screen=Promotional materials intro screen")

        // Lets the toolbar follow the navigation controller for its title and up button.
        binding.toolbarView.setupWithNavController(findNavController())

        binding.logosButton.setOnClickListener {
            navigateToPromoMaterials(IbPromoMaterialCategory.LOGO)
        }

        binding.videosButton.setOnClickListener {
            // VIDEO falls into the else branch of navigateToPromoMaterials, so this tap does
            // nothing.
            navigateToPromoMaterials(IbPromoMaterialCategory.VIDEO)
        }

        binding.bannersButton.setOnClickListener {
            navigateToPromoMaterials(IbPromoMaterialCategory.BANNER)
        }

        // Runs on each new state; the overlay is visible exactly while isInProgress is true.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isInProgress
        }

        // Only Error actions have an effect here; every other action type is dropped.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is ActionTypes.Error -> showErrorSnackbar(action.e)
                else -> Unit
            }
        }
    }

    // Only image categories have a destination; the rest are ignored.
    internal fun navigateToPromoMaterials(promoMaterialCategory: IbPromoMaterialCategory) {
        when (promoMaterialCategory) {
            // For example, a BANNER tap passes the user's legalEntity and BANNER to the directions
            // factory.
            IbPromoMaterialCategory.BANNER, IbPromoMaterialCategory.LOGO -> {
                // If the view model has no user yet, the tap is dropped silently with no error
                // shown.
                val user = viewModel.user ?: return
                // Navigation goes through navigateWhenResumed, not a direct navigate call on the
                // controller.
                navigateWhenResumed(
                    FenteFenPromoIntroDirections.actionPromoImageMaterials(
                        user.legalEntity,
                        promoMaterialCategory,
                    )
                )
            }

            else -> Unit
        }
    }
}
