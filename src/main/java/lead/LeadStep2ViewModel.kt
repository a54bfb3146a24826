/*
 * Drives the second lead-registration step. initialize builds regulator cards for selectedCountry
 * from entityRegulators, takes legalEntity from the preselected card, starts loading the risk
 * warning and documents, and publishes state. selectLegalEntity switches entity, refetches and
 * filters the documents, recomputes the step count and may send a popup event. documentAccepted
 * records agreements, canSubmit gates the Next button, and onNextClick copies the choices into
 * user before navigating. The shared fields user, selectedCountry, legalEntity, entityRegulators
 * and agreedRalnoNor must be filled before initialize is useful, and user must be set before it
 * runs at all.
 */
package lead

import androidx.lifecycle.viewModelScope
import app.register.withAgreedOn
import com.bravenor.domain.model.register.Screen
import java.time.Instant
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.regulator.RegulatorsOptionsModel
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import app.document.usecase.RalnoNorSelector
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ralnonor.AllRalnoNor
import com.bravenor.domain.model.register.AgreedLegalDocument
import com.bravenor.domain.model.register.InProgressLeadRecord
import kotlinx.coroutines.launch
import registration2.GetCountryByLocationUseCase
import registration2.GetRalnoNorUseCase
import registration2.GetRegistrationStepsUseCase
import registration2.PreferencesStore
import registration2.RegulatorsRepository
import registration2.SaveInProgressLeadRecordUseCase

