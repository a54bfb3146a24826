package ib.questionnaire

import ui.screen.ScreenBuilder
import ui.screen.ScreenState

/**
 * Index 1 of QuestionnaireCallback (copying a screen state into a screen builder), moved here
 * unchanged: nothing constructs this index and it names ui.screen.ScreenBuilder and ScreenState,
 * which the tree lacks, so this file stays out of the build.
 */
class QuestionnaireCallbackLeftOut(
    private val switchIndex: Int,
    private val receiver: Any?
) : Function1<Any?, Unit> {

    /**
     * switchIndex fixes the casts: receiver and value must have the types the branch expects, or a
     * ClassCastException is thrown.
     */
    override operator fun invoke(value: Any?) {
        when (switchIndex) {
            1    -> {
                val builder = value as ScreenBuilder
                val state = receiver as ScreenState

                // 1: value is the ScreenBuilder, receiver the ScreenState whose fields are copied
                // in.
                builder.setHeader(state.header)
                builder.setSubtitle(state.subtitle)
                builder.setPrimaryButtonText(state.primaryButtonText)
                builder.setSecondaryButtonText(state.secondaryButtonText)
                builder.setIcon(state.icon)
                builder.setLoading(state.isLoading)
                builder.setEnabled(state.isEnabled)
                builder.setErrorMessage(state.errorMessage)
                builder.setHint(state.hint)
                builder.setProgress(state.progress)
                builder.setItems(state.items)
                builder.setSelection(state.selection)
                builder.setBadge(state.badge)

                // build() runs before footer, top bar and bottom bar are set, so those three are
                // not part of the state passed to build().
                builder.build()

                builder.setFooter(state.footer)
                builder.setTopBar(state.topBar)
                builder.setBottomBar(state.bottomBar)
            }
        }
    }
}
