/*
 * Selector for the support e-mail, which is never null in the state.
 */
package app.leverage

internal val SupportEmailSelector: (ChangeLeverageState) -> String = { it.supportEmail }
