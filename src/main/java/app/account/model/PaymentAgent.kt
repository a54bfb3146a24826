/*
 * Holds a payment agent's id, name and active flag.
 */
package app.account.model

data class PaymentAgent(
    val id: String,
    val name: String,
    val isActive: Boolean
)
