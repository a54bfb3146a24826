package app.cybero

import app.register.lead.LeadStep4State
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import app.support.common.LegalEntities
import kotlin.jvm.internal.Lambda

/**
 * Tag 6 of DialogAndActionCallbackLambda (the identification section state), moved here unchanged:
 * nothing constructs this tag and it names LegalEntities and state fields of another version of
 * that screen that the tree lacks, so this file stays out of the build.
 */
internal class DialogAndActionCallbackLambdaLeftOut(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The argument is cast first even where it is unused, so a wrong type fails right away.
     */
    override fun invoke(viewState: Any?): Any? = when (tag) {
        6 -> {
            val state = viewState as LeadStep4State
            val viewModel = dst0 as LeadStep4ViewModel
            val isNextEnabled = viewModel.isNextEnabled()
            // Rebuilt each time so that legal entity and next-button state follow the current user
            // data.
            val idSection = viewModel.buildIdSection(false)
            val legalEntity = LegalEntities.mapLegalEntity(viewModel.user.legalEntity)
            state.copy(
                idSection = idSection,
                legalEntity = legalEntity,
                isNextEnabled = isNextEnabled,
            )
        }
        else -> throw IllegalArgumentException("Unsupported tag: $tag")
    }
}
