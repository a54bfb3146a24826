/*
 * Shows one category of promotional images in a grid, lets the user narrow them by size and type
 * through single-choice sheets, and lets them download, share or copy the images. The overrides
 * onLandingPageSelected and onLoadingChanged turn landing-page choices and loading changes into
 * view-model fields and the IsValid, IsInvalid, IsDownloading and IsDownloaded states. Sheet
 * results come back under the keys dialog_select_size and dialog_select_type and are written into
 * the view model's materialSize and materialType. The view model's state flow drives the button,
 * the refresh indicator and the grid. Its action channel triggers snackbars, clipboard copies and
 * permission screens.
 */
package com.bravenor.ui.settings.ib.materials.promo.image

import app.ui.directions.viewModelFactory
import databinding.TmFragmentIbMaterialsPromoImageBinding
import app.ui.listeners.FenteFenPromoImageFragmentArgs
import app.ui.listeners.FenteFenPromoImageViewModel
import image.IsDownloaded
import image.IsDownloading
import image.IsInvalid
import image.IsValid
import app.ui.listeners.PromoMaterialAdapter
import app.ib.promo.IbPromoMaterialsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.general.dialogs.buildAlertSheet
import kotlinx.coroutines.launch
import ui.util.orZero
import ui.util.launchStateFlowObserver
import ui.util.launchSharedFlowObserver
import ui.util.setClickActionAndDisableMovement
import ui.util.navigateSafely
import ui.util.showErrorSnackbar
import ui.util.copyResourceToClipboard
import app.ib.promo.ReducerLambda
import app.ui.listeners.PromoMaterialEvent
import android.content.Intent
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.google.android.material.snackbar.Snackbar

/**
 * Supplies IbPromoMaterialsFragment, through the overrides near the end, with its toolbar,
 * landing-page list, language and referral inputs, category and request code.
 */
class FenteFenPromoImageFragment : IbPromoMaterialsFragment(R.layout.tm_fragment_ib_materials_promo_image) {

    val viewModel: FenteFenPromoImageViewModel by viewModels { viewModelFactory(this) }

    private val args: FenteFenPromoImageFragmentArgs by navArgs()
    lateinit var promoImageAdapter: PromoMaterialAdapter
    /**
     * Assigned in onCreateView, so reading it before then throws because it is lateinit.
     */
    private lateinit var binding: TmFragmentIbMaterialsPromoImageBinding

