package app.ui.register

/**
 * Where the intro screen's question load stands: loading unseen or with a spinner, done, or failed.
 */
enum class DocumentViewState {
    LOADING_BACKGROUND,
    LOADING_FOREGROUND,
    SUCCESS,
    ERROR,
}
