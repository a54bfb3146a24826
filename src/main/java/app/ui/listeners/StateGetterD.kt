/*
 * Returns a ChatController's stateD as a reusable Any? getter function.
 */
package app.ui.listeners

object StateGetterD : (ChatController) -> Any? {

    override fun invoke(chat: ChatController): Any? {
        return chat.stateD
    }
}
