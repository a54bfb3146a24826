package com.bravenor.ui.register.lead.step4

/**
 * What one input field shows: its label, and its message as helper text or, when isError, as the
 * error. A null hint keeps the label the layout already has.
 */
data class InputFieldState(
    val hint: String? = null,
    val isError: Boolean = false,
    val message: String? = null,
)

/** The state of an ID field of the section; a field the section does not show has none. */
fun IdFieldItem?.toInputFieldState() =
    InputFieldState(this?.label, this?.isErrorVisible == true, this?.helperText)
