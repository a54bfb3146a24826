package com.bravenor.ui.register.brisaren

import com.bravenor.domain.model.register.brisaren.TestQuestion

/**
 * State of one AP test step: the rows the list shows (description, header, questions) and the
 * flags for the toolbar and the action button.
 */
data class BrisaRenState(
    val items: List<BrisaRenItem> = emptyList(),
    val errorMessage: String? = null,
    val showLogout: Boolean = false,
    val showEscButton: Boolean = true,
    val isFlowBlocked: Boolean = false,
    val isLastStep: Boolean = false,
    val isNextEnabled: Boolean = false,
    val isUpdateAllowed: Boolean = false,
) {
    sealed class BrisaRenItem {
        data class BrisaRenHeaderItem(
            val title: String?,
            val sectionType: BrisaRenSectionType?,
        ) : BrisaRenItem()

        data class BrisaRenDescriptionItem(val description: String) : BrisaRenItem()

        data class BrisaRenQuestionItem(val question: TestQuestion) : BrisaRenItem()
    }

    /** Subtitle kind of a section header; the adapter picks the subtitle by ordinal. */
    enum class BrisaRenSectionType {
        GENERIC,
        IMPROVED_SECTION_1,
        IMPROVED_SECTION_2,
        IMPROVED_SECTION_3,
        IMPROVED_SECTION_4,
    }
}
