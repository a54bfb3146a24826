/*
 * Lists the one-off events the deposit screen sends out: success with the finished transaction,
 * regulator information for a provider, and live chat with the visitor's name, email, chat group
 * id and provider name. Each case keeps its values private and exposes them only through getters,
 * which PaymentActionHandler reads.
 */
package app.pellatra

import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.wallet.Transaction
import org.jetbrains.annotations.NotNull

sealed class DepositPellaTraFragmentPellaTraAction {

    data class NavigateToSuccess(
        private val transaction: Transaction
    ) : DepositPellaTraFragmentPellaTraAction() {
        @NotNull
        fun getTransaction(): Transaction {
            return this.transaction
        }
    }

    data class NavigateToRegulatorInformation(
        private val paymentProvider: PaymentProvider
    ) : DepositPellaTraFragmentPellaTraAction() {
        @NotNull
        fun getPaymentProvider(): PaymentProvider {
            return this.paymentProvider
        }
    }

    /**
     * All four values are non-null strings, and pspName ends up in the chat's screen label.
     */
    data class NavigateToLiveChat(
        private val visitorName: String,
        private val visitorEmail: String,
        private val groupId: String,
        private val pspName: String
    ) : DepositPellaTraFragmentPellaTraAction() {
        @NotNull
        fun getVisitorName(): String {
            return this.visitorName
        }

        @NotNull
        fun getVisitorEmail(): String {
            return this.visitorEmail
        }

        @NotNull
        fun getGroupId(): String {
            return this.groupId
        }

        @NotNull
        fun getPspName(): String {
            return this.pspName
        }
    }
}
