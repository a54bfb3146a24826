/*
 * Drives the tax form screen. It loads countries and questions, keeps a working copy of the form,
 * and publishes state whose submit button shows only when the form is filled, the questions are
 * loaded, the signature is valid and no field shows an ASCII error. updateToolbar picks the load
 * path: with a form already set it builds the retake or submitted form, otherwise it prepares a
 * new one. Each field edit updates both the working form and the state, then the submit flag is
 * recomputed. Navigation requests and errors leave as FormEvent actions.
 */
package app.settings.telrania

import androidx.lifecycle.viewModelScope
import app.config.FeatureFlags
import app.model.Country
import app.signin.GetCountriesUseCase
import app.signin.UserSessionFactory
import app.taxform.DefaultsHolder
import app.taxform.TelraNiaFormTest
import app.toolbar.MainToolbarMenuViewModel
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.settings.telrania.model.CountryInputFieldType
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import kotlinx.coroutines.launch
import telrania.GetTelraNiaFormAnswersUseCase
import telrania.GetTelraNiaFormQuestionsUseCase
import telrania.IsFieldMatchesPatternUseCase
import telrania.SubmitTelraNiaFormAnswersUseCase

/**
 * The initial state is TelraNiaFormState(). The form, questions, countries and isRetake are kept
 * outside the state, and submitButtonVisible reads them from here.
 */
