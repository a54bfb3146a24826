/*
 * Projects a ClassificationState onto its isConfirmButtonEnabled flag, returned as Any?.
 */
package ui.settings.classification

object ConfirmButtonEnabledSelector : (ClassificationState) -> Any? {
    override fun invoke(state: ClassificationState): Any? = state.isConfirmButtonEnabled
}
