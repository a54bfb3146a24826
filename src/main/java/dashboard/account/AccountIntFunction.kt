/*
 * Shared callback whose arity field picks both the receiver type and what the argument means. With
 * 0, the argument is an account id handed to the account view model. Any other value makes it a
 * tier index for the loyalty program view model.
 */
package dashboard.account

import app.ib.loyalty.SolvoViaProgramViewModel
import app.ib.loyalty.MarkSelectedTierReducer

internal class AccountIntFunction(
  private val receiver: Any,
  private val arity: Int
) : Function1<Any, Unit> {
  override fun invoke(p1: Any) {
    when (arity) {
      0 -> {
        val accountId = p1 as String
        (receiver as AccountViewModel).onAccountClicked(accountId)
      }
      else -> {
        // Takes any Number, and a fractional value such as 2.7 becomes 2.
        val selectedIndex = (p1 as Number).toInt()
        val viewModel = receiver as SolvoViaProgramViewModel
        viewModel.setState(MarkSelectedTierReducer(selectedIndex))
      }
    }
  }
}
