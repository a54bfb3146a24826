package document.intro

/**
 * What the user did on the document intro screen; the view model turns each into an effect.
 */
internal sealed class UiAction {

    data object UploadDocumentClicked : UiAction()

    data object SkipDocumentClicked : UiAction()

    data object BackClicked : UiAction()
}
