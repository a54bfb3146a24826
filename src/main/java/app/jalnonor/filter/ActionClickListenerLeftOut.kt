package app.jalnonor.filter

import android.view.View
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import java.math.BigDecimal
import aldetia.step2.ListAction
import aldetia.step2.ResetState
import aldetia.step2.SetFlagTrueState

/**
 * Type 7 of ActionClickListener (the PA transfer step 2 submit), moved here unchanged: nothing
 * constructs this type and it names aldetia.step2.ListAction and view-model fields of another
 * version of that screen that the tree lacks, so this file stays out of the build.
 */
class ActionClickListenerLeftOut(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            7 -> {
                val viewModel = (target as PaTransferStep2Fragment).viewModel
                // The flag state is set before the photo check. When no document photo exists,
                // nothing is submitted and ResetState is not sent, so the flag stays set.
                viewModel.setState(SetFlagTrueState)
                val doc = viewModel.documentPhoto
                if (doc != null) {
                    val pa = viewModel.paWallet
                    val wallet = viewModel.clientWalletId
                    val walletName = viewModel.clientWalletName
                    val clientName = viewModel.clientName
                    val currency = pa.currency
                    val amount = BigDecimal(viewModel.amount)
                    val reference = viewModel.transactionReference
                    val bankName = viewModel.bankName
                    val bankAccount = viewModel.bankAccount
                    val swift = viewModel.swiftCode
                    // Argument order must match the PaTransferTransactionItem constructor, with
                    // the document photo last.
                    val item = PaTransferTransactionItem(
                        pa,
                        wallet,
                        walletName,
                        clientName,
                        currency,
                        amount,
                        reference,
                        bankName,
                        bankAccount,
                        swift,
                        doc
                    )
                    // Submit goes out before ResetState, so the item holds the values read while
                    // the flag state was set.
                    viewModel.sendAction(ListAction.Submit(item))
                    viewModel.setState(ResetState)
                }
            }
        }
    }
}
