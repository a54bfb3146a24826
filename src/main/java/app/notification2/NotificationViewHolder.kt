/*
 * Holds a notification row's binding and the two listener objects that the adapter builds once per
 * holder.
 */
package app.notification2

import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.ib.promo.ReducerLambda
import app.ui.binding2.ItemNotificationBinding

class NotificationViewHolder(
    val binding: ItemNotificationBinding,
    val onNotificationClickListener: ClickHandler,
    val onCtaButtonClickListener: ReducerLambda
) : RecyclerView.ViewHolder(binding.root)
