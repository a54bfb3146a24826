/*
 * Tells the list adapter that two profiles are the same row when their ids match, and that the row
 * needs rebinding when the profiles are not equal.
 */
package app.ui.paymentagent

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile

object PaymentAgentDiffCallback : DiffUtil.ItemCallback<PaymentAgentProfile>() {

    override fun areItemsTheSame(
        oldItem: PaymentAgentProfile,
        newItem: PaymentAgentProfile,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: PaymentAgentProfile,
        newItem: PaymentAgentProfile,
    ): Boolean = oldItem == newItem
}
