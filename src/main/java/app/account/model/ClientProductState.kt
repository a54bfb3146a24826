/*
 * Pairs a broker product id with its calculated status id.
 */
package app.account.model

data class ClientProductState(
    val brokerProductId: Int,
    val calculatedStatusId: Int
) {
}
