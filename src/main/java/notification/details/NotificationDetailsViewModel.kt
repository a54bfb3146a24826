/*
 * Turns a Notification into screen state and, if it is unread, marks it read through the use case
 * on the view model's scope. initialize must run first, because it sets the notification that the
 * mark-read call uses.
 */
package notification.details

import androidx.lifecycle.viewModelScope
import app.notification.MarkNotificationReadUseCase
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import com.bravenor.domain.model.notification.Notification
import formats.DateFormats
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class NotificationDetailsViewModel(
    private val markNotificationReadUseCase: MarkNotificationReadUseCase,
) : BaseViewModel<NotificationDetailsState, NotificationDetailsAction>(
    initialState = NotificationDetailsState(),
) {

    /**
     * Set only by initialize; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var notification: Notification

    /**
     * Becomes true only after a successful mark-read, so a failed call lets a later initialize try
     * again.
     */
    var markedRead: Boolean = false

    /**
     * Shows the notification passed to the screen and marks it read once.
     */
    fun initialize(notification: Notification) {
        this.notification = notification
        // The formatter's zone is fixed to UTC, so the shown time does not follow the device's
        // zone.
        setState {
            copy(
                title = notification.title,
                dateTime = DateTimeFormatter.ofPattern(DateFormats.DATE_TIME_PATTERN).withZone(ZoneId.of("UTC")).format(notification.startDateTime),
                text = notification.text,
                ctaButtonText = notification.ctaText,
                isCtaButtonVisible = notification.isCtaVisible(),
            )
        }
        if (!notification.isRead && !markedRead) {
            markNotificationRead()
        }
    }

    fun markNotificationRead() {
        viewModelScope.launch {
            val result = markNotificationReadUseCase.invoke(notification.id)
            when (result) {
                is UseCase.Result.Success -> markedRead = true
                is UseCase.Result.Error -> {}
            }
        }
    }
}
