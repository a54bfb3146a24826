package app.register.nci

import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.binding2.FormStepBinding
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.ui.register.document.nci.NciNumberFragment

/**
 * Stores the document type of the checked radio button in the view model.
 */
internal class DocumentTypeSelectListener(
    private val binding: FormStepBinding,
    private val fragment: NciNumberFragment,
    private val documentTypes: MutableList<DocumentType>
) : RadioGroup.OnCheckedChangeListener {
    /**
     * checkedId is not used; the checked button is found by scanning the group, so every child
     * must be a RadioButton or the cast throws.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        for (i in 0 until group.childCount) {
            val button = group.getChildAt(i) as RadioButton
            if (button.isChecked) with(fragment.viewModel) {
                // Each button's tag must be the Long id of an entry in documentTypes, or first
                // throws NoSuchElementException.
                documentType = documentTypes.first { it.id == button.tag as Long }
                setState { copy() }
            }
        }
    }
}