    override val trackingName: String
        get() = when (args.promoMaterialCategory) {
            IbPromoMaterialCategory.LOGO -> "Screen=Promotional materials logo screen"
            IbPromoMaterialCategory.BANNER -> "Screen=Promotional materials banner screen"
            else -> ""
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TmFragmentIbMaterialsPromoImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must equal the request code passed to createSingleChoiceDialog in the size
        // field's click handler, so that the chosen index is paired with this sheet.
        val materialSizeSheet = findNavController().buildAlertSheet(
            dialogId,
            "dialog_select_size"
        )

        materialSizeSheet.observe(viewLifecycleOwner) { result ->
            val sizeIndex = (result as? SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked)?.selectedIndex ?: return@observe
            // The index points into viewModel.sizes. If sizes is null, materialSize becomes null
            // and the field shows an empty label.
            viewModel.materialSize = viewModel.sizes?.get(sizeIndex)
            binding.thirdDropdownField.setText(getSizeLabel(viewModel.materialSize))
        }

        val materialTypeSheet = findNavController().buildAlertSheet(
            dialogId,
            "dialog_select_type"
        )
        // Paired with the type field's dialog through the "dialog_select_type" key, the same way
        // as the size sheet.
        materialTypeSheet.observe(viewLifecycleOwner) { result ->
            val typeIndex = (result as? SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked)?.selectedIndex ?: return@observe
            viewModel.materialType = viewModel.types?.get(typeIndex)
            binding.fourthDropdownField.setText(getTypeLabel(viewModel.materialType))
        }

        // Each grid item's callback goes to navigateToZoom.
        promoImageAdapter = PromoMaterialAdapter {
            navigateToZoom(it)
        }
        // On a 1080 px wide screen at density 2.625 (about 411 dp), banners get 411/344 = 1 column
        // and logos get 411/172 = 2. At 1280 dp, banners get 3 columns and logos get 7.
        val coeff = if (args.promoMaterialCategory == IbPromoMaterialCategory.BANNER) 344 else 172
        val factor = if (args.promoMaterialCategory == IbPromoMaterialCategory.BANNER) 1 else 2
        // Column count from the screen width in dp, never below the category minimum
        val metrics = requireActivity().resources.displayMetrics
        val dpWidth = metrics.widthPixels / metrics.density
        val columns = maxOf(factor, (dpWidth / coeff).toInt())
        val gridLayoutManager = GridLayoutManager(context, columns)
        binding.firstRecyclerView.layoutManager = gridLayoutManager
        binding.firstRecyclerView.adapter = promoImageAdapter
        binding.titleText.setText(args.promoMaterialCategory.finalStepTitleResId)

        binding.promoMaterialsSizeLayoutView.setClickActionAndDisableMovement {
            // When sizes is null the array is empty, so the lambda and its !! never run.
            val sizeNames = Array(viewModel.sizes?.size ?: 0) { i ->
                val size = viewModel.sizes!![i]
                getSizeLabel(size)
            }
            findNavController().navigate(
                SingleChoiceDialogFactory.createSingleChoiceDialog(
                    "dialog_select_size",
                    getString(R.string.materials_dialog_title_select_size),
                    sizeNames,
                    viewModel.sizes?.indexOf(viewModel.materialSize) ?: 0
                )
            )
        }

        binding.promoMaterialsTypeLayoutView.setClickActionAndDisableMovement {
            // Built in the same way as the size list: a null types list gives an empty array, so
            // the !! is never reached.
            val typeNames = Array(viewModel.types?.size ?: 0) { i ->
                val type = viewModel.types!![i]
                getTypeLabel(type)
            }
            findNavController().navigate(
                SingleChoiceDialogFactory.createSingleChoiceDialog(
                    "dialog_select_type",
                    getString(R.string.materials_dialog_title_select_source_type),
                    typeNames,
                    viewModel.types?.indexOf(viewModel.materialType) ?: 0
                )
            )
        }
        binding.actionButton.setOnClickListener {
            viewModel.onDownloadButtonClicked()
        }

        // The download button follows the chosen landing page, the refresh indicator the loads, and the grid the materials.
        launchStateFlowObserver(viewModel.stateFlow) {
            binding.actionButton.isEnabled = it.isDownloadEnabled
            binding.progressLayout.isRefreshing = it.isInProgress
            promoImageAdapter.submitList(it.promoMaterials)
        }
        // One-off actions from the view model; each is handled once as it arrives.
        launchSharedFlowObserver(viewModel.actionChannel) {
            when (it) {
                is ActionState.ShowError -> {
                    showErrorSnackbar(it.error)
                }

                // The card's copy button puts the material's HTML snippet on the clipboard.
                is PromoMaterialEvent.CopyPromoImageHtml -> copyResourceToClipboard(it.promoImageHtml, R.string.copied_to_clipboard, R.string.ib_promo_html_title)

                // The snackbar's action button shares the links of the current materials.
                ActionState.ShowMessage -> {
                    showMessageSnackbar(R.string.material_downloaded_promo_message,
                        binding.root,
                        getString(R.string.open_button_title),
                        View.OnClickListener { shareMaterials() })
                }

                // Both denial cases open a permission screen with the download icon and differ
                // only in their texts.
                ActionState.DownloadPermissionDenied -> {
                    findNavController().navigateSafely(
                        directions = ConfirmPermissionNavigationDirections.downloadRequest(
                            title = getString(R.string.permission_storage_download_message),
                            subtitle = getString(R.string.permission_storage_download_description),
                            icon = R.drawable.tm_ic_download
                        )
                    )
                }

                ActionState.WritePermissionDenied -> {
                    findNavController().navigateSafely(
                        directions = ConfirmPermissionNavigationDirections.writeRequest(
                            title = getString(R.string.permission_storage_write_message),
                            subtitle = getString(R.string.permission_storage_write_description),
                            icon = R.drawable.tm_ic_download
                        )
                    )
                }
            }
        }
        // Copied from the navigation arguments each time the view is created, after the observers
        // are in place.
        viewModel.legalEntity = args.legalEntity
        viewModel.materialCategory = args.promoMaterialCategory
    }

