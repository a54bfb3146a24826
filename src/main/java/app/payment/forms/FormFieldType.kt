package app.payment.forms

/**
 * How a form field is shown, from the type string the server sends.
 */
enum class FormFieldType {
    TEXT,
    TEXT_AREA,
    STATIC,
    DISABLED,
    HIDDEN,
}
