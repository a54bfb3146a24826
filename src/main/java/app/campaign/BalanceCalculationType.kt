/*
 * Stateless CalculationType variant that CalculationType.create returns for id 1.
 */
package app.campaign

class BalanceCalculationType : CalculationType {
    companion object {}
}
