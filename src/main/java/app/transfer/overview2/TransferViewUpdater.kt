/*
 * Collects flow values into one of two screens, and the kind given at construction decides how
 * each value, the binding and the fragment are read. Both branches cast the value, the binding and
 * the fragment without checking them first. A kind that does not match the binding, the fragment
 * or the emitted value therefore throws ClassCastException on the first emission.
 */
package app.transfer.overview2

import android.view.View
import androidx.fragment.app.Fragment
import app.fentefen.MultiTierInfoClickListener
import app.ui.binding2.IbProgramSettingsBinding
import app.ui.binding2.TransferOverviewBinding
import com.bravenor.R
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters
import java.math.BigDecimal
import java.util.Currency

/**
 * Shared collector: [kind] 0 updates the transfer "from" amount, any other value
 * updates the multi-tier row of the IB materials screen.
 */
internal class TransferViewUpdater(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind){
            0 -> {
                (value as Pair<*, *>).let {
                    // Each element is cast on its own, so a Pair that holds non-null values of
                    // other types fails here.
                    Pair(it.first as BigDecimal?, it.second as Currency?)
                }.let { (amount, currency) ->
                    val fromAmountView = (binding as TransferOverviewBinding).fromAmountView
                    // If either the amount or the currency is null, the text stays as it was and
                    // is not cleared.
                    if (amount != null && currency != null) {
                        fromAmountView.setText(
                            AppFormatters.formatCurrency(
                                amount = amount,
                                currency = currency,
                                allowedDecimals = 2
                            )
                        )
                    }
                }
            }
            else -> {
                (value as Triple<Boolean, Boolean, Boolean>).let { (isVisible, isMultiTierRegistered, isMultiTierRegistrationAllowed) ->
                    val fenteFenFragment = fragment as FenteFenFragment
                    (this@TransferViewUpdater.binding as IbProgramSettingsBinding).thirdSettingsRow.apply {
                        // GONE is used rather than INVISIBLE, so a hidden row takes up no layout
                        // space.
                        setVisibility(if (isVisible) View.VISIBLE else View.GONE)
                        // Registered users see one subtitle and everyone else sees the other,
                        // whatever isMultiTierRegistrationAllowed holds.
                        val stringRes = if (isMultiTierRegistered) R.string.you_are_new_for_multitiers else R.string.enroll_new_for_multitiers
                        setSubtitleText(fenteFenFragment.getString(stringRes))
                        // A new listener is built on each emission with the latest two flags and
                        // the fragment.
                        setOnClickListener(
                            MultiTierInfoClickListener(isMultiTierRegistered,
                                isMultiTierRegistrationAllowed,
                                fenteFenFragment))
                    }
                }
            }
        }

    }
}
