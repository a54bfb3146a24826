/*
 * Maps a numeric id to a sealed CalculationType: 1 gives balance, 2 gives equity, and any other
 * value gives the default. None of these classes override equals, so results from separate calls
 * must be checked with is.
 */
package app.campaign

sealed interface CalculationType {

    class DefaultCalculationType : CalculationType

    companion object {
        fun create(calculationTypeId: Int): CalculationType {
            return when (calculationTypeId) {
                1 -> BalanceCalculationType()
                2 -> EquityCalculationType()
                else -> DefaultCalculationType()
            }
        }
    }

}
