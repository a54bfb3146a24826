/*
 * Shows TransactionDetails when expandedState is true and TransactionSummary otherwise. The state
 * is read during composition, so changing it elsewhere recomposes this content with the other
 * view. Only the details view gets onClick.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bravenor.domain.model.wallet.Transaction

class TransactionExpandLambda(
	private val transaction: Transaction,
	private val onTransactionClick: (Transaction) -> Unit,
	private val onClick: () -> Unit,
	private val expandedState: MutableState<Boolean>
) {
	@Composable
	operator fun invoke() {
		if (expandedState.value) {
			TransactionDetails(
				transaction,
				onTransactionClick,
				onClick
			)
		} else {
			TransactionSummary(transaction, onTransactionClick)
		}
	}
}
