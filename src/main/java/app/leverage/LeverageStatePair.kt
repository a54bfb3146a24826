/*
 * Selector pairing the current and target leverage, either of which may be null.
 */
package app.leverage

val LeverageStatePair = { state: ChangeLeverageState -> Pair(state.fromLeverage, state.toLeverage) }
