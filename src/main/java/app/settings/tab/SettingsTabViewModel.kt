/*
 * Builds the state of a settings tab from the current user and several loaders, and turns row
 * clicks into SettingsAction events for the view. The overridden updateToolbar publishes the user,
 * reads the stored campaign choice and starts the background lookups. It then picks the status
 * check the user must pass; each path marks its part as loaded and either refreshes the state or
 * hands off to a further loader. reloadState copies user fields into SettingsTabState and derives
 * which profile options are enabled from the account status, keeping isInProgress only while some
 * part is still unloaded. Most click handlers read the current user and return silently when there
 * is none.
 */
package app.settings.tab

import androidx.lifecycle.viewModelScope
import app.account.model.AccountStatus as ActivationStatus
import app.account.model.User.AccountStatus
import app.account.model.User
import app.account.state.WalletHolder
import app.biometric.BiometricAvailabilityChecker
import app.biometric.PreferencesCleaner
import app.campaign.CampaignState
import app.dateformat.GetDateFormatsUseCase
import app.dateformat.SetDateFormatTypeUseCase
import app.document.usecase.GetDocumentsGeneralStatusUseCase
import app.document.usecase.RalnoNorSelector
import app.model.BiometricStatus
import app.model.DateFormatModel
import app.newsletter.SetNewsletterSubscriptionUseCase
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.LogoutUseCase
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.support.common.isScAsOrPartners
import app.theme.prefs.AppPreferences
import app.theme.prefs.NightModeStore
import app.toolbar.MainToolbarMenuViewModel
import app.usecase.GetBrisaRenStatusUseCase
import app.usecase2.UrlLocalizer
import app.usecase2.UseCase
import campaign.CampaignPreferences
import campaign.IsCampaignMenuItemEnabledUseCase
import campaign.SharedPreferencesHolder
import com.bravenor.R
import com.bravenor.ui.changepassword.ChangePasswordFlow
import com.bravenor.ui.settings.security.SecuritySettingsNavigation
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.Language
import app.config.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import misalio.KycFlow
import androidx.appcompat.app.AppCompatDelegate
import java.time.Instant
import kotlinx.coroutines.Job
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import registration2.GetBrisaRenQuestionsUseCase
import registration2.GetLanguagesUseCase
import registration2.GetRalnoNorUseCase
import ui.util.DocumentUtils
import telrania.GetTelraNiaFormAnswersUseCase

