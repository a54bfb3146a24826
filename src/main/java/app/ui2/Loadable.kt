package app.ui2

/**
 * Marker drawn before each item of RenderList: a bullet, a number, or a number on a red circle.
 * RenderList switches on the ordinal, so the order matters.
 */
enum class Loadable {
    DOTTED,
    NUMBERED,
    NUMBERED_RED_BACKGROUND,
}
