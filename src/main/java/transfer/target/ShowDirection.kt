package transfer.target

import app.ui.binding2.ListScreenBinding
import com.bravenor.R
import com.bravenor.ui.payment.transfer.TargetDirection

// The toolbar names the side of the transfer being picked.
fun ListScreenBinding.showDirection(direction: TargetDirection) {
    toolbar.setTitle(if (direction == TargetDirection.FROM) R.string.transfer_from else R.string.transfer_to)
}
