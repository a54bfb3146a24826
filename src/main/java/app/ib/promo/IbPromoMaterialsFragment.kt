/*
 * Shows a grid of promo landing pages for one material category, with language and IB code
 * pickers; subclasses supply the views, keys and selection handling. onViewCreated sets up the
 * toolbar, the dialog result listeners, the grid adapter, the two input fields and the observers
 * of the view model's state and action flows, then starts the view model with the category.
 * Actions from the view model open dialogs through NavigationActionHandler, and the chosen values
 * come back through the listeners registered here.
 */
package app.ib.promo

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.ui.general.dialogs.getChoiceDialogResult
import com.bravenor.ui.general.dialogs.getConfirmDialogResult
import com.bravenor.ui.general.dialogs.observeConfirmDialogResult
import ui.util.launchStateObserver
import ui.util.launchSharedFlowObserver
import ui.util.setClickActionAndDisableMovement
import app.ui.directions.viewModelFactory
import app.toolbar.BaseToolbarFragment
import kotlin.math.max

/**
 * Subclasses provide the layout resource and every abstract view, key and callback below, and
 * those views must be ready when onViewCreated runs.
 */
abstract class IbPromoMaterialsFragment(
    @LayoutRes layoutRes: Int,
) : BaseToolbarFragment(layoutRes) {

    /**
     * Scoped to this fragment by viewModels with the app's factory, so the same instance is kept
     * across configuration changes while the fragment exists.
     */
    internal val promoViewModel: IbPromoMaterialViewModel by viewModels { viewModelFactory(this) }

    /**
     * Passed together with each dialog tag to the three dialog result lookups in onViewCreated.
     */
    protected abstract val requestCode: Int
    protected abstract val promoMaterialCategory: IbPromoMaterialCategory
    protected abstract val trackingName: String

    protected abstract val languageInputLayout: TextInputLayout
    internal abstract val ibCodeInputLayout: TextInputLayout

    internal abstract val languageInputView: AutoCompleteTextView
    internal abstract val ibCodeInputView: AutoCompleteTextView

    abstract val recyclerView: RecyclerView

    abstract fun onLandingPageSelected(legalEntity: LegalEntity?, fullCode: String?, item: IbPromoLandingPage?)
    abstract fun onLoadingChanged(isLoading: Boolean)

    lateinit var landingPageAdapter: LandingPageAdapter

    protected abstract val toolbar: MaterialToolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindToolbar(toolbar, promoViewModel, trackingName)
        NavigationUI.setupWithNavController(toolbar, findNavController())

        // The tag must match the one NavigationActionHandler gives the error dialog; confirming
        // that dialog navigates up.
        val errorResult = getConfirmDialogResult(requestCode, findNavController(), "dialog_error_and_return")
        observeConfirmDialogResult(errorResult, viewLifecycleOwner) { findNavController().navigateUp() }

        getChoiceDialogResult(requestCode, findNavController(), "dialog_select_language")
            .observe(viewLifecycleOwner, LanguageSelectedHandler(this))

        getChoiceDialogResult(requestCode, findNavController(), "dialog_select_ib_code")
            .observe(viewLifecycleOwner, IbCodeSelectedHandler(this))

        // landingPageAdapter is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        landingPageAdapter = LandingPageAdapter(PromoLandingPageSelected(this))

        // One grid column per 172dp of screen width, at least one.
        val displayMetrics = requireActivity().resources.displayMetrics
        // For example, 1080px at density 2.625 is about 411dp, and 411 / 172 truncates to 2
        // columns; a screen 160dp wide gives 0, which max raises to 1.
        val minColumns = max(1, (displayMetrics.widthPixels / displayMetrics.density / 172).toInt())

        recyclerView.layoutManager = GridLayoutManager(requireContext(), minColumns)
        recyclerView.adapter = landingPageAdapter

        toolbar.setTitle(promoMaterialCategory.titleResId)

        languageInputLayout.setClickActionAndDisableMovement(DataSupplier(this))

        ibCodeInputLayout.setClickActionAndDisableMovement(ActionSupplier(this))

        launchStateObserver(promoViewModel.stateFlow, ScreenCallbackHandler(this))
        launchSharedFlowObserver(promoViewModel.actionChannel, NavigationActionHandler(this))

        // Runs last, once the adapter and both flow observers are in place.
        promoViewModel.init(promoMaterialCategory)
    }

    companion object {}
}
