/*
 * Keeps wallet, transaction and document lists as private MutableStateFlows, each exposed through
 * a read-only StateFlow, plus three public mutable carousel-item flows. Every flow starts with an
 * empty list. Observers of the read-only flows cannot write them, while any holder of the instance
 * can set the carousel flows directly.
 */
package app.account.state

import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.data.remote.entity.response.wallet.WalletResponse
import com.bravenor.domain.model.document.Document
import dashboard.carousel.CarouselItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class ListStateHolder {

    /**
     * Only this class can write the backing flow; wallets hands out the same state read-only.
     */
    private val _wallets = MutableStateFlow<List<WalletResponse>>(emptyList())
    public val wallets: StateFlow<List<WalletResponse>> = _wallets.asStateFlow()

    private val _transactions = MutableStateFlow<List<TransactionResponse>>(emptyList())
    public val transactions: StateFlow<List<TransactionResponse>> =
        _transactions.asStateFlow()

    /**
     * Backing flow for documents, following the same private-write, public-read pattern.
     */
    private val _documents = MutableStateFlow<List<Document>>(emptyList())
    public val documents: StateFlow<List<Document>> = _documents.asStateFlow()

    /** Dashboard carousel lists: main carousel, secondary carousel, and platform/warning items. */
    public val walletsState: MutableStateFlow<List<CarouselItem>> = MutableStateFlow(emptyList())
    public val transactionsState: MutableStateFlow<List<CarouselItem>> = MutableStateFlow(emptyList())
    public val documentsState: MutableStateFlow<List<CarouselItem>> = MutableStateFlow(emptyList())

}
