package app.selranex.ui

/**
 * Which of the unverified-IB view's two buttons carries the call to action.
 */
enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
}
