package dashboard

/**
 * Which of the two banner buttons the dashboard shows.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    NONE,
}
