package app.ib.promo

import androidx.navigation.fragment.findNavController

/** Leaves the screen when a result arrives. */
class ActionHandler(
    val fragment: IbPromoMaterialsFragment,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The result value is ignored; any result leads to the same call.
        fragment.findNavController().popBackStack()
    }
}
