package w8benpdf

import app.ui3.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Turns the choice made on the W-8BEN PDF sheet into the action for its owner and closes the sheet.
 */
class DownloadTelraNiaPdfViewModel : BaseViewModel<Unit, DownloadTelraNiaPdfAction>(Unit) {

    // Same buffering as the action channel: only the newest pending effect is kept.
    val effectChannel = MutableSharedFlow<DownloadTelraNiaPdfEffect>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    fun action(action: DownloadTelraNiaPdfAction) {
        when (action) {
            DownloadTelraNiaPdfAction.GoToEmail -> {
                sendAction(DownloadTelraNiaPdfAction.OpenWeb)
                effectChannel.tryEmit(DownloadTelraNiaPdfEffect.DownloadFinish)
            }
            else -> sendAction(action)
        }
    }
}
