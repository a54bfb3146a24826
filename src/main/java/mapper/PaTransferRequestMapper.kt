package mapper

import android.util.Base64
import com.bravenor.data.remote.entity.request.CreateDepositFromPaTransactionRequest
import com.bravenor.domain.model.pa.PaTransferTransactionItem

/**
 * The proof of payment travels inside the request as Base64 of the file's bytes.
 */
fun PaTransferTransactionItem.toCreateDepositRequest(): CreateDepositFromPaTransactionRequest =
    CreateDepositFromPaTransactionRequest(
        id = paWallet.clientId,
        amount = amount.toPlainString(),
        comment = comment,
        paymentAgentWalletId = paWallet.id,
        clientWalletId = clientWalletId,
        system = paymentSystem,
        account = bankAccount,
        fileName = proofOfPayment.name,
        base64Content = Base64.encodeToString(proofOfPayment.path.readBytes(), Base64.DEFAULT),
    )
