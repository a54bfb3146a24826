package app.settings.tab

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.Language
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.w8benform.TelraNiaForm
import java.time.Instant
import misalio.KycFlow

/**
 * Every action the settings tab can emit; SettingsActionHandler handles each subtype in an
 * exhaustive when, so a new subtype must get a branch there or the handler stops compiling.
 */
sealed class SettingsAction {
    /**
     * The action used to call support.
     *
     * @param phoneNumber Call Support number
     */
    data class NavigateToCallSupport(
        val phoneNumber: String
    ) : SettingsAction()

    /**
     * Both values are passed unchanged to the RiskWarning destination.
     */
    data class NavigateToRiskWarning(
        val legalEntity: LegalEntity,
        val riskWarning: String
    ) : SettingsAction()

    /**
     * The action used to navigate to the live chat.
     *
     * @param visitorName the visitor's name which is displayed in the live chat dashboard.
     * @param visitorEmail the visitor's email.
     * @param groupId The group where user is going to be associated
     * @param screen end-user's journey before he has started chatting with an agent
     */
    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String,
        val screen: String = "Screen=About"
    ) : SettingsAction()

    /**
     * The action used to navigate to the url.
     *
     * @param url the url to open.
     */
    data class NavigateToUrl(
        val url: String
    ) : SettingsAction()

    /**
     * The action used to navigate to the KYC update.
     *
     * @param kycFlow the KYC flow to open.
     */
    data class NavigateToMisaLio(
        val kycFlow: KycFlow
    ) : SettingsAction()

    /**
     * The action to show warning message (first stage of two)
     */
    object ShowSettingsWarning : SettingsAction()

    /**
     * The action to show notice (second stage of two)
     */
    object ShowSettingsNotice : SettingsAction()

    /**
     * The action used to navigate to the AP test.
     *
     * @param brisaRen AP test
     */
    data class NavigateToBrisaRen(
        val brisaRen: Test
    ) : SettingsAction()

    /**
     * The action to navigate to show communication language selection
     */
    data class NavigateToChangeCommunicationLanguage(
        val languages: List<Language>
    ) : SettingsAction()

    /**
     * The action to show unavailable feature fragment
     */
    object ShowUnavailableFeature : SettingsAction()

    /**
     * The action used to navigate to show bottom sheet to change theme.
     * @param selectedIndex Index of current theme.
     */
    data class NavigateToChangeTheme(
        val selectedIndex: Int
    ) : SettingsAction()

    /**
     * Unlike ShowError, the snackbar for this action carries a retry button wired to the fragment.
     */
    data class ShowErrorAndRetry(val e: Exception) : SettingsAction()

    /**
     * Shown as a plain error snackbar with no retry button.
     */
    data class ShowError(val e: Exception) : SettingsAction()

    /**
     * The action to navigate to the W-8BEN form.
     */
    object NavigateToTelraNiaForm : SettingsAction()

    /**
     * The action to navigate to the W-8BEN menu.
     */
    data class NavigateToIxraVex(val form: TelraNiaForm, val allowRetake: Boolean) : SettingsAction()

    /**
     * The action to navigate to back.
     */
    object NavigateBack : SettingsAction()

    /**
     * Handled by opening an alert dialog titled with the unlock type setting.
     */
    object NavigateToBiometricSettings : SettingsAction()

    /**
     * selectedIndex refers to a position in items and is passed unchanged to the list dialog.
     */
    data class NavigateToDateFormatSelection(val items: List<String>, val selectedIndex: Int) : SettingsAction()

    /**
     * Handled by showing a generic error dialog with the date format error message.
     */
    object ShowDateFormatError : SettingsAction()

    /**
     * Handled by opening a newsletter dialog with positive and negative buttons.
     */
    object NavigateToNewsletterSettings : SettingsAction()

    /**
     * All three fields default to null, so the screen can be opened without details of any
     * document.
     */
    data class NavigateToDocumentManagement(
        val documentExpirationDate: Instant? = null,
        val documentTypeName: String? = null,
        val documentIdInternal: String? = null
    ) : SettingsAction()

    /**
     * Wipes WebView storage and cookies; it changes no navigation.
     */
    object ClearBrowserData : SettingsAction()

    /**
     * Handled by opening the login dialog with an empty first argument.
     */
    object NavigateToEditEmail : SettingsAction()

    /**
     * The settings rows below each open their own screen.
     */
    object ShowClassification : SettingsAction()

    object ShowBankAccounts : SettingsAction()

    object ShowIBProgram : SettingsAction()

    object NavigateToNotificationPreferences : SettingsAction()

    object NavigateToCampaigns : SettingsAction()

    /**
     * Opens a settings screen that needs no arguments, by its destination id.
     */
    data class NavigateToDestination(val destinationId: Int) : SettingsAction()

    /**
     * Opens a settings screen with the arguments it needs.
     */
    data class NavigateWithDirections(val directions: androidx.navigation.NavDirections) : SettingsAction()
}
