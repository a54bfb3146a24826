/*
 * Stateless CalculationType variant that CalculationType.create returns for id 2.
 */
package app.campaign

class EquityCalculationType : CalculationType {
    companion object {}
}
