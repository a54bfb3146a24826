package app.readdocument

// Selects a single property of the read-document state.
object HasDocumentScrolledToBottomSelector : (ReadDocumentState) -> Boolean {
    /**
     * Only scroll-to-bottom changes reach collectors that use this selector.
     */
    override fun invoke(state: ReadDocumentState): Boolean = state.hasDocumentScrolledToBottom
}
