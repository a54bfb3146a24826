/*
 * Wraps a Validator and forwards email checks to it unchanged.
 */
package app.usecase2

import validation.Validator

class ValidatorHolder(val validator: Validator) {
    fun isEmailValid(email: String): Boolean = validator.isEmailValid(email)
}