    /**
     * A size with id 0 shows the "all sizes" string. Any other size shows its name, and a null
     * size shows an empty string.
     */
    fun getSizeLabel(size: IbPromoMaterialSize?): String {
        val labelResId = size?.let {
            if (it.id == 0) R.string.materials_size_label_all_sized else 0
        }.orZero()
        return if (labelResId != 0) getString(labelResId) else size?.name.orEmpty()
    }

    /**
     * Only ALL_TYPES, STATIC and HTML have labels; every other type, and null, shows an empty
     * string.
     */
    fun getTypeLabel(type: IbPromoMaterialType?): String {
        val labelResId = type?.let {
            when (it) {
                IbPromoMaterialType.ALL_TYPES -> R.string.materials_type_label_all
                IbPromoMaterialType.STATIC -> R.string.materials_type_label_static
                IbPromoMaterialType.HTML -> R.string.materials_type_label_html
                else -> 0
            }
        }.orZero()
        return if (labelResId != 0) getString(labelResId) else ""
    }

    // The card's button copies the material's HTML: ReducerLambda kind 1 builds it and sends it as CopyPromoImageHtml.
    private fun navigateToZoom(material: IbPromoMaterial) = ReducerLambda(1, this)(material)

    /**
     * Long-duration snackbar whose single action runs the given listener.
     */
    private fun showMessageSnackbar(message: Int, view: View, actionText: String, listener: View.OnClickListener) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionText, listener).show()
    }

    // Shares the links of the downloaded materials.
    private fun shareMaterials() {
        // A null list gives empty text; otherwise each imagePath goes on its own line.
        val links = viewModel.stateFlow.value.promoMaterials.orEmpty().joinToString("\n") { it.imagePath }
        // The ACTION_SEND plain-text intent is wrapped in a chooser with no title, so the user
        // picks the app to share with.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, links), null))
    }

    override val promoMaterialCategory get() = args.promoMaterialCategory
    /**
     * The request code is the same dialogId the sheets are built with.
     */
    override val requestCode get() = dialogId

    override val toolbar: MaterialToolbar get() = binding.toolbarView
    override val recyclerView: RecyclerView
        get() {
            return binding.promoMaterialsLandingPagesView
        }

    override val languageInputLayout: TextInputLayout get() = binding.promoMaterialsLanguageLayoutView
    override val languageInputView: AutoCompleteTextView get() = binding.promoMaterialsLanguageView

    override val ibCodeInputLayout: TextInputLayout get() = binding.promoMaterialsReferralLayoutView
    override val ibCodeInputView: AutoCompleteTextView get() = binding.promoMaterialsReferralView
    override fun onLandingPageSelected(
        legalEntity: LegalEntity?,
        query: String?,
        landingPage: IbPromoLandingPage?
    ) {
        // If either the query or the landing page is missing, the state becomes IsInvalid, and the
        // earlier query and landing page stay in the view model.
        if (query == null || landingPage == null) {
            viewModel.setState(IsInvalid)
        } else {
            viewModel.query = query
            viewModel.landingPage = landingPage
            // The HTML's links name the language the landing pages were picked in.
            viewModel.langCode = promoViewModel.selectedLanguage?.id
            viewModel.setState(IsValid)
            // The coroutine runs in the view model's scope, so it is not tied to this view's
            // lifecycle and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.onLandingPageSelected(landingPage)
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // A load in progress maps to IsDownloading and its end maps to IsDownloaded.
        if (isLoading) {
            viewModel.setState(IsDownloading)
        } else {
            viewModel.setState(IsDownloaded)
        }
    }

    companion object {
        /**
         * Navigation id used both to build the size and type sheets and as requestCode.
         */
        private const val dialogId = R.id.dialogNavigationFenteFenPromoImage
    }
}
