/*
 * Holder for the add-wallet row, keeping no state beyond its view.
 */
package walletlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WalletAddViewHolder(view: View) : RecyclerView.ViewHolder(view)
