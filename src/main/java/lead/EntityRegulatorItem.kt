/*
 * Holds one entity regulator row; ClickHandler passes its id to the adapter's click callback.
 */
package lead

data class EntityRegulatorItem(
    val id: Int,
    val title: String,
    val description: String,
    val options: List<OptionItem>,
    val infoOptions: List<String>,
    val isSelected: Boolean,
    val hasPopup: Boolean,
    val popupText: List<String>,
)
