/*
 * Holds one TIN reason, with a mutable selection flag that handlers change in place.
 */
package app.register.lead

data class TinReasonItem(
    val reasonId: Int,
    val reasonName: String,
    var isSelected: Boolean,
)
