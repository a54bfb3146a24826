/*
 * Drives a registration form for a lead record: it loads countries, languages, default wallets, a
 * risk warning and referrals for the record passed to init, keeps each answer in a mutable field,
 * and submits the record to create a lead. After init(user), each loader runs in its own
 * viewModelScope coroutine, stores its list and restores the earlier selection from the record.
 * Each edit runs isFormValid to enable or disable the next button. Continue copies the fields into
 * user with updateUserRecord and then launches validatePhoneNumber. UI changes go through
 * setState, either with copy or with an updater object given this view model, and screen changes
 * go through sendAction.
 */
package register.lead.step3

import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.viewModelScope
import app.config.FeatureFlags
import app.model.Country
import app.model.findById
import app.model.findByPhoneCode
import app.register.DefaultWallet
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.ui3.BaseViewModel
import ui.util.AppFormatters
import app.usecase2.GetSupportContactsUseCase
import app.usecase2.PhoneNumberLookupUseCase
import app.usecase2.ValidatorHolder
import app.account.state.WalletHolder
import app.signin.GetCountriesUseCase
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.Language
import registration2.CreateLeadRecordUseCase
import registration2.GetCampaignInfoUseCase
import registration2.GetDefaultWalletsUseCase
import registration2.GetLanguagesUseCase
import registration2.GetRegistrationStepsUseCase
import registration2.InProgressLeadRecordStore
import registration2.ResendLeadVerificationEmailByEmailUseCase
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class LeadStep3ViewModel(
    private val deleteInProgressLeadRecord: InProgressLeadRecordStore,
    val getCountriesUseCase: GetCountriesUseCase,
    val getLanguagesUseCase: GetLanguagesUseCase,
    private val getDefaultWalletsUseCase: GetDefaultWalletsUseCase,
    private val createLeadRecordUseCase: CreateLeadRecordUseCase,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    val getReferralsUseCase: GetCampaignInfoUseCase,
    internal val phoneNumberLookupUseCase: PhoneNumberLookupUseCase,
    private val isEmailValidUseCase: ValidatorHolder,
    internal val getRegistrationStepsUseCase: GetRegistrationStepsUseCase,
    val getSupportContactsUseCase: GetSupportContactsUseCase,
    private val supportContactsContainer: WalletHolder,
    val resendLeadVerificationEmailByEmailUseCase: ResendLeadVerificationEmailByEmailUseCase,
    private val featureFlags: FeatureFlags
) : BaseViewModel<LeadStep3State, LeadStep3Navigation>(LeadStep3State()) {
    
    /**
     * Set by init and replaced by updateUserRecord. Because it is lateinit, reading it before init
     * (in onCloseClicked, openLiveChat or the loaders) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: InProgressLeadRecord
    
    private val lock = Mutex()
    
    /**
     * An empty list means not yet loaded. loadInitialData refetches a list only when it is empty,
     * and hasMissingOptions keeps the spinner on until both countries and languages are filled.
     */
    private var countries = listOf<Country>()
    var languages = listOf<Language>()
    var wallets = listOf<DefaultWallet>()
    
    /**
     * Each selection and input stays null until the user picks or types it, or a loader restores
     * it from the record. isFormValid rejects the form while any required one is null or empty.
     */
    var selectedCountry: Country? = null
    var selectedLanguage: Language? = null
    var selectedWallet: DefaultWallet? = null
    var phoneNumber: String? = null
    var email: String? = null
    var addressLine1: String? = null
    var addressLine2: String? = null
    
    internal var regexValidationEnabled = featureFlags.isEnabled
    
    var city: String? = null
    var region: String? = null
    var postalCode: String? = null
    var referralCode: String = ""
    /**
     * updateUserRecord writes only utmCampaign and utmContent into the record, as campaign and
     * campaignContent.
     */
    var utmSource: String? = null
    var utmMedium: String? = null
    var utmCampaign: String? = null
    var utmContent: String? = null
    
    init {
        setState { copy(isStreetNumberVisible = featureFlags.isEnabled) }
    }
    
    /**
     * Wallets are not counted. For example, if countries arrive while languages is still empty,
     * getCountries sets isInProgress to true, and the spinner clears only when loadLanguages fills
     * its list.
     */
    fun hasMissingOptions(): Boolean {
        return countries.isEmpty() || languages.isEmpty()
    }
    
    /**
     * The stored in-progress record is deleted before loading is hidden. The screen then moves to
     * email verification with the record returned by the use case.
     */
    private suspend fun onLeadRecordCreated(result: CreateLeadRecordUseCase.CreateLeadRecordResult.Success) {
        deleteInProgressLeadRecord()
        hideLoading()
        sendAction(LeadStep3Navigation.NavigateToEmailVerify(result.leadRecord))
    }
    
    /**
     * A null result does nothing and yields null. A success takes the same path as a success
     * inside createLeadRecord.
     */
    internal suspend fun onCreateLeadRecordSuccess(result: CreateLeadRecordUseCase.CreateLeadRecordResult.Success?) =
        result?.let { onLeadRecordCreated(it) }

    /**
     * Null or empty counts as valid; otherwise only A–Z, a–z, digits and whitespace pass. "New
     * York" passes, "St. Louis" fails on the dot and "Zürich" fails on the ü.
     */
    private fun isAlphanumeric(input: String?): Boolean {
        if (input.isNullOrEmpty()) return true
        return Pattern.compile("^[A-Za-z0-9\\s]+$").matcher(input).matches()
    }
    
    // Flips regex validation as the street-number toggle does; switching it off clears address line 2.
    fun editVerificationLevel() {
        regexValidationEnabled = !regexValidationEnabled
        if (!regexValidationEnabled) addressLine2 = null
        // The updater receives this view model and whether validation is now off. updateUserRecord
        // stores that same value as isStreetNumberNotAvailable.
        setState(LeadStep3ViewModelStateUpdater(this, !regexValidationEnabled))
    }

    fun hideLoading() {
        setState { copy(isInProgress = false) }
    }

    fun validateEmailInput(email: String) {
        // Only the state is updated. The email field is not assigned here, so isFormValid still
        // sees whatever value was stored in it elsewhere.
        setState(InputValidityUpdate(isEmailValidUseCase.isEmailValid(email), this, email))
    }
    
    // Only enforced when regex validation is switched on by the feature flag
    private fun isValidInput(input: String?): Boolean {
        // With validation off, every value passes. With it on, "12B" and "Apt 4/2" pass, while
        // "12,B" fails because the comma is not in the allowed set.
        if (input.isNullOrEmpty() || !regexValidationEnabled) return true
        return Pattern.compile("^[A-Za-z0-9-\\s./*@!#%&()^~{}+%$-]+$").matcher(input).matches()
    }
    
    fun isFormValid(): Boolean {
        if (selectedCountry == null || selectedLanguage == null || selectedWallet == null) {
            return false
        }
        if (phoneNumber.isNullOrEmpty()) return false
        if (email.isNullOrEmpty()) return false
        if (addressLine1.isNullOrEmpty()) return false
        if (addressLine2.isNullOrEmpty() && regexValidationEnabled) return false
        if (city.isNullOrEmpty()) return false
        if (region.isNullOrEmpty()) return false
        if (postalCode.isNullOrEmpty()) return false
        
        // Once the required checks above pass, only the pattern checks decide the result. Address
        // line 1 allows letters, digits, spaces and . , / & # -. The postal code allows letters, digits,
        // spaces and hyphens, at most 32 characters. For example, "12 High St." fails the postal code
        // check because of the dot.
        return (addressLine1.isNullOrEmpty() || Pattern.compile("^[A-Za-z0-9\\s.,/&#-]*$").matcher(addressLine1).matches()) &&
                isValidInput(addressLine2) &&
                isAlphanumeric(city) &&
                isAlphanumeric(region) &&
                (postalCode.isNullOrEmpty() || Pattern.compile("^[A-Za-z0-9\\s-]+$").matcher(postalCode).matches()) &&
                (postalCode.isNullOrEmpty() || postalCode!!.length <= 32)
    }
    
    fun isAddressLineValid(input: String?): Boolean =
        input.isNullOrEmpty() || Pattern.compile("^[A-Za-z0-9\\s.,/&#-]*$").matcher(input).matches()

    /**
     * Follows the current toggle, so with validation off any street number is reported valid.
     */
    fun isStreetNumberValid(input: String?): Boolean = isValidInput(input)

    /**
     * Reads the stored city field rather than taking an argument, so callers must assign city
     * first. isStateValid does the same with region.
     */
    fun isCityValid(): Boolean = isAlphanumeric(city)

    fun isStateValid(): Boolean = isAlphanumeric(region)

    // After each edit only the next button is rechecked; field errors wait for focus loss.
    fun onInputChanged() = setState { copy(isNextButtonEnabled = isFormValid()) }

    fun onAddressLineChanged(addressLine: String) {
        addressLine1 = addressLine
        onInputChanged()
    }

    fun openSupportContact() {
        // If the holder has no value, the method returns without sending anything.
        val supportContact = supportContactsContainer.wallet ?: return
        sendAction(LeadStep3Navigation.NavigateToCallSupport(supportContact.supportPhoneNumber))
    }
    
    /**
     * An invalid form does nothing and shows no error. On a valid form, the fields are copied into
     * user before the phone check is launched, so later steps send the current input. The
     * in-progress flag set here is cleared by hideLoading on the result paths.
     */
    fun onContinueClicked() {
        if (isFormValid()) {
            setState { copy(isInProgress = true) }
            updateUserRecord()
            viewModelScope.launch {
                validatePhoneNumber()
            }
        }
    }
    
    // Seeds the view model with the lead record of the earlier steps, then loads the form options.
    fun init(user: InProgressLeadRecord) {
        // user must be assigned first because loadInitialData reads its ids straight away.
        this.user = user
        loadInitialData()
    }

    // Closing leaves registration for the login screen; the in-progress record is kept.
    fun onCloseClicked() = sendAction(LeadStep3Navigation.NavigateToLogin(user.email ?: ""))

    // Residence, phone code and tax residence all come from the one selected country.
    fun onCountryClicked() = sendAction(LeadStep3Navigation.NavigateToPhoneCountry)

    fun onPhoneCountryClicked() = onCountryClicked()

    fun onTaxResidenceCountryClicked() = onCountryClicked()

    /**
     * List.indexOf returns -1 when no language is selected, so the dialog then receives -1 as the
     * selected index. The wallet dialog below works the same way with currency codes.
     */
    fun onLanguageClicked() =
        sendAction(LeadStep3Navigation.NavigateToLanguageDialog(languages.map { it.name }, languages.indexOf(selectedLanguage)))

    fun onWalletClicked() =
        sendAction(LeadStep3Navigation.NavigateToWalletDialog(wallets.map { it.currency.currencyCode }, wallets.indexOf(selectedWallet)))

    fun onSubmitClicked() = onContinueClicked()

    fun selectCountry(countryId: String) {
        // Looks the id up among the countries stored by getCountries, then LegalEntityStateUpdate
        // rebuilds state from this view model.
        selectedCountry = countries.findById(countryId)
        setState(LegalEntityStateUpdate(this))
    }

    /**
     * Sends the current email field rather than the record's email, or an empty string if it is
     * null.
     */
    fun openLiveChat() {
        sendAction(
            LeadStep3Navigation.NavigateToLiveChat(
                user.fullName,
                email ?: "",
                user.liveChatGroupId
            )
        )
    }
    
    /**
     * Each fetch runs in its own coroutine, so results arrive in any order and each writes only
     * its own state fields.
     */
    fun loadInitialData() {
        setState { copy(isInProgress = true) }
        val companyId = user.bravenorCompanyId
        val countryId = user.countryId
        
        // Wallets are fetched only when the record holds both a company id and a country id and no
        // wallets are loaded yet.
        if (companyId != null && countryId != null && wallets.isEmpty()) {
            getDefaultWallet(companyId, countryId)
        }
        
        // A repeat call reuses the loaded countries and languages and only rebuilds their state.
        // The risk warning and referrals are fetched on every call.
        if (countries.isEmpty()) {
            getCountries()
        } else {
            setState(LegalEntityStateUpdate(this))
        }
        
        if (languages.isEmpty()) {
            viewModelScope.launch {
                loadLanguages()
            }
        } else {
            setState(LanguageNameStateUpdate(this))
        }
        
        viewModelScope.launch {
            loadRiskWarning()
        }
        
        viewModelScope.launch {
            setReferrals()
        }
    }
    
    /**
     * The loaders read these values back: countryCode is the selected country's phone code, which
     * getCountries matches with findByPhoneCode, and currencyId is the wallet's currency code,
     * which getDefaultWallet matches.
     */
    fun updateUserRecord() {
        user = user.copy(
            languageId = selectedLanguage?.id,
            currencyId = selectedWallet?.currency?.currencyCode,
            email = email,
            phoneNumber = phoneNumber,
            countryCode = selectedCountry?.phoneCode,
            address = addressLine1,
            streetNumber = addressLine2,
            isStreetNumberNotAvailable = !regexValidationEnabled,
            city = city,
            state = region,
            postalCode = postalCode,
            campaign = utmCampaign,
            campaignContent = utmContent
        )
    }
    
    /**
     * force is passed to the use case unchanged. Every outcome other than success hides loading
     * and then sends exactly one navigation action for that outcome.
     */
    fun createLeadRecord(force: Boolean) {
        viewModelScope.launch {
            when (val result = createLeadRecordUseCase(user, force)) {
                is CreateLeadRecordUseCase.CreateLeadRecordResult.Success -> onLeadRecordCreated(result)
                is CreateLeadRecordUseCase.CreateLeadRecordResult.Error -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.ShowError(result.e))
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.LeadAlreadyVerified -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToLeadAlreadyVerifiedDialog)
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.LeadAlreadyAwaitingVerification -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToLeadAlreadyAwaitingVerificationDialog)
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.LeadAlreadyExists -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToOverwriteLeadDialog)
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.LeadAlreadyConverted -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToLeadAlreadyConvertedDialog)
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.UnavailableForSelectedCompany -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToUnavailableForSelectedCompanyDialog)
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.AlreadyStartedAnotherLeadVerificationProcess -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToAnotherLeadVerificationDialog)
                }
                is CreateLeadRecordUseCase.CreateLeadRecordResult.LegalDocumentNotAgreed -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.NavigateToDocumentNotAgreedDialog(result.document))
                }
            }
        }
    }
    
    fun deleteUserAndMoveToLogin() {
        viewModelScope.launch {
            // The stored record is deleted before navigating, and the login screen is given the
            // record's email rather than the typed one.
            deleteInProgressLeadRecord()
            sendAction(LeadStep3Navigation.NavigateToLogin(user.email ?: ""))
        }
    }
    
    private fun getCountries() {
        viewModelScope.launch {
            when (val result = getCountriesUseCase.getCountries()) {
                is GetCountriesUseCase.Result.Success -> {
                    countries = result.countries
                    val countryCode = user.countryCode
                    val countryId = user.countryId
                    // The country code takes precedence over the country id
                    selectedCountry = if (countryCode != null) {
                        countries.findByPhoneCode(countryCode)
                    } else if (countryId != null) {
                        countries.findById(countryId)
                    } else {
                        null
                    }
                    // isInProgress is recomputed rather than cleared, so the spinner stays on
                    // while languages are still missing. The country code text is built from the
                    // selection even when it is null.
                    setState {
                        copy(
                            isInProgress = hasMissingOptions(),
                            countryCode = AppFormatters.phoneCodeWithFlag(selectedCountry)
                        )
                    }
                }
                is GetCountriesUseCase.Result.Error -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.ShowError(result.e))
                }
            }
        }
    }
    
    private fun getDefaultWallet(companyId: String, countryId: String) {
        viewModelScope.launch {
            when (val result = getDefaultWalletsUseCase(companyId, countryId)) {
                is GetDefaultWalletsUseCase.Result.Success -> {
                    wallets = result.wallets
                    val currencyId = user.currencyId
                    // Prefer the wallet matching the user's currency, else the default one
                    selectedWallet = wallets.firstOrNull { it.currency.currencyCode == currencyId }
                        ?: wallets.firstOrNull { it.isDefault }
                    setState { copy(wallet = selectedWallet?.currency?.currencyCode ?: "") }
                }
                is GetDefaultWalletsUseCase.Result.Error -> {
                    hideLoading()
                    sendAction(LeadStep3Navigation.ShowError(result.e))
                }
            }
        }
    }
    
    private suspend fun loadLanguages() {
        when (val result = getLanguagesUseCase()) {
            is GetLanguagesUseCase.Result.Success -> {
                languages = result.languages
                // If the record's language id is null or not in the list, the selection stays null
                // and the language text is empty.
                selectedLanguage = languages.firstOrNull { it.id == user.languageId }
                setState {
                    copy(
                        isInProgress = hasMissingOptions(),
                        language = selectedLanguage?.name ?: ""
                    )
                }
            }
            is GetLanguagesUseCase.Result.Error -> {
                hideLoading()
                sendAction(LeadStep3Navigation.ShowError(result.e))
            }
        }
    }
    
    private suspend fun loadRiskWarning() {
        // Returns if the record has no company id. Otherwise it looks up the percentage by the
        // record's legal entity and stores it in state unchanged.
        user.bravenorCompanyId ?: return
        val riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(user.legalEntity)
        setState { copy(riskWarning = riskWarning) }
    }
    
}