class LeadStep2ViewModel(
    val saveInProgressLeadRecordUseCase: SaveInProgressLeadRecordUseCase,
    internal val getCountryByLocationUseCase: GetCountryByLocationUseCase,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    internal val getEntityRegulatorsUseCase: RegulatorsRepository,
    val getRalnoNorUseCase: GetRalnoNorUseCase,
    val filterRalnoNorUseCase: RalnoNorSelector,
    val getRegistrationStepsUseCase: GetRegistrationStepsUseCase,
    val setRegistrationStepsUseCase: PreferencesStore
) : BaseViewModel<LeadStep2State, LeadStep2Event>(LeadStep2State()) {

    /**
     * Must be assigned before initialize runs, which reads bravenorCompanyId from it.
     */
    lateinit var user: InProgressLeadRecord
    /**
     * Replaced only after a successful fetch in selectLegalEntity, keeping just the documents
     * whose bravenorCompanyId matches the entity chosen.
     */
    var ralnoNor: List<AllRalnoNor> = emptyList()
    var selectedCountry: Country? = null
    /**
     * Set from the preselected card in initialize and by selectLegalEntity. canSubmit requires it
     * to be non-null.
     */
    var legalEntity: LegalEntity? = null
    var isRegistrationStarted = false

    /**
     * Per-country regulator data. getRegulatorItems picks the entry matching selectedCountry, and
     * updateSelectedCountry only accepts countries listed here.
     */
    var entityRegulators: List<RegulatorsOptionsModel> = emptyList()

    /**
     * Agreements for the current entity's documents. They are cleared on every entity change and
     * copied into user on Next.
     */
    var agreedRalnoNor: List<AgreedLegalDocument> = emptyList()
    /**
     * Step count for the first part of registration. It starts at INIT_STEPS and is recomputed for
     * each entity and country.
     */
    var currentStep = INIT_STEPS

    /**
     * updateSelectedCountry passes the country id as registrationId. legalEntity is set from the
     * preselected card before the risk warning and state updates read it.
     */
    fun initialize(registrationId: String) {
        val entityRegulators = getRegulatorItems()
        val selectedEntityRegulator = entityRegulators.firstOrNull { it.isSelected }
        legalEntity = selectedEntityRegulator?.let { LegalEntity.fromId(it.id) }
        loadRiskWarning(registrationId)
        // The entity's documents of this step, for the country chosen.
        viewModelScope.launch { setDocumentsCoroutine(this@LeadStep2ViewModel, registrationId) }
        // canSubmit reads the documents in the current state, which the launched document load may
        // not have replaced yet.
        setState {
            copy(
                selectedCountryName = selectedCountry?.name,
                entityRegulators = entityRegulators,
                isNewslettersCheckboxVisible = legalEntity != null,
                isEntityRegulatorsVisible = entityRegulators.isNotEmpty(),
                isEU = legalEntity == LegalEntity.EU,
                isUK = legalEntity == LegalEntity.UK,
                isSC = legalEntity == LegalEntity.SC,
                isNextButtonEnabled = canSubmit()
            )
        }

        // A stored company id that parses as a number reselects that entity without opening its
        // popup. A missing or non-numeric id, such as the text "null" that onNextClick stores when
        // no entity was chosen, leads to ResetStateUpdate instead.
        user.bravenorCompanyId?.toIntOrNull()?.let {
            selectLegalEntity(it, shouldDoNotOpenEntityPopupAfterSelection = true)
        } ?: setState(ResetStateUpdate)
    }

    /**
     * The warning depends only on legalEntity, read when the coroutine runs rather than when it is
     * launched.
     */
    fun loadRiskWarning(registrationId: String) {
        viewModelScope.launch {
            val riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(legalEntity)
            setState { copy(riskWarning = riskWarning) }
        }
    }

    /**
     * Rebuilds the cards so only the one with this id is selected; choosing 2 among cards 1, 2 and
     * 3 marks only the second. initialize passes true to restore a saved company without showing
     * its popup.
     */
    fun selectLegalEntity(id: Int, shouldDoNotOpenEntityPopupAfterSelection: Boolean = false) {
        val entityRegulators = stateFlow.value.entityRegulators
            .map {
                EntityRegulatorItem(
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    options = it.options,
                    infoOptions = it.infoOptions,
                    isSelected = it.id == id,
                    hasPopup = it.hasPopup,
                    popupText = it.popupText
                )
            }

        legalEntity = LegalEntity.fromId(id)

        // The risk warning is reloaded only when a country has been chosen.
        selectedCountry?.let { loadRiskWarning(it.id) }

        // Agreements belong to the previous entity's documents, so they are dropped before the new
        // list arrives.
        agreedRalnoNor = emptyList()

        // Runs asynchronously, so ralnoNor may still hold the previous entity's list when
        // the state below is set.
        viewModelScope.launch {
            when (val result = getRalnoNorUseCase(Unit)) {
                is UseCase.Result.Success -> {
                    // The documents are rebuilt only when a country is selected; otherwise only
                    // the filtered list is stored.
                    ralnoNor = result.output.filter { it.bravenorCompanyId == legalEntity?.id }
                    selectedCountry?.let { setDocumentsCoroutine(this@LeadStep2ViewModel, it.id) }
                }
                is UseCase.Result.Error -> sendAction(LeadStep2Event.ShowError(result.exception))
            }
        }

        // The result depends on both entity and country and feeds registrationPart1Steps below.
        currentStep = getRegistrationStepsUseCase.getRegistrationSteps(legalEntity, selectedCountry?.id)

        setState {
            copy(
                entityRegulators = entityRegulators,
                isNewslettersCheckboxVisible = true,
                isEU = legalEntity == LegalEntity.EU,
                isUK = legalEntity == LegalEntity.UK,
                isSC = legalEntity == LegalEntity.SC,
                isNextButtonEnabled = canSubmit(),
                isAdditionalInfoVisible = legalEntity?.id == LegalEntity.UK.id,
                registrationPart1Steps = currentStep
            )
        }

        // Reads the cards just built, so the selected card is the one with the given id.
        val selectedEntityRegulator =  stateFlow.value.entityRegulators.firstOrNull { it.isSelected }
        if (!shouldDoNotOpenEntityPopupAfterSelection && selectedEntityRegulator != null && selectedEntityRegulator.hasPopup){
            val popupText = selectedEntityRegulator.popupText
            if(popupText.isNotEmpty()){
                // Paragraphs are separated by a blank line, so two entries A and B become A, blank
                // line, B.
                val spans = popupText.joinToString("\n\n")
                sendAction(LeadStep2Event.NavigateToEntityPopup(title = selectedEntityRegulator.title, message = spans))
            }

        }

        setState(ResetStateUpdate)
    }

    /**
     * A single handler whose inner-class methods read and write this view model's fields.
     */
    val actionHandler = ActionHandler()

    fun fetchRiskWarning() {
        viewModelScope.launch { RiskWarningCoroutine(this@LeadStep2ViewModel).loadRiskWarning() }
    }

    fun fetchData() {
        viewModelScope.launch { FetchDataCoroutine(this@LeadStep2ViewModel).fetchData(this) }
    }

    fun onBackPressed() = sendAction(LeadStep2Event.NavigateToPreviousStep(user))

    // The next-step menu item goes on like the Next button, with the opt-in as recorded.
    fun getMenuItemHandler() = actionHandler.onNextClick(user.optIn)

    // A country picked in the country list replaces the current one and rebuilds its regulators.
    fun updateSelectedCountry(countryId: String?) {
        // A null or unlisted id leaves the current country untouched.
        val country = entityRegulators.find { it.countryId == countryId } ?: return
        selectedCountry = Country(country.countryId, country.countryName)
        initialize(country.countryId)
    }

    // A document accepted in the reader is recorded as agreed now and shown as accepted.
    fun documentAccepted(documentId: String?) {
        // A null id returns before anything is recorded. The agreement time is the current instant
        // as ISO-8601 text.
        agreedRalnoNor = agreedRalnoNor.withAgreedOn(documentId ?: return, Instant.now().toString())
        setState { copy(documents = documents.withAgreedOn(agreedRalnoNor)) }
        setState { copy(isNextButtonEnabled = canSubmit()) }
    }

    inner class ActionHandler {
        fun onInfoClick(id: Int) {
            // Ids not among the current cards are ignored. Info paragraphs are joined with blank
            // lines, as popup text is.
            val item = stateFlow.value.entityRegulators.find { it.id == id } ?: return
            sendAction(LeadStep2Event.NavigateToEntityInfo(item.title, item.infoOptions.joinToString("\n\n")))
        }

        fun onCountryClick() = sendAction(LeadStep2Event.NavigateToCountrySelection)

        fun onEditSelectedCountry() = onCountryClick()

        // Same as the Next button of ClickHandler: the record moves on to step 3 with the choices made here.
        fun onNextClick(optIn: Boolean) {
            // With no entity chosen, legalEntity?.id.toString() stores the text "null" as
            // bravenorCompanyId.
            user = user.copy(
                bravenorCompanyId = legalEntity?.id.toString(),
                legalEntity = legalEntity,
                countryId = selectedCountry?.id,
                optIn = optIn,
                currentScreen = Screen.STEP_3,
                agreedRalnoNor = agreedRalnoNor,
            )
            // The save coroutine is only launched, so navigation is sent without waiting for it to
            // finish.
            viewModelScope.launch { nextClickedCoroutine(this@LeadStep2ViewModel) }
            sendAction(LeadStep2Event.NavigateToNextStep(user))
        }
    }

    companion object {
        /**
         * Step count used before any entity has been chosen.
         */
        val INIT_STEPS = 6
        /**
         * Next needs a country, an entity and every required document accepted. Optional documents
         * are ignored, and an empty document list passes, so Next can be enabled before any
         * documents load.
         */
        fun LeadStep2ViewModel.canSubmit(): Boolean {
            val isCountrySelected = selectedCountry != null
            val isLegalEntitySelected = legalEntity != null
            val areDocumentsAccepted = stateFlow.value.documents
                .filter { it.isRequired }
                .all { it.isAccepted }

            return isCountrySelected && isLegalEntitySelected && areDocumentsAccepted
        }
    }

    /**
     * Returns an empty list when entityRegulators has no entry for selectedCountry. isSuccessType
     * is true only for option type 1, and missing texts become empty strings.
     */
    internal fun getRegulatorItems(): List<EntityRegulatorItem> {

        val selected = entityRegulators.find { it.countryId == selectedCountry?.id }
            ?.regulators
            ?.map { regulator ->
                EntityRegulatorItem(
                    id = regulator.companyId,
                    title = regulator.title.orEmpty(),
                    description = regulator.name.orEmpty(),
                    options = regulator.options.map {
                        OptionItem(
                            text = it.optionText.orEmpty(),
                            header = it.header.orEmpty(),
                            isSuccessType = it.type == 1,
                            isIconVisible = it.isIconVisible,
                            isHeaderVisible = it.isHeaderStringVisible
                        )
                    },
                    infoOptions = regulator.optionsPopup,
                    isSelected = regulator.isPreselected,
                    hasPopup = regulator.hasPopup,
                    popupText = regulator.popupText.orEmpty()
                )
            } ?: emptyList()

        return selected.orEmpty()
    }

    /**
     * The id keys the regulator lookup, and the name feeds selectedCountryName.
     */
    data class Country(val id: String, val name: String)

}
