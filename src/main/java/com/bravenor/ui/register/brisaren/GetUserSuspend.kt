/*
 * Builds the screen state for the current questionnaire step. It reads the user once, turns the
 * section at flowStep into a list of items (an optional description, a header, then the sorted
 * questions), and marks chained questions as mandatory. It then publishes the items and flags
 * through setState. Finally it fetches the risk warning percentage in the background.
 */
package com.bravenor.ui.register.brisaren

import androidx.lifecycle.viewModelScope
import app.bindings.TestQuestionOrderComparator
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionHideChange
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun BrisaRenViewModel.getUser() {
    uploadState = observeUserUseCase.create().first()
    val description = errorCode
    // flowStep is 1-based: step 1 reads sections[0], and a flowStep of 0 or above the section
    // count throws.
    val section = brisaRen.sections[flowStep - 1]
    val uiQuestions = section.questions.sortedWith(TestQuestionOrderComparator()).map {
        BrisaRenState.BrisaRenItem.BrisaRenQuestionItem(it)
    }
    val info = section.name
    // Only EU and UK users get an improved type, and only for the four known section codes. An
    // unknown code or another entity falls back to GENERIC after step 1, so step 1 in those cases
    // gets null.
    val uiSectionType = uploadState?.legalEntity
        ?.takeIf { it in listOf(LegalEntity.EU, LegalEntity.UK) }
        ?.let {
            when (section.code) {
                "financial_background" -> BrisaRenState.BrisaRenSectionType.IMPROVED_SECTION_2
                "cfd_investment_knowledge" -> BrisaRenState.BrisaRenSectionType.IMPROVED_SECTION_4
                "trading_knowledge_and_experience" -> BrisaRenState.BrisaRenSectionType.IMPROVED_SECTION_3
                "personal_information" -> BrisaRenState.BrisaRenSectionType.IMPROVED_SECTION_1
                else -> null
            }
        } ?: takeIf { flowStep > 1 }?.let { BrisaRenState.BrisaRenSectionType.GENERIC }
    questions = listOf(
        BrisaRenState.BrisaRenItem.BrisaRenHeaderItem(
            info,
            uiSectionType
        )
    ).plus(uiQuestions)
        .let {
            // When an error description exists, it is placed above the header.
            if (description != null) {
                listOf(BrisaRenState.BrisaRenItem.BrisaRenDescriptionItem(description)) + it
            } else {
                it
            }
        }
    // look for chained questions -> change items
    questions.forEach { item ->
        if (item is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem && item.question.isFieldMandatory) {
            (item.question.widgetOption as? BrisaRenOptionHideChange)?.changeItems?.forEach {
                // Collects the widget names that mandatory hide/change questions point at, so the
                // check below can find their targets.
                pendingItems.add(it.name)
            }
        }
        // Items are checked in list order, so a target is only marked if its source question came
        // earlier or was collected in a previous call.
        if (item is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem &&
            pendingItems.contains(item.question.widgetName)
        ) {
            (item.question.widgetOption as? BrisaRenOptionHideChange)?.let {
                if (it.isMandatory == true) {
                    item.question.isMandatory = true
                }
            }
        }
    }
    setState {
        copy(
            items = questions,
            errorMessage = errorCode,
            showLogout = brisaRenFlow == BrisaRenFlow.REGISTRATION,
            showEscButton = brisaRenFlow != BrisaRenFlow.KYC_UPDATE,
            isFlowBlocked = flowStep != 1 || errorCode != null,
            isLastStep = brisaRen.sections.size == flowStep,
            isNextEnabled = questions.none {
                // A question counts as answered when either its free answer or its selected answer
                // id is non-empty.
                it is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem &&
                        it.question.isFieldMandatory &&
                        it.question.freeAnswer.isNullOrEmpty() &&
                        it.question.selectedAnswerId.isNullOrEmpty()
            } && questions.isNotEmpty(),
            isUpdateAllowed = uploadState?.isMisaLioNeeded ?: false
        )
    }
    viewModelScope.launch {
        // Runs in its own coroutine, so the state above is published without waiting for the
        // percentage.
        query = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(uploadState?.legalEntity)
    }
}
