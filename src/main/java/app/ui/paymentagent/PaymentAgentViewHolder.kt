/*
 * Holds one inflated payment agent row with the call-button flag and click callbacks as public
 * fields for the adapter's bind step; context comes from the row's root view.
 */
package app.ui.paymentagent

import androidx.recyclerview.widget.RecyclerView
import com.bravenor.domain.model.paymentprovider.SocialMedia
import databinding.PaymentAgentItemBinding

class PaymentAgentViewHolder(
    val binding: PaymentAgentItemBinding,
    val isPrimaryCallVisible: Boolean,
    val onEmailClicked: (String) -> Unit,
    val onCopyClicked: (String) -> Unit,
    val onCallButtonClicked: (String) -> Unit,
    val onSocialMediaClicked: (SocialMedia) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val context = binding.root.context
}
