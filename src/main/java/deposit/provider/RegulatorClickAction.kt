/*
 * Passes the holder's current adapter position to the callback when the regulator control is
 * tapped.
 */
package deposit.provider

internal class RegulatorClickAction(
    private val onRegulatorClicked: (Int) -> Unit,
    private val holder: PaymentProviderAdapter.PaymentProviderViewHolder,
) : () -> Unit {
    override fun invoke() {
        onRegulatorClicked(holder.bindingAdapterPosition)
    }
}
