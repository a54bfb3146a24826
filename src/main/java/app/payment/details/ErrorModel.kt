/*
 * Pairs an optional message with the kind of payment validation error it describes.
 */
package app.payment.details

class ErrorModel(val message: String?, val errorType: PaymentValidationError)
