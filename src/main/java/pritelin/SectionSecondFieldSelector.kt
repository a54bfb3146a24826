/*
 * Function object that returns the secondField of a SectionTexts and is exposed to Java as a
 * static shared instance.
 */
package pritelin

internal class SectionSecondFieldSelector :
    (SectionTexts) -> String? {
    override fun invoke(it: SectionTexts): String? = it.secondField

    companion object {
        @JvmField
        val INSTANCE: SectionSecondFieldSelector = SectionSecondFieldSelector()
    }
}
