package com.bravenor.ui.register.lead.step4

import android.os.Bundle
import app.register.lead.IdFieldType
import app.register.lead.NationalityItem
import app.register.lead.TinReasonItem
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.ui.general.dialogs.AlertSheetDialog

/**
 * What the step 4 screen reports to its view model: every input goes to the fields and checks the
 * view model already keeps, and the Next button is worked out again after each change.
 */
fun LeadStep4ViewModel.initialize(leadUser: LeadRecordUser?, inProgressUser: InProgressUser?, token: String) {
    // A stored in-progress user wins; otherwise the lead record of the earlier steps starts one.
    user = inProgressUser ?: InProgressUser(leadUser ?: return).copy(token = token)
    refreshCanContinue()
    loadTinReasons()
}

// Leaving step 4 in either direction asks whether to cancel the registration.
fun LeadStep4ViewModel.onBackClicked() = sendAction(Step4Event.ShowCancelFlowDialog)

fun LeadStep4ViewModel.onCloseClicked() = sendAction(Step4Event.ShowCancelFlowDialog)

fun LeadStep4ViewModel.onCancelFlowConfirmed() = onCancelRegistration()

// After the TIN explanation is confirmed the screen moves on to the fields below it.
fun LeadStep4ViewModel.onTinInfoDialogResult(result: AlertSheetDialog.ResultAction?) {
    if (result?.isPrimary == true) sendAction(Step4Event.ScrollDown)
}

// Closing the picker without a choice leaves the list as it is and checks the button again.
fun LeadStep4ViewModel.onNationalityPickerDismissed() = refreshCanContinue()

fun LeadStep4ViewModel.onNationalitySelected(bundle: Bundle) {
    val selectedId = bundle.getString("key_selected_nationality_id")
    val selected = supportedNationalities.find { it.id == selectedId } ?: return
    nationalities = (nationalities + selected).distinct()
    selectPrimaryNationality()
    // The ID fields of the nationality's country load for the residents and entities that need them.
    if ((isSouthAfricaResident() || isScOrAsEntity()) && (countryFields == null || hasNationalityMatchingAddress())) {
        selectedNationality?.let { validateBrokerCode(it.id) }
    }
    enteredTaxId = null
    setState { copy(nationalities = nationalityItems(), idFieldsState = createTinState(false)) }
    refreshCanContinue()
}

fun LeadStep4ViewModel.onNationalityFieldClicked() = sendAction(Step4Event.OpenNationalityPicker)

fun LeadStep4ViewModel.onAddNationalityClicked() = sendAction(Step4Event.OpenNationalityPicker)

fun LeadStep4ViewModel.onNationalityItemDeleted(item: NationalityItem) {
    nationalities = nationalities.filterNot { it.id == item.id }
    if (nationalities.isNotEmpty()) selectPrimaryNationality() else selectedNationality = null
    setState { copy(nationalities = nationalityItems(), idFieldsState = createTinState(false)) }
    refreshCanContinue()
}

// All ID fields share the one entered value; the selected type decides which rule checks it.
fun LeadStep4ViewModel.onNationalIdChanged(text: String) = updateTaxId(text)

fun LeadStep4ViewModel.onVoterIdChanged(text: String) = updateTaxId(text)

fun LeadStep4ViewModel.onTaxFileNumberChanged(text: String) = updateTaxId(text)

fun LeadStep4ViewModel.onDriversLicenceNumberChanged(text: String) = updateTaxId(text)

fun LeadStep4ViewModel.onIdTypeSelected(type: IdFieldType) = setDocumentType(type)

// The TIN is kept trimmed, the state keeps the text as typed.
fun LeadStep4ViewModel.onTinChanged(text: String) {
    referralCodeInput = text.trim()
    setState { copy(userTin = text, isTinAsciiErrorVisible = text.any { it.code > 127 }) }
    refreshCanContinue()
}

fun LeadStep4ViewModel.onTinInfoClicked() = sendAction(Step4Event.ShowTinInfoDialog)

// Without a TIN a reason must be chosen instead, so the reasons show only then.
fun LeadStep4ViewModel.onTinNotAvailableClicked() {
    val available = !isTinAvailable
    isTinAvailable = available
    setState { copy(isTinAvailable = available, isTinReasonsAvailable = !available && tinReasons.isNotEmpty()) }
    refreshCanContinue()
}

fun LeadStep4ViewModel.onTinReasonSelected(reasonId: Int, items: List<TinReasonItem>) {
    selectedReasonId = reasonId
    tinReasonItems = items
    setState { copy(tinReasons = items) }
    refreshCanContinue()
}

fun LeadStep4ViewModel.onPoliticallyExposedPersonInfoClicked() = sendAction(Step4Event.ShowPoliticallyExposedPersonInfo)

fun LeadStep4ViewModel.onPoliticallyExposedPersonClicked() {
    hasAcceptedTerms = !hasAcceptedTerms
    setState { copy(isPoliticallyExposedPerson = hasAcceptedTerms) }
}

fun LeadStep4ViewModel.onReferralCodeChanged(text: String) = updateVerificationCode(text)

fun LeadStep4ViewModel.onReferralCodeInfoClicked() =
    sendAction(Step4Event.NavigateToReferralCodeInfoView(stateFlow.value.isLinkReferralCodeRetrievedAndValid))

fun LeadStep4ViewModel.onReferralCodeCleared() = updateVerificationCode("")
