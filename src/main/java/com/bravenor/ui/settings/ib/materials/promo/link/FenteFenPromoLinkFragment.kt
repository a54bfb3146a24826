/*
 * Shows the link kind of IB promo material, turning a chosen landing page and code into a
 * generated short link. Its IbPromoMaterialsFragment overrides hand the base screen the toolbar,
 * list and input views, so onCreateView must run before any of them is read. onViewCreated wires
 * the buttons and renders each view-model state onto the views. onLandingPageSelected stores the
 * choice and starts short-URL generation. Error actions clear the loaded-link flag and open an
 * error dialog whose OK pops the screen.
 */
package com.bravenor.ui.settings.ib.materials.promo.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.ui.general.dialogs.observePrimaryButton
import com.bravenor.ui.general.dialogs.showAlertSheet
import databinding.FragmentMaterialsIbPromoBinding
import app.ui.directions.viewModelFactory
import app.ib.promo.IbPromoMaterialsFragment
import app.ib.promolink.FenteFenPromoLinkViewModel
import app.ib.promolink.PromoLinkAction
import app.ib.promo.ActionSupplier
import android.content.Intent
import ui.util.composeEmail
import ui.util.navigateWhenResumed
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import kotlinx.coroutines.launch
import app.ib.promolink.ThirdFieldGetter
import app.ib.promolink.UiStateCollector
import binding.IbMaterialsPromoLinkBinding
import ui.util.launchStateObserver

