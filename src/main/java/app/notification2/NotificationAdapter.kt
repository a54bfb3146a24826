/*
 * Shows a paged notification list as three row kinds: date headers, notification rows, and an
 * empty placeholder for unloaded or hidden items. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder fills it from
 * the current item. Binding recomputes the view type first and stops for placeholders, so a
 * placeholder holder is never cast to another holder type.
 */
package app.notification2

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.click.ClickHandler
import app.ib.promo.ReducerLambda
import app.ib.promolink.DispatchingClickListener
import app.notification2.NotificationListItem.NotificationDateItem
import app.notification2.NotificationListItem.NotificationItem
import app.ui.binding.ItemDummyNotificationBinding
import app.ui.binding2.ItemNotificationBinding
import app.ui.binding2.ItemRowBinding
import com.bravenor.domain.model.notification.Notification
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class NotificationAdapter(
    diffCallback: DiffUtil.ItemCallback<NotificationListItem>,
) : PagingDataAdapter<NotificationListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * getItemViewType returns these codes and onCreateViewHolder switches on them, so both must
     * agree on the values.
     */
    companion object {
        private const val VIEW_TYPE_NOTIFICATION_DATE = 1
        private const val VIEW_TYPE_NOTIFICATION = 0
        private const val VIEW_TYPE_DUMMY = 2
    }

    lateinit var onNotificationClick: (Notification) -> Unit
    lateinit var onCtaClick: (ctaText: String) -> Unit

    /**
     * Turns an exception from getItem into null, so looking up a view type cannot crash. A null
     * that getItem returns for an unloaded paging slot also comes back as null.
     */
    fun getItemOrNull(position: Int): NotificationListItem? =
        try {
            getItem(position)
        } catch (e: Exception) {
            null
        }

    override fun getItemViewType(position: Int): Int {
        val listItem = getItemOrNull(position)
        // Unloaded slots and items flagged isHidden both get the placeholder layout.
        return if (listItem == null || listItem.isHidden) {
            VIEW_TYPE_DUMMY
        } else {
            // The when covers every subtype of the sealed NotificationListItem, so a new subtype
            // needs a branch here.
            when (listItem) {
                is NotificationDateItem -> VIEW_TYPE_NOTIFICATION_DATE
                is NotificationItem -> VIEW_TYPE_NOTIFICATION
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NOTIFICATION_DATE -> {
                val binding = ItemRowBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DateHeaderViewHolder(binding)
            }

            VIEW_TYPE_NOTIFICATION -> {
                val binding = ItemNotificationBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return NotificationViewHolder(
                    binding = binding,
                    onNotificationClickListener = ClickHandler(1, this),
                    onCtaButtonClickListener = ReducerLambda(5, this)
                )
            }

            else -> {
                val binding = ItemDummyNotificationBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                PlaceholderViewHolder(binding.root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the item rather than the holder to decide the type, so a placeholder or hidden item
        // is skipped before any cast.
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_DUMMY) return

        val item = getItem(position) ?: return
        when (item) {
            is NotificationDateItem -> {
                val binding = (holder as DateHeaderViewHolder).binding

                binding.rowText.text = item.dateLabel
                // The divider is hidden only above the first header; isTopOfList true gives GONE.
                binding.dividerView.visibility = if (item.isTopOfList) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            is NotificationItem -> {
                val holder = (holder as NotificationViewHolder)
                val notification = item.notification
                val binding = holder.binding
                // Both cases set a value because holders are recycled; 0 resets a pinned row's
                // background to transparent for an unpinned row.
                binding.rowContainer.setBackgroundColor(
                    if (notification.isPinned) {
                        binding.root.context.getColor(2131099683)
                    } else 0
                )

                binding.notificationPinnedView.visibility = if (notification.isPinned) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                binding.notificationUnreadView.visibility = if (!notification.isRead) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                binding.titleText.text = notification.title
                // The text is parsed as HTML, so markup in it shows as styled text rather than as
                // literal tags.
                binding.bodyText.text = Html.fromHtml(notification.text, Html.FROM_HTML_MODE_LEGACY)
                // Shows the start time as 24-hour time in the device's zone, e.g. an instant at
                // 13:05 UTC shows as 15:05 on a device at UTC+2.
                binding.timeText.text = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(
                    notification.startDateTime
                )

                // Index 0 makes TransactionRowListener treat the holder as a
                // NotificationViewHolder and pass it this notification.
                binding.rowContainer.setOnClickListener(TransactionRowListener(holder, notification, 0))

                // The CTA button is either shown and given a new listener or hidden on every bind,
                // so a recycled row never keeps another notification's button.
                if (notification.isCtaVisible()) {
                    binding.notificationCtaButton.visibility = View.VISIBLE
                    binding.notificationCtaButton.text = notification.ctaText
                    binding.notificationCtaButton.setOnClickListener(
                        DispatchingClickListener(1, notification, holder)
                    )
                } else {
                    binding.notificationCtaButton.visibility = View.GONE
                }
            }
        }
    }
}
