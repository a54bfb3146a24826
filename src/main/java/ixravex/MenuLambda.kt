/*
 * Runs a two-argument callback whose branch is fixed by the type code given at construction. Both
 * arguments and the receiver are cast to what that branch needs, and a mismatch throws
 * ClassCastException.
 */
package ixravex

import android.os.Bundle
import com.bravenor.common.LegalEntity
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment

// Type 0 opens the client area login for the user's legal entity; otherwise title and message are forwarded
internal class MenuLambda(
	private val type: Int,
	private val receiver: Any
) : (Any, Any) -> Unit {
	override fun invoke(a1: Any, a2: Any) {
		with(type) {
			if (this == 0) {
				val requestKey = a1 as String
				val bundle = a2 as Bundle
				with(receiver as IxraVexFragment) {
					val menuViewModel = viewModel
					// A null user, or an entity outside the four listed, yields a null path, and
					// then no action is sent.
					val legalEntity = menuViewModel.user?.legalEntity
					val path = when (legalEntity) {
						LegalEntity.SC -> "https://secure.broker-global.example/[lang]/login"
						LegalEntity.AS -> "https://secure.broker-asia.example/[lang]/login"
						LegalEntity.UK -> "https://secure.broker-uk.example/[lang]/login"
						LegalEntity.EU -> "https://secure.broker-eu.example/[lang]/login"
						else -> null
					}
					if (path != null) {
						 // The raw path is passed through the view model's localize use case, and
						 // the action carries the result.
						 val url = menuViewModel.getLanguageSpecificWebsiteUseCase.localize(path)
						menuViewModel.sendAction(MenuAction.NavigateToClientArea(url))
					}
				}
			} else {
				// Any type other than 0 lands here, where the receiver must be a function taking
				// two strings.
				val pendingTitle = a1 as String
				val pendingMessage = a2 as String
				with(receiver as Function2<String, String, Unit>) {
					invoke(pendingTitle, pendingMessage)
				}
			}
		}
	}
}
