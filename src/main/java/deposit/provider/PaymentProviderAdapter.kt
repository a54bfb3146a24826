/*
 * Shows payment providers in a RecyclerView list, diffing updates and tracking one selected row.
 * Each view holder wires its provider view to an ItemClickListener and a RegulatorClickAction.
 * These pass the holder's position back through lambdas that look up the item and call the
 * fragment's callbacks. legalEntity and selectedPosition are shared mutable state read at bind
 * time, so they only show on rows bound after they change.
 */
package deposit.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PaymentProvidersBinding
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.R

class PaymentProviderAdapter internal constructor(
    private val type: PaymentProviderType,
    private val onPaymentProviderClicked: (PaymentProvider) -> Unit,
    private val onRegulatorClicked: (PaymentProvider) -> Unit,
) : ListAdapter<PaymentProvider, PaymentProviderAdapter.PaymentProviderViewHolder>(
    PaymentProviderAdapter.PaymentProviderDiffCallback(),
) {
    /**
     * Applied to each row when it is bound; the fragment sets it before submitting a new list.
     */
    var legalEntity: LegalEntity? = null
    /**
     * Position of the highlighted row, or NO_POSITION when none; ItemClickListener updates it and
     * notifies the affected rows.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: PaymentProviderViewHolder, position: Int) {
        with(holder.binding) {
            val paymentProvider = getItem(position)
            firstProvider.legalEntity = legalEntity
            firstProvider.paymentProvider = paymentProvider
            holder.itemView.isSelected = position == selectedPosition

            // Well-known providers get fixed view ids; others get back the id from the layout
            when (paymentProvider.name) {
                "International Bank Transfer" -> firstProvider.id = R.id.alternatePaymentMethodWireTransfer
                "Crypto Currency" -> firstProvider.id = R.id.alternatePaymentMethodCrypto
                "Credit or debit card" -> firstProvider.id = R.id.alternatePaymentMethodCardPayment
                else -> firstProvider.id = holder.layoutProviderId
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PaymentProviderViewHolder =
        PaymentProviderViewHolder(
            PaymentProvidersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            type,
            { position -> if (position != RecyclerView.NO_POSITION) onPaymentProviderClicked(getItem(position)) },
            { position -> if (position != RecyclerView.NO_POSITION) onRegulatorClicked(getItem(position)) },
        )

    class PaymentProviderDiffCallback : DiffUtil.ItemCallback<PaymentProvider>() {
        // Items are matched by description, so two providers sharing a description count as the
        // same row.
        override fun areItemsTheSame(
            oldItem: PaymentProvider,
            newItem: PaymentProvider,
        ): Boolean = oldItem.description == newItem.description

        // Compares with equals, so a matched row is rebound whenever the old and new providers are
        // not equal.
        override fun areContentsTheSame(
            oldItem: PaymentProvider,
            newItem: PaymentProvider,
        ): Boolean = oldItem == newItem
    }

    // region View Holder

    inner class PaymentProviderViewHolder(
        val binding: PaymentProvidersBinding,
        type: PaymentProviderType,
        onClicked: (Int) -> Unit,
        onRegulatorClicked: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at creation, before onBindViewHolder may overwrite the id, so recycled
         * rows for other providers get the layout id back.
         */
        val layoutProviderId = binding.firstProvider.id

        init {
            with(binding) {
                firstProvider.paymentProviderType = type
                firstProvider.setOnClickListener(
                    ItemClickListener(
                        this@PaymentProviderAdapter,
                        this@PaymentProviderViewHolder,
                        onClicked,
                    ),
                )
                firstProvider.onRegulatorClickListener =
                    RegulatorClickAction(
                        onRegulatorClicked,
                        this@PaymentProviderViewHolder,
                    )
            }
        }
    }

    // endregion
}