class FenteFenPromoLinkFragment :
    IbPromoMaterialsFragment(R.layout.fragment_materials_ib_promo) {

    /**
     * Built through viewModelFactory(this); besides the rendered state it keeps the chosen legal
     * entity, promo id and landing page, which the email and short-link steps read.
     */
    internal val viewModel: FenteFenPromoLinkViewModel by viewModels { viewModelFactory(this) }
    /**
     * Assigned in onCreateView; reading it, or any view getter below, before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMaterialsIbPromoBinding

    override val promoMaterialCategory = IbPromoMaterialCategory.LINK

    override val trackingName: String
        get() = "Screen=Promotional materials link screen"
    override val toolbar: MaterialToolbar
        get() = binding.toolbarView
    override val recyclerView: RecyclerView
        get() = binding.promoMaterialsLandingPagesView
    override val languageInputLayout: TextInputLayout
        get() = binding.promoMaterialsLanguageLayoutView
    override val languageInputView: AutoCompleteTextView
        get() = binding.promoMaterialsLanguageView
    override val ibCodeInputLayout: TextInputLayout
        get() = binding.promoMaterialsReferralLayoutView
    override val ibCodeInputView: AutoCompleteTextView
        get() = binding.promoMaterialsReferralView
    /**
     * Same id that onViewCreated passes to showAlertSheet.
     */
    override val requestCode: Int
        get() = R.id.dialog_error_and_return

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val fragmentBinding = FragmentMaterialsIbPromoBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on every view creation, before any error can arrive, so OK on the error
        // dialog opened under "dialog_error_and_return" leaves this screen by popping the back
        // stack.
        findNavController().showAlertSheet(R.id.dialog_error_and_return, "dialog_error_and_return")
            .observePrimaryButton(viewLifecycleOwner) {
                findNavController().popBackStack()
            }

        binding.chooseAnotherAccount.setOnClickListener {
            showAccountsSelectorBottomSheet()
        }

        binding.contactController.setOnClickListener {
            showContactControllerScreen()
        }

        binding.referralInfoButton.setOnClickListener {
            showReferralInfoDialog()
        }

        binding.shareLinkView.setOnClickListener {
            showShareUi()
        }

        // The link section's button asks for the short link while that is enabled (UiStateCollector kind 0 sets its listener).
        val linkBinding = IbMaterialsPromoLinkBinding.bind(view.findViewById(R.id.promoLinkLayout))
        launchStateObserver(viewModel.stateFlow) { observe(mapState(ThirdFieldGetter), UiStateCollector(0, this@FenteFenPromoLinkFragment, linkBinding)) }

        // The code and language boxes' labels, which the state's hints carry (nothing else sets them).
        viewModel.setState { copy(referralTypeHint = getString(R.string.ib_promo_ib_code_title), language = getString(R.string.ib_promo_language_title)) }
        // Redraws every view from the whole state on each emission; setText with false fills the
        // code and language boxes without filtering their dropdowns.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.loadingProgress.isVisible = state.isInProgress

            binding.contentLayout.isVisible = state.showContentLayouts
            binding.promoMaterialsLandingPagesView.isVisible = state.showLandingPageLayout
            binding.promoMaterialsReferralLayoutView.isVisible = state.showReferralLayout
            binding.promoMaterialsLanguageLayoutView.isVisible = state.showLanguageLayout
            binding.materialsInfoTextView.isVisible = state.showMaterialInfoLayout
            binding.shareLinkView.isVisible = state.isShareLinkViewVisible

            binding.webLink.text = state.promoUrl
            binding.promoMaterialsReferralLayoutView.hint = state.referralTypeHint
            binding.promoMaterialsReferralLayoutView.isEnabled = state.isReferralItemChangeable
            binding.promoMaterialsReferralView.setText(state.referralText, false)
            binding.promoMaterialsLanguageLayoutView.hint = state.language
            binding.promoMaterialsLanguageLayoutView.isEnabled = state.isLanguageItemChangeable
            binding.promoMaterialsLanguageView.setText(state.languageText, false)

            binding.shortLink.isVisible = state.showShortLink
            // shortLinkHasLoaded is a one-shot flag: the text is copied once and the flag cleared,
            // so the emission caused by that setState skips this block and the disclaimer is
            // enabled once per load.
            if (state.shortLinkHasLoaded) {
                binding.shortLink.text = state.shortLink
                viewModel.setState { copy(shortLinkHasLoaded = false) } // Reset loading state
                if (state.displayDisclaimer) {
                    enableDisclaimerDisplay()
                }
            }
        }

        // Only ShowError is handled: it clears the loaded flag so a pending link is not shown,
        // opens the error dialog that the listener above reacts to, and blanks the short link.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is PromoLinkAction.ShowError -> {
                    viewModel.setState { copy(shortLinkHasLoaded = false) }
                    findNavController().navigate(
                        ErrorDialogFactory.createErrorDialog(
                            requestCode = "dialog_error_and_return",
                            title = getString(R.string.error),
                            message = null
                        )
                    )
                    binding.shortLink.text = ""
                }
                else -> Unit
            }
        }
    }

    /**
     * Stores the selection and fills the code and language boxes; with promoId or landingPage null
     * it only stops progress and hides sharing, otherwise it shows progress and requests a short
     * URL.
     */
    override fun onLandingPageSelected(
        legalEntity: LegalEntity?,
        promoId: String?,
        landingPage: IbPromoLandingPage?
    ) {
        viewModel.legalEntity = legalEntity
        viewModel.promoId = promoId
        viewModel.landingPage = landingPage
        // The language comes from the inherited promoViewModel's current selection, not from a
        // parameter.
        viewModel.setState { copy(referralText = promoId, languageText = promoViewModel.stateFlow.value.selectedLanguage) }
        viewModel.setState { copy(showMaterialInfoLayout = true) }

        if (promoId == null || landingPage == null) {
            viewModel.setState { copy(isInProgress = false) }
            viewModel.setState { copy(isShareLinkViewVisible = false) }
        } else {
            viewModel.setState { copy(isInProgress = true) }
            // For example, with no legal entity the link is built on the fixed default domain; an
            // entity with its own domain uses that instead.
            val defaultDomain = legalEntity?.domain ?: "https://secure.broker.example"
            // Launched in viewModelScope, so the request keeps running if the fragment's view is
            // destroyed before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.generateShortUrl(landingPage, defaultDomain, false, promoId)
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        viewModel.setState { copy(isInProgress = isLoading) }
    }

    // Opens the IB code choice, the same as tapping the referral field.
    private fun showAccountsSelectorBottomSheet() = ActionSupplier(this)()

    /**
     * Does nothing until a legal entity has been chosen; otherwise opens an email to its
     * complianceEmail.
     */
    private fun showContactControllerScreen() {
        viewModel.legalEntity?.let { composeEmail(it.complianceEmail) }
    }

    /**
     * Reuses the alert factory for an information dialog under its own "dialog_url_info" request
     * code, not the error code watched in onViewCreated.
     */
    private fun showReferralInfoDialog() = navigateWhenResumed(
        ErrorDialogFactory.createErrorDialog("dialog_url_info", getString(R.string.ib_promo_url_title), getString(R.string.ib_promo_url_info_message)),
    )

    private fun showShareUi() {
        // Shares the full promoUrl as plain text through the system chooser, not the short link;
        // does nothing while promoUrl is null.
        val link = viewModel.stateFlow.value.promoUrl ?: return
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
    }

    // The disclaimer shows under the short link.
    private fun enableDisclaimerDisplay() {
        // The state observer sets this view from showMaterialInfoLayout again on its next
        // emission, which can undo this.
        binding.materialsInfoTextView.isVisible = true
    }
}
