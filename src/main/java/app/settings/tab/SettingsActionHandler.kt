/*
 * Turns each SettingsAction into one UI effect on the settings tab fragment it holds. Most
 * branches build navigation directions (raw destination ids, SettingsNavigation builders or
 * DialogDirections) and pass them to navigateWhenResumed. The rest show a snackbar, dial a number,
 * open a URL, go back, clear WebView storage, or hand a language choice to the fragment's
 * languageViewModel. Callers invoke the handler as a function, and a single when branch picks the
 * effect.
 */
package app.settings.tab

import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.navigation.ActionOnlyNavDirections
import app.language.settings.ChangeLanguageAction
import app.ui.directions.DialogDirections
import app.ui.handlers.FragmentClickListener
import com.bravenor.R
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import com.bravenor.ui.settings.SettingsNavigation
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction
import ui.util.dialPhoneNumber

/**
 * Implementing the function type (SettingsAction) -> Unit lets an instance be passed wherever a
 * plain action callback is expected and called as handler(action).
 */
class SettingsActionHandler(
    private val fragment: SettingsTabFragment
) : (SettingsAction) -> Unit {

    override fun invoke(action: SettingsAction) {
        // Each of the thirty SettingsAction subtypes has exactly one branch here, so adding a
        // subtype means adding a branch.
        when (action) {
            is SettingsAction.ShowError ->
                fragment.showErrorSnackbar(action.e)
            is SettingsAction.ShowClassification -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.classificationTestSelectionFragment))
            is SettingsAction.ShowBankAccounts -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.myBankAccountsFragment))
            is SettingsAction.ShowIBProgram -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.action_settings_to_ib_program))
            is SettingsAction.NavigateToNotificationPreferences -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.notificationPreferencesFragment))
            is SettingsAction.NavigateToCampaigns -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.campaignListFragment))
            is SettingsAction.NavigateToDestination -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(action.destinationId))
            is SettingsAction.NavigateWithDirections -> fragment.navigateWhenResumed(action.directions)
            is SettingsAction.ShowErrorAndRetry ->
                fragment.showErrorSnackbarWithAction(action.e, FragmentClickListener(5, fragment))
            is SettingsAction.NavigateToBiometricSettings -> fragment.run {
                // The biometric dialog has a title but no message, and its button labels are given
                // as integer values. Each dialog in this handler uses its own requestCode string.
                navigateWhenResumed(
                    SettingsNavigation.createAlertDialog(
                        requestCode = "dialog_settings_biometric",
                        title = getString(R.string.settings_unlock_type_title),
                        primaryButtonRes = 2131953334,
                        secondaryButtonRes = 2131951812
                    )
                )
            }
            is SettingsAction.NavigateToNewsletterSettings -> fragment.run {
                // Unlike the biometric dialog, this one carries a description message and takes
                // both button labels from named string resources.
                navigateWhenResumed(
                    SettingsNavigation.createAlertDialog(
                        requestCode = "dialog_settings_newsletter",
                        title = getString(R.string.settings_news_letter_title),
                        message = getString(R.string.settings_news_letter_description),
                        secondaryButtonRes = R.string.settings_news_letter_negative,
                        primaryButtonRes = R.string.settings_news_letter_positive
                    )
                )
            }
            is SettingsAction.NavigateToEditEmail -> fragment.run {
              // NavigateToEditEmail carries no data, so the login dialog directions are built from
              // fixed arguments only.
              navigateWhenResumed(DialogDirections.login("", null, false, false))
            }
            is SettingsAction.NavigateToChangeTheme -> fragment.run {
                val selectedIndex = action.selectedIndex
                // Items come from the available_themes string array, and selectedIndex is read as
                // a position in it, so 1 marks the second entry as current.
                navigateWhenResumed(
                    SettingsNavigation.createListDialog(
                        requestCode = "dialog_settings_change_theme",
                        title = getString(R.string.theme_settings_title),
                        items = resources.getStringArray(R.array.available_themes),
                        selectedIndex = selectedIndex
                    )
                )
            }
            is SettingsAction.NavigateBack -> fragment.navigateBack()
            is SettingsAction.NavigateToChangeCommunicationLanguage -> fragment.languageViewModel.run {
                val languages = action.languages
                // The list is stored on the view model before the action is sent. The names are
                // mapped in the same order, so position i in languagesForDisplay is languages[i].
                this.languages = languages
                // indexOfFirst yields -1 when no id equals userLanguageId, and that -1 is
                // forwarded unchanged. For example, ids [10, 20, 30] with userLanguageId 20 give
                // index 1.
                val selectedIndex = languages.indexOfFirst { lang ->
                    lang.id == this.userLanguageId
                }
                val languagesForDisplay = languages.map { it.name }
                sendAction(ChangeLanguageAction.NavigateToChangeCommunicationLanguage(selectedIndex, languagesForDisplay))
            }
            is SettingsAction.ShowUnavailableFeature -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.unavailableFragment))
            is SettingsAction.NavigateToCallSupport -> fragment.dialPhoneNumber(action.phoneNumber)
            is SettingsAction.NavigateToRiskWarning ->
                fragment.navigateWhenResumed(
                    SettingsNavigation.RiskWarning(action.legalEntity, action.riskWarning)
                )
            is SettingsAction.NavigateToUrl -> fragment.openUrl(action.url)
            is SettingsAction.NavigateToLiveChat -> {
                // All four fields are copied from the action unchanged.
                fragment.navigateWhenResumed(
                    DialogDirections.liveChat(
                        visitorName = action.visitorName,
                        visitorEmail = action.visitorEmail,
                        groupId = action.groupId,
                        screen = action.screen
                    )
                )
            }
            is SettingsAction.NavigateToMisaLio -> {
                // Only the flow's id reaches SettingsNavigation.MisaLio, not the KycFlow object.
                val kycFlow = action.kycFlow.id
                fragment.navigateWhenResumed(
                    SettingsNavigation.MisaLio(kycFlow)
                )
            }
            is SettingsAction.NavigateToBrisaRen -> fragment.run {
                val brisaRen = action.brisaRen
                // The flow id is always DORMANT_CLOSED_ACCOUNT_ACTIVATION, whatever test the
                // action carries. The remaining four arguments are null.
                val flowId = BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION.id
                navigateWhenResumed(SettingsNavigation.RetakeBrisaRen(brisaRen, flowId, null, null, null, null))
            }
            is SettingsAction.ShowSettingsWarning -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(2131296653))
            is SettingsAction.ShowSettingsNotice -> fragment.navigateWhenResumed(
                ActionOnlyNavDirections(2131296680))
            is SettingsAction.ClearBrowserData -> {
                // Web storage is wiped first. removeAllCookies then runs asynchronously with no
                // callback, and flush asks the cookie store to write its state to persistent
                // storage. No navigation or feedback follows.
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
            is SettingsAction.NavigateToTelraNiaForm -> fragment.navigateWhenResumed(
                SettingsNavigation.TelraNiaFormView(TelraNiaFormType.DEFAULT, true, null)
            )
            is SettingsAction.NavigateToIxraVex -> fragment.navigateWhenResumed(
                SettingsNavigation.IxraVexView(form = action.form, isRetakeAvailable = action.allowRetake)
            )
            is SettingsAction.NavigateToDateFormatSelection -> fragment.run {
                // toTypedArray gives the same array form the theme dialog reads from resources,
                // and selectedIndex indexes into it.
                navigateWhenResumed(
                    SettingsNavigation.createListDialog(
                        requestCode = "dialog_settings_date_format",
                        title = getString(R.string.settings_date_format_title),
                        items = action.items.toTypedArray(),
                        selectedIndex = action.selectedIndex
                    )
                )
            }
            is SettingsAction.ShowDateFormatError -> fragment.run {
                // Only the title and message are passed, so the button arguments fall back to
                // createAlertDialog's defaults.
                navigateWhenResumed(
                    SettingsNavigation.createAlertDialog(
                        requestCode = "dialog_settings_date_format_error",
                        title = getString(R.string.general_error_msg),
                        message = getString(R.string.settings_date_format_error)
                    )
                )
            }
            is SettingsAction.NavigateToDocumentManagement -> fragment.run {
                // All three fields default to null in the action and pass through unchanged, so an
                // argument-free action opens document management with all three null.
                navigateWhenResumed(
                    SettingsNavigation.DocumentManagement(
                        documentExpirationDate = action.documentExpirationDate,
                        documentTypeName = action.documentTypeName,
                        documentIdInternal = action.documentIdInternal,
                    )
                )
            }
        }
    }
}