class SettingsTabViewModel(
    internal val refreshUserUseCase: RefreshUserUseCase,
    internal val observeUserUseCase: UserSessionFactory,
    internal val logoutUseCase: LogoutUseCase,
    private val getNightModeUseCase: AppPreferences,
    private val setNightModeUseCase: NightModeStore,
    private val getBiometricStateUseCase: BiometricAvailabilityChecker,
    internal val clearBiometricsDataUseCase: PreferencesCleaner,
    internal val setNewsletterSubscriptionUseCase: SetNewsletterSubscriptionUseCase,
    internal val getRalnoNorUseCase: GetRalnoNorUseCase,
    internal val filterRalnoNorUseCase: RalnoNorSelector,
    private val getBrisaRenStatusUseCase: GetBrisaRenStatusUseCase,
    internal val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    internal val getDocumentsGeneralStatusUseCase: GetDocumentsGeneralStatusUseCase,
    private val getLanguageSpecificWebsiteUseCase: UrlLocalizer,
    private val getCampaignMenuStateUseCase: SharedPreferencesHolder,
    internal val setCampaignMenuStateUseCase: CampaignPreferences,
    internal val getTelraNiaFormAnswersUseCase: GetTelraNiaFormAnswersUseCase,
    internal val getLanguagesUseCase: GetLanguagesUseCase,
    internal val getDateFormatsUseCase: GetDateFormatsUseCase,
    internal val setDateFormatTypeUseCase: SetDateFormatTypeUseCase,
    internal val isCampaignMenuItemEnabledUseCase: IsCampaignMenuItemEnabledUseCase,
    internal val supportContactsContainer: WalletHolder,
    private val getBrisaRenQuestionsUseCase: GetBrisaRenQuestionsUseCase,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<SettingsTabState, SettingsAction>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = SettingsTabState(),
) {
    // Set to true in updateToolbar once the BrisaRen or documents path is settled. An Error result
    // from the BrisaRen check leaves it unchanged, so needsSettingsRefresh keeps reporting that
    // the status part is still missing.
    private var isStatusLoaded = false
    internal var isDocumentsLoaded = false
    // updateToolbar sets this to true at once when the stored campaign state is not VISIBLE. In
    // the VISIBLE case this class leaves it unchanged.
    internal var isCampaignMenuLoaded = false

    // These three are copied from the user at the end of reloadState and forwarded by
    // onSettingsActionRequested. They stay null until reloadState has run with a user.
    internal var documentExpirationDate: Instant? = null
    internal var refreshUserJob: Job? = null
    internal var accountId: String? = null
    internal var accountType: String? = null

    private var pendingDialog: Job? = null

    private var searchQuery = ""
    // Decoded from the stored integer in updateToolbar. It decides whether the campaign part
    // counts as loaded and whether the campaign row is shown.
    internal var campaignMenuState = CampaignState.DEFAULT
    internal var languages: List<Language> = emptyList()
    // saveSelectedDateFormat indexes this list directly, so it must already hold the formats the
    // dialog listed before an index arrives.
    var dateFormats: List<DateFormatModel> = emptyList()
    // Overwritten from user.statusMessage on every reloadState that finds a user.
    var statusMessage = ""
    // Stays empty until the launched lookup in updateToolbar completes, and onInfoClicked forwards
    // whatever value it holds at that moment.
    internal var riskWarning = ""

    // The user that the settings rows were last drawn for; null until the first user arrives.
    private val _userStateFlow = MutableStateFlow<User?>(null)
    val userStateFlow: StateFlow<User?> = _userStateFlow

    // The stored campaign state is read before the status checks. That way any refreshState
    // reached below already sees the current campaignMenuState. The launched loaders run
    // independently, so their completion order is not fixed.
    override fun updateToolbar() {
        _userStateFlow.value = user
        viewModelScope.launch { loadRalnoNor() }
        viewModelScope.launch {
            val riskWarningsLink = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(user?.legalEntity)
            riskWarning = riskWarningsLink
        }
        // Read the stored campaign menu state
        campaignMenuState = when (getCampaignMenuStateUseCase.preferences.getInt("campaignMenu", 0)) {
            1 -> CampaignState.VISIBLE
            2 -> CampaignState.HIDDEN
            else -> CampaignState.DEFAULT
        }

        // The else-if condition is the exact complement of this one, so exactly one branch runs.
        // HIDDEN or DEFAULT counts as already loaded, while VISIBLE defers to
        // saveCampaignMenuState.
        if (campaignMenuState != CampaignState.VISIBLE) {
            isCampaignMenuLoaded = true
            refreshState()
        } else if (campaignMenuState == CampaignState.VISIBLE) {
            viewModelScope.launch { saveCampaignMenuState() }
        }
        viewModelScope.launch { loadNewsletterSubscription() }
        viewModelScope.launch { loadDateFormats() }

        // The BrisaRen check takes priority over the documents check. When neither flag is true,
        // the status part counts as loaded immediately and the state is refreshed.
        if (user?.isBrisaRenCheckRequired == true) {
            viewModelScope.launch {
                // Passed moves on to the document status. TestFailed marks the status loaded and
                // refreshes with withProgress true. Error resets loading and sends
                // ShowErrorAndRetry with the exception.
                when (val result = getBrisaRenStatusUseCase.execute()) {
                    GetBrisaRenStatusUseCase.Result.Passed -> {
                        isStatusLoaded = true
                        viewModelScope.launch { loadDocumentsGeneralStatus() }
                    }
                    is GetBrisaRenStatusUseCase.Result.TestFailed -> {
                        isStatusLoaded = true
                        refreshState(true)
                    }
                    is GetBrisaRenStatusUseCase.Result.Error -> {
                        setState(ResetLoadingState)
                        sendAction(SettingsAction.ShowErrorAndRetry(result.e))
                    }
                }
            }
        } else if (user?.isDocumentsCheckRequired == true) {
            isStatusLoaded = true
            viewModelScope.launch { loadDocumentsGeneralStatus() }
        } else {
            isStatusLoaded = true
            refreshState()
        }
    }

    // This is true only while the state is in progress and at least one part is unloaded. For
    // example, with isInProgress true and only isCampaignMenuLoaded false, it returns true; once
    // all three are true it returns false. Because it requires the current isInProgress,
    // reloadState can turn progress off but never back on.
    internal fun needsSettingsRefresh(): Boolean {
        return stateFlow.value.isInProgress && (!isStatusLoaded || !isDocumentsLoaded || !isCampaignMenuLoaded)
    }

    // An account is active only if it is not KYC-blocked and its status is outside the listed
    // pending, upload, unsubmitted, dormant and closed statuses. For example, DORMANT gives false,
    // and KYC_UPDATE_FORCED gives false through isNotKycBlocked.
    private fun isAccountActive(status: AccountStatus): Boolean {
        return isNotKycBlocked(status) && status !in listOf(
            AccountStatus.VERIFICATION_PENDING,
            AccountStatus.DOCUMENT_UPLOAD_NEEDED,
            AccountStatus.BRISAREN_NOT_SUBMITTED,
            AccountStatus.EXPEDITED_VERIFICATION_PENDING,
            AccountStatus.EXPEDITED_VERIFICATION_PENDING_WITH_DOCUMENT_UPLOAD_NEEDED,
            AccountStatus.DORMANT,
            AccountStatus.CLOSED,
        )
    }

    // Only these three statuses count as blocked, and every other status, including DORMANT and
    // CLOSED, passes.
    private fun isNotKycBlocked(status: AccountStatus): Boolean {
        return status !in listOf(
            AccountStatus.KYC_UPDATE_FORCED,
            AccountStatus.KYC_UPDATE_DORMANT,
            AccountStatus.BRISAREN_FAILED
        )
    }

    // Biometrics count as supported whenever the checker reports availability. They count as
    // enabled only when the status equals BiometricStatus.ENABLED.
    fun loadBiometricState() {
        viewModelScope.launch {
            val state = getBiometricStateUseCase.getAvailability()
            setState {
                copy(
                    isBiometricsSupported = state.isAvailable,
                    isBiometricsEnabled = state == BiometricStatus.ENABLED,
                )
            }
        }
    }

    fun showYearlyUpdate() {
        val status = user?.accountStatus(false, true)
        // An account whose KYC update is forced is sent through the forced yearly flow; every other
        // status, including no user, gets the regular yearly update.
        val flow = if (status == AccountStatus.KYC_UPDATE_FORCED) KycFlow.UPDATE_YEARLY_FORCED else KycFlow.UPDATE_YEARLY
        sendAction(SettingsAction.NavigateToMisaLio(flow))
    }

    fun navigateToKycOnboarding() = sendAction(SettingsAction.NavigateToMisaLio(KycFlow.Apply))

    // Updating the profile is the yearly KYC update.
    fun onUpdateMyProfileClicked() = showYearlyUpdate()

    // Without a user the coroutine returns and nothing is sent. Questions are requested in the
    // user's communication language.
    fun loadBrisaRenQuestions() {
        viewModelScope.launch {
            val user = user ?: return@launch
            when (val result = getBrisaRenQuestionsUseCase(user.communicationLanguageCode)) {
                is UseCase.Result.Success -> {
                    // The sections go to NavigateToBrisaRen sorted by their order.
                    val brisaRen = result.output.let { it.copy(sections = it.sections.sortedWith(TestSectionOrderComparator())) }
                    sendAction(SettingsAction.NavigateToBrisaRen(brisaRen))
                }
                is UseCase.Result.Error -> sendAction(SettingsAction.ShowError(result.exception))
            }
        }
    }

    // Without a user it returns and the state is left untouched. Otherwise the status computed
    // from the two flags drives every option rule below.
    internal fun reloadState(withProgress: Boolean, isShown: Boolean) {
        val user = user ?: return
        statusMessage = user.statusMessage
        val status = user.accountStatus(withProgress, isShown)
        setState {
            copy(
                userFullName = user.fullName,
                userCountryId = user.address.countryId,
                userStatus = status,
                kycNeededDate = user.detailsUpdateAvailableUntil?.let {
                    // The date is rendered as day-month-year with dashes in UTC, so the shown day
                    // does not shift with the device's time zone.
                    DateTimeFormatter.ofPattern("dd-MM-yyyy").withZone(ZoneId.of("UTC")).format(it)
                },
                classificationNameRes = user.classificationFormState?.labelRes,
                isInProgress = needsSettingsRefresh(),
                isIbVisible = user.legalEntity.isScAsOrPartners && user.companyConfiguration.hasIBRoom,
                isIbRegistered = user.introducingBroker != null,
                isCampaignVisible = campaignMenuState == CampaignState.VISIBLE,
                isClassificationVisible = user.legalEntity in listOf(LegalEntity.UK, LegalEntity.EU),
                isTelraNiaFormVisible = user.legalEntity !in listOf(LegalEntity.Partners),
                isDocumentExpirationViewVisible = user.documentExpirationDate?.let { DocumentUtils.isExpiringSoon(it) } == true,
                options = MyProfileOptions(
                    isMyProfileOptionEnabled = isNotKycBlocked(status),
                    isMyBankAccountsOptionEnabled = isAccountActive(status),
                    isMyPhoneOptionEnabled = isNotKycBlocked(status),
                    isSecurityOptionEnabled = user?.status == ActivationStatus.ACTIVATED &&
                        status != AccountStatus.KYC_UPDATE_FORCED,
                    isClassificationOptionEnabled = isAccountActive(status),
                    isTradingOptionEnabled = status != AccountStatus.KYC_UPDATE_FORCED,
                    isTelraNiaFormOptionEnabled = isNotKycBlocked(status) &&
                        status != AccountStatus.DORMANT && status != AccountStatus.CLOSED,
                    isDocumentManagementOptionEnabled = isAccountActive(status),
                    isIBOptionEnabled = status != AccountStatus.BRISAREN_NOT_SUBMITTED &&
                        status != AccountStatus.DORMANT && status != AccountStatus.CLOSED,
                )
            )
        }
        // These are stored after setState, so onSettingsActionRequested uses the values from the
        // most recent successful reload.
        documentExpirationDate = user.documentExpirationDate
        accountId = user.documentIdInternal
        accountType = user.documentType
    }

    // The status is always computed with isShown false here. withProgress is true only on the
    // TestFailed path in updateToolbar.
    fun refreshState(withProgress: Boolean = false) {
        reloadState(withProgress, false)
    }

    fun logout() {
        viewModelScope.launch { logoutConfirmation() }
    }

    // The index follows the dialog's list of date formats.
    fun saveSelectedDateFormat(index: Int) {
        viewModelScope.launch { saveDateFormatSelection(dateFormats[index]) }
    }

    // Opens the theme choice with the stored night mode selected; the index follows setNewNightMode.
    fun onChangeModeClicked() {
        // A missing key defaults to follow-system, and any stored value other than NO or YES also
        // maps to index 2.
        val selectedIndex = when (getNightModeUseCase.preferences.getInt("nightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            AppCompatDelegate.MODE_NIGHT_NO -> 0
            AppCompatDelegate.MODE_NIGHT_YES -> 1
            else -> 2
        }
        sendAction(SettingsAction.NavigateToChangeTheme(selectedIndex))
    }

    // The index follows R.array.available_themes: light, dark, then the system setting.
    fun setNewNightMode(index: Int) {
        // This is the inverse of the mapping in onChangeModeClicked. Any index other than 0 or 1,
        // including a negative one, selects follow-system.
        setNightModeUseCase.setDefaultNightMode2(
            when (index) {
                0 -> AppCompatDelegate.MODE_NIGHT_NO
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    // The fragment cancels refreshUserJob in onDestroyView, so each new view starts it again.
    fun onViewCreated() {
        // Biometric state is loaded before the user refresh starts, and both run asynchronously.
        loadBiometricState()
        refreshUser()
    }

    // The dialog's answer is passed on unchanged, and false is sent as an explicit choice rather
    // than ignored.
    fun onNewsletterResult(confirmed: Boolean) {
        viewModelScope.launch { setNewsletterSubscription(confirmed) }
    }

    // Any of the three values may be null if reloadState has not yet run with a user.
    fun onSettingsActionRequested() {
        sendAction(SettingsAction.NavigateToDocumentManagement(documentExpirationDate, accountType, accountId))
    }

    // The about page: its text rows and their icons start the same action.
    fun onAlertsClicked() {
        val user = user ?: return
        // A missing email is sent as an empty string, and the chat group comes from the user's
        // legal entity.
        sendAction(SettingsAction.NavigateToLiveChat(user.fullName, user.email.orEmpty(), user.legalEntity.liveChatGroupId))
    }

    fun onReinvestClicked() = onAlertsClicked()

    fun onPhoneClicked() {
        // Nothing is sent while the holder has no wallet.
        val supportContacts = supportContactsContainer.wallet ?: return
        sendAction(SettingsAction.NavigateToCallSupport(supportContacts.supportPhoneNumber))
    }

    fun onImageClicked() = onPhoneClicked()

    fun onInfoClicked() {
        val user = user ?: return
        // The message may still be empty if the risk warning lookup has not finished.
        sendAction(SettingsAction.NavigateToRiskWarning(user.legalEntity, riskWarning))
    }

    fun onLinkClicked(url: String) {
        sendAction(SettingsAction.NavigateToUrl(url))
    }

    fun showNotificationScreen() = sendAction(SettingsAction.NavigateToNotificationPreferences)

    fun showCampaignScreen() = sendAction(SettingsAction.NavigateToCampaigns)

    // The rows of the settings list page.
    fun onBiometricsClicked() = sendAction(SettingsAction.NavigateToBiometricSettings)

    fun onNotificationsClicked() = showNotificationScreen()

    fun onPrivacyPolicyClicked() {
        val user = user ?: return
        // The path keeps the [lang] placeholder and is handed to localize along with the entity's
        // website link.
        sendAction(SettingsAction.NavigateToUrl(getLanguageSpecificWebsiteUseCase.localize("${user.legalEntity.websiteLink}/[lang]/privacy-policy")))
    }

    fun onLogoutClicked() = logout()

    // Each of these rows navigates by destination id with no arguments.
    fun onTwoFactorAuthClicked() = sendAction(SettingsAction.NavigateToDestination(R.id.twoFactorAuthSettingsFragment))

    fun onSecurityClicked() = sendAction(SettingsAction.NavigateToDestination(R.id.securitySettingsFragment))

    fun onLegalClicked() = onInfoClicked()

    fun onCloseAccountClicked() = sendAction(SettingsAction.NavigateToDestination(R.id.closeAccountFragment))

    fun onWebsiteClicked() {
        val user = user ?: return
        // The entity's website link is localized before being opened. Without a user nothing
        // happens.
        sendAction(SettingsAction.NavigateToUrl(getLanguageSpecificWebsiteUseCase.localize(user.legalEntity.websiteLink)))
    }

    fun onContactUsClicked() = onAlertsClicked()

    // The client's own sign-in password.
    fun onChangePasswordClicked() = sendAction(SettingsAction.NavigateWithDirections(
        SecuritySettingsNavigation.ChangePasswordArgs(ChangePasswordFlow.USER.id, null, false)))

    fun onCommunicationClicked() = sendAction(SettingsAction.NavigateToNewsletterSettings)

    fun onHelpClicked() {
        val user = user ?: return
        // This is the same pattern as onWebsiteClicked, but it uses the entity's FAQ link.
        sendAction(SettingsAction.NavigateToUrl(getLanguageSpecificWebsiteUseCase.localize(user.legalEntity.faqLink)))
    }

    companion object {}
}
