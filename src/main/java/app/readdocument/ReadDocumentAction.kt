package app.readdocument

sealed class ReadDocumentAction {
    /**
     * The custom toString prints the class as ActionAcceptDocument, not the default AcceptDocument
     * text.
     */
    data class AcceptDocument(val documentId: String) : ReadDocumentAction() {
        override fun toString(): String = "ActionAcceptDocument(documentId=$documentId)"
    }
    /**
     * The other three actions are singletons with no payload.
     */
    object Retry : ReadDocumentAction()
    object ShowError : ReadDocumentAction()
    object ContactSupport : ReadDocumentAction()
}
