/*
 * Function object that returns the given controller's input field.
 */
package app.ui.listeners

object FieldSelector : Function1<ChatController, Any?> {
    override fun invoke(controller: ChatController): Any? = controller.inputField
}
