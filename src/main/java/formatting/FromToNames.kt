package formatting

import android.content.res.Resources
import app.wallet2.getWalletLabel
import com.bravenor.domain.model.wallet.Transaction

/**
 * The labels of the sending and the receiving wallet of a transaction, in that order.
 */
fun fromToNames(resources: Resources, transaction: Transaction): Pair<String, String> = Pair(
    getWalletLabel(
        resources,
        transaction.fromWalletType,
        transaction.fromWalletCurrency,
        transaction.fromWalletName,
        null,
    ),
    getWalletLabel(
        resources,
        transaction.toWalletType,
        transaction.toWalletCurrency,
        transaction.toWalletName,
        transaction,
    ),
)
