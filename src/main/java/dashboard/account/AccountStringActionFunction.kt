/*
 * Shared callback whose arity picks the receiver. With 0, it removes the given account id from the
 * account view model's lists. Any other value toggles the id in the campaign list view model's
 * selection flow.
 */
package dashboard.account

import campaignlist.CampaignListViewModel

internal class AccountStringActionFunction(
  private val receiver: Any,
  private val arity: Int
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    when (arity) {
      0 -> (receiver as AccountViewModel).removeAccountFromLists(value)
      else -> {
        val viewModel = receiver as CampaignListViewModel
        val current = viewModel.campaignsFlow.value
        // Toggle the id in the selection
        viewModel.campaignsFlow.value = if (current.contains(value)) {
          // Selection [a, b] toggled with b becomes [a], and toggled with c becomes [a, b, c].
          current - value
        } else {
          current + value
        }
      }
    }
  }
}
