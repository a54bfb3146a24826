/*
 * Function object that returns the name of a SectionTexts and is shared as one instance.
 */
package pritelin

internal class SectionNameSelector : (SectionTexts) -> String? {
    override fun invoke(it: SectionTexts): String? = it.name

    companion object {
        @JvmField
        val INSTANCE: SectionNameSelector = SectionNameSelector()
    }
}
