package app.wallet.ui

import androidx.compose.runtime.Composable
import app.selranex.ui.CarouselItemContent
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.DashboardCarousel
import dashboard.carousel.CarouselItem
import androidx.compose.ui.Modifier

class TransactionListLambda(private val kind: Int, private val content: Any, private val callback: Any) {
	@Composable
	operator fun invoke() {
		// Kind 0 expects a Transaction and a (Transaction) -> Unit; any other kind expects a List
		// and an SelraNexFragment. A mismatch fails at the cast when composed.
		when (kind) {
			0 ->
				TransactionStatus(
					transaction = content as Transaction,
					large = true,
					onCancelClicked = callback as (Transaction) -> Unit
				)
			else ->
				DashboardCarousel(
					Modifier,
					content as List<CarouselItem>,
					false,
					0L,
					cardContent = { item -> CarouselItemContent(callback as SelraNexFragment)(this, item) }
				)
		}
	}
}
