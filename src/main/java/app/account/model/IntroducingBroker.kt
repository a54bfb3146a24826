/*
 * Holds an introducing broker's id and code, both plain strings.
 */
package app.account.model

data class IntroducingBroker(
    val id: String,
    val code: String
)