class TelraNiaFormViewModel(
    observeUserUseCase: UserSessionFactory,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getTelraNiaFormQuestionsUseCase: GetTelraNiaFormQuestionsUseCase,
    private val getTelraNiaFormAnswersUseCase: GetTelraNiaFormAnswersUseCase,
    internal val submitTelraNiaFormAnswersUseCase: SubmitTelraNiaFormAnswersUseCase,
    private val isFieldMatchesPatternUseCase: IsFieldMatchesPatternUseCase,
    featureFlags: FeatureFlags
) : MainToolbarMenuViewModel<TelraNiaFormState, FormEvent>(observeUserUseCase, featureFlags, TelraNiaFormState()) {

    /**
     * Working copy edited by the handlers. When it is null, updateToolbar takes the new-form path,
     * and submitButtonVisible stays false.
     */
    internal var form: TelraNiaForm? = null
    /**
     * Stays null until the questions load succeeds, and this keeps the submit button hidden until
     * then.
     */
    internal var questions: TelraNiaFormTest? = null
    /**
     * Replaced on each successful countries load. updateResidenceAddress looks country names up in
     * this list.
     */
    internal var countries: List<Country> = listOf()
    internal var isRetake = false

    /**
     * Countries and questions load in separate coroutines, so they can finish in either order.
     * Each completion recomputes or relies on the submit flag independently.
     */
    override fun updateToolbar() {
        val form = form
        if (form != null) {
            val isRetake = isRetake
            getCountriesForRetakeForm(form, isRetake)
            getTelraNiaFormQuestions()
        } else fetchCountriesForNewForm()
    }

    /**
     * Written as an extension so the signature flag and the ten ASCII-error flags come from the
     * state being built, while form and questions come from the view model. Any single flag being
     * set, for example a postal-code error, hides the button.
     */
    internal fun TelraNiaFormState.submitButtonVisible(): Boolean {
        return form?.isFormFilled() == true && questions != null && isSignatureValid && !isResidenceAddressStreetAsciiErrorVisible && !isResidenceAddressCityAsciiErrorVisible && !isResidenceAddressStateAsciiErrorVisible && !isResidenceAddressPostalCodeAsciiErrorVisible && !isMailingAddressLineAsciiErrorVisible && !isMailingAddressCityAsciiErrorVisible && !isMailingAddressStateAsciiErrorVisible && !isMailingAddressPostalCodeAsciiErrorVisible && !isTaxInfoUsTinAsciiErrorVisible && !isTaxInfoResidenceTinAsciiErrorVisible
    }

    // True when the input contains none of the special characters.
    internal fun isValidInput(input: String): Boolean {
        return !isFieldMatchesPatternUseCase(input, ONLY_ASCII_DATA)
    }

    fun updateSubmitButtonVisibility() {
        setState {
            copy(isSubmitButtonVisible = submitButtonVisible())
        }
    }

    /**
     * getCountriesForNewForm launches its own coroutine, so this returns at once, and the
     * questions request starts without waiting for the countries.
     */
    fun fetchCountriesForNewForm() {
        viewModelScope.launch {
            getCountriesForNewForm()
        }
        getTelraNiaFormQuestions()
    }

    /**
     * Fills the country list, then the new form from the user's profile; on failure it emits an
     * error event and leaves the previous list in place.
     */
    private fun getCountriesForNewForm() {
        viewModelScope.launch {
            when (val result = getCountriesUseCase.getCountries()) {
                is GetCountriesUseCase.Result.Success -> {
                    countries = result.countries
                    // Runs only after the countries are stored, so the prefill sees the new list.
                    SetupDefaultAnswersContinuation(this@TelraNiaFormViewModel)()
                }
                is GetCountriesUseCase.Result.Error -> {
                    sendAction(FormEvent.ShowError(result.e))
                }
            }
        }
    }

    private fun getCountriesForRetakeForm(form: TelraNiaForm?, isRetake: Boolean) {
        viewModelScope.launch {
            when (val result = getCountriesUseCase.getCountries()) {
                is GetCountriesUseCase.Result.Success -> {
                    countries = result.countries
                    if (form != null) {
                        viewModelScope.launch {
                            // createForm stores the form and the retake flag first, so the submit
                            // check and the prefill that follow work on this form.
                            createForm(form, isRetake)
                            // A submitted form's answers fill its fields, once (the user comes again on each refresh).
                            val state = stateFlow.value
                            if (state.formType == TelraNiaFormType.SUBMITTED && !state.isFormPrefilled) {
                                setupDefaultAnswersFromPrefilledForm(form, isTaxIdVisible = true)
                            }
                        }
                    }
                }
                is GetCountriesUseCase.Result.Error -> {
                    sendAction(FormEvent.ShowError(result.e))
                }
            }
        }
    }

    /**
     * Questions may still be null at this point, which keeps the button hidden until
     * getTelraNiaFormQuestions succeeds.
     */
    private fun createForm(form: TelraNiaForm, isRetake: Boolean) {
        this.form = form
        this.isRetake = isRetake
        updateSubmitButtonVisibility()
    }

    /**
     * On success the questions are stored and the submit flag is recomputed, because they are one
     * of its conditions. On error the previous questions stay.
     */
    private fun getTelraNiaFormQuestions() {
        viewModelScope.launch {
            when (val result = getTelraNiaFormQuestionsUseCase()) {
                is GetTelraNiaFormQuestionsUseCase.Result.Success -> {
                    questions = result.form
                    updateSubmitButtonVisibility()
                }
                is GetTelraNiaFormQuestionsUseCase.Result.Error -> {
                    sendAction(FormEvent.ShowError(result.e))
                }
            }
        }
    }

    /**
     * The form copy is replaced before setState, so submitButtonVisible inside the same reducer
     * reads the new certification.
     */
    fun setRetakeFlag(isRetakeFlag: Boolean) {
        form = form?.copy(isUserCertified = isRetakeFlag)
        setState {
            copy(isSubmitButtonVisible = submitButtonVisible(), isUserCertified = isRetakeFlag)
        }
    }

    /**
     * Follows the same order as setRetakeFlag, for the not-qualifying flag.
     */
    fun setEditableFlag(isEditable: Boolean) {
        form = form?.copy(isNotQualifyingForUSTaxBenefits = isEditable)
        setState {
            copy(isSubmitButtonVisible = submitButtonVisible(), isNotQualifyingForUSTaxBenefits = isEditable)
        }
    }

    // The arguments are set first, so the load sees the form and the retake flag.
    fun loadForm() {
        observeUser()
    }

    fun navigateBack() {
        sendAction(FormEvent.NavigateBackEvent)
    }

    fun onCountryOfCitizenshipClick() {
        val nationalities = user?.nationalities.orEmpty()
        // The index is -1 when the form is null or no nationality has the form's citizenship id.
        val selectedIndex = nationalities.indexOfFirst { it.id == form?.ownerCountryOfCitizenshipId }
        sendAction(FormEvent.NavigateToCountryCitizenshipDialog(nationalities.map { it.name }, selectedIndex))
    }

    // Each field type has its own picker event; TelraNiaActionHandler opens the picker for it.
    fun onCountryClick(type: CountryInputFieldType) {
        // The when is an exhaustive expression, so a new field type fails compilation here until
        // it gets its own event.
        sendAction(
            when (type) {
                CountryInputFieldType.MAILING_ADDRESS_COUNTRY -> FormEvent.SubmitEvent
                CountryInputFieldType.TAX_RESIDENCE_COUNTRY -> FormEvent.ShowSavedEvent
                CountryInputFieldType.TAX_PAYEE_COUNTRY -> FormEvent.ContinueEvent
            }
        )
    }

    fun onUsTinTypeClick() {
        // The index is -1 when the form is null or its type is not in taxResidenceCodes.
        sendAction(FormEvent.NavigateToUsTinTypeSelection(selectedIndex = DefaultsHolder.taxResidenceCodes.indexOf(form?.usTaxType)))
    }

    fun onSubmitClick() {
        // Submission runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch { SubmitTelraNiaFormContinuation(this@TelraNiaFormViewModel)() }
    }

    // The form keeps the trimmed city, the state the text as typed.
    fun onMailingCityChanged(city: String) {
        form = form?.copy(mailingAddressCity = city.trim())
        // The ASCII check uses the untrimmed text, so a disallowed character anywhere counts.
        setState { copy(mailingAddressCity = city, isMailingAddressCityAsciiErrorVisible = !isValidInput(city)) }
        updateSubmitButtonVisibility()
    }

    // Same handling as the mailing city.
    fun onMailingStateChanged(state: String) {
        form = form?.copy(mailingAddressState = state.trim())
        setState { copy(mailingAddressState = state, isMailingAddressStateAsciiErrorVisible = !isValidInput(state)) }
        updateSubmitButtonVisibility()
    }

    fun updateResidenceAddress(mailingItem: MailingAddressItem) {
        // The country name is matched exactly against the loaded list. An unknown name, or an
        // empty list before countries load, gives a null id.
        val countryId = countries.firstOrNull { it.name == mailingItem.countryName }?.id
        // When isSameAddress is set, the residence fields keep their current values and only the
        // flag changes. Otherwise they take the mailing item's values, for example a countryName
        // of France becomes the id of the first country with that name.
        this.form = form?.copy(
            isMailingAddressSameAsResidence = mailingItem.isSameAddress,
            residenceAddressCountryId = if (mailingItem.isSameAddress) form?.residenceAddressCountryId else countryId,
            residenceAddressStreet = if (mailingItem.isSameAddress) form?.residenceAddressStreet else mailingItem.addressLine,
            residenceAddressCity = if (mailingItem.isSameAddress) form?.residenceAddressCity else mailingItem.city,
            residenceAddressState = if (mailingItem.isSameAddress) form?.residenceAddressState else mailingItem.state,
            residenceAddressPostalCode = if (mailingItem.isSameAddress) form?.residenceAddressPostalCode else mailingItem.postalCode
        )
    }

    companion object {
        /**
         * A regex matching any string that contains one of the bracketed characters, such as a
         * dot, comma, hyphen or backslash. Text made only of letters, digits and spaces never
         * matches.
         */
        private const val ONLY_ASCII_DATA = ".*[\\\\!@#$%^\"'`&*()_+/={};:<>|.?~,\\[\\]£-].*"
    }

}
