package app.document.model

/**
 * Side of a two-sided document; the id is sent as the upload tag of that side.
 */
enum class DocumentSide(val id: Int) {
    FRONT(1),
    BACK(2),
}
