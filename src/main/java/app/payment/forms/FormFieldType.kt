package app.payment.forms

/**
 * How a form field is shown, from the type string the server sends. FormFieldAdapter reads the
 * ordinal: 1 and 4 show as info, 2 and 3 as input, 0 (hidden) not at all.
 */
enum class FormFieldType {
    HIDDEN,
    STATIC,
    TEXT,
    TEXT_AREA,
    DISABLED,
}
