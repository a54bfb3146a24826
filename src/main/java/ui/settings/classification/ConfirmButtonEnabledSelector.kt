package ui.settings.classification

/**
 * Reads only the confirm-enabled flag, so observers update when it changes.
 */
object ConfirmButtonEnabledSelector : kotlin.jvm.functions.Function1<ClassificationState, Any?> {
    override fun invoke(state: ClassificationState): Any? = state.isConfirmButtonEnabled
}
