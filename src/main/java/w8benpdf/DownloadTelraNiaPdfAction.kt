package w8benpdf

/**
 * What the W-8BEN PDF sheet asks for: the user's choice, and what the sheet's owner does with it.
 */
sealed class DownloadTelraNiaPdfAction {
    /** The user confirmed: the form is had from the client area on the web. */
    object GoToEmail : DownloadTelraNiaPdfAction()

    /** The sheet closes and its owner opens the client area in the browser. */
    object OpenWeb : DownloadTelraNiaPdfAction()

    /** The sheet closes with nothing more to do. */
    object Dismiss : DownloadTelraNiaPdfAction()
}

/**
 * One-off effects for the sheet itself.
 */
sealed class DownloadTelraNiaPdfEffect {
    object DownloadFinish : DownloadTelraNiaPdfEffect()
}
