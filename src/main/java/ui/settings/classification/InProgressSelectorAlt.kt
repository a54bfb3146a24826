package ui.settings.classification

/**
 * Reads only the in-progress flag, so observers update when it changes.
 */
object InProgressSelectorAlt : kotlin.jvm.functions.Function1<ClassificationState, Any?> {
    override fun invoke(state: ClassificationState): Any? = state.isInProgress
}
