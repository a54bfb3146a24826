/*
 * Display values for the details screen; the defaults show empty text and a hidden button.
 */
package notification.details

data class NotificationDetailsState(
    val title: String = "",
    val dateTime: String = "",
    val text: String = "",
    val ctaButtonText: String? = null,
    val isCtaButtonVisible: Boolean = false,
)
