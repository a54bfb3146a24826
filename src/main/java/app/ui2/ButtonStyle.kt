package app.ui2

/**
 * The look of a [Button]: filled primary, filled secondary, or outlined.
 */
enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    OUTLINED,
}
