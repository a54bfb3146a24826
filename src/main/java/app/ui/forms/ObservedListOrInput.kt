/*
 * Handles three unrelated callbacks, picked by type code. They rebuild a chip group from filter
 * items, set a lead step state's password error flag, or set up a cached outline draw in Compose.
 * Each branch casts its receivers, so pairing a type with the wrong receivers fails with a
 * ClassCastException when invoked.
 */
package app.ui.forms

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import app.register.lead.LeadStep4State
import app.ui.binding2.FilterFormBinding
import com.google.android.material.chip.Chip
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import java.util.regex.Pattern

internal class ObservedListOrInput(
    private val type: Int,
    private val receiver: Any?,
    private val receiver1: Any?
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val filterItems = p1 as List<FilterItem>
                val binding = receiver as FilterFormBinding
                // Clears the group first, so each call replaces the chips rather than appending to
                // them; an empty list leaves the group empty.
                binding.chipGroupFive.removeAllViews()
                filterItems.forEach { item ->
                    val fragment = receiver1 as CybeRoFilterFragment
                    val chip = Chip(fragment.requireContext(), null)
                    // Items without a name resource get a chip with no text.
                    if (item.nameResource != null) {
                        chip.text = fragment.getString(item.nameResource)
                    }
                    // The close icon and the selected state both follow isSelected.
                    chip.isCloseIconVisible = item.isSelected
                    chip.isSelected = item.isSelected
                    chip.tag = item.id
                    binding.chipGroupFive.addView(chip)
                }
                return Unit
            }
            1 -> {
                val state = p1 as LeadStep4State
                val input = receiver1 as String
                // matches() must cover the whole input, hence the leading and trailing .* around
                // the character class. So passwordError is true when the input holds at least one
                // listed special character. For example, "abc!" gives true and "abc" gives false.
                return state.copy(
                    passwordError = Pattern.compile(".*[\\\\!@#\$%^\"'`&*()_+/={};:<>|.?~,\\[\\]£-].*").matcher(
                        input
                    ).matches()
                )
            }
            else -> {
                val scope = p1 as CacheDrawScope
                val size = scope.size
                val layoutDirection = scope.layoutDirection
                // The outline is built once per cache pass from the scope's size and layout
                // direction. It is then wrapped in an ObserverRegistration of type 2, whose draw
                // branch fills it with the producer's color.
                val outline = (receiver as Shape).createOutline(size, layoutDirection, scope)
                return scope.onDrawWithContent(
                    app.jalnonor.filter.ScreenEventHandler(
                        type = 1,
                        receiver = app.ui.forms.ObserverRegistration(
                            type = 2,
                            receiver1 = outline,
                            receiver = receiver1 as ColorProducer
                        )
                    )
                )
            }
        }
    }
}
