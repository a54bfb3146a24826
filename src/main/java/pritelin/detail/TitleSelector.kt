package pritelin.detail

/**
 * Reads the optional title out of detail-screen state.
 */
internal object TitleSelector : (InfoDetailState) -> String? by { it.title }
