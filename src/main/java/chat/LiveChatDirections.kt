package chat

import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections

/**
 * Live chat opens through the global live chat action, with the visitor and the screen label.
 */
class LiveChatDirections private constructor() {
    companion object {
        fun liveChat(
            visitorName: String,
            visitorEmail: String,
            groupId: String,
            screen: String,
        ): NavDirections = DialogDirections.liveChat(visitorName, visitorEmail, groupId, screen)
    }
}
