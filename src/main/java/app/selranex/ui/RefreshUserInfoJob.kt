/*
 * Refreshes the user through refreshUserUseCase, returning whatever that call returns.
 */
package app.selranex.ui

internal suspend fun SelraNexViewModel.refreshUserInfo() = refreshUserUseCase()
