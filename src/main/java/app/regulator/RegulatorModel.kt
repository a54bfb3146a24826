/*
 * Holds one regulator's company id, texts, option models, popup and warning texts, and three
 * boolean flags.
 */
package app.regulator

data class RegulatorModel(
  val companyId: Int,
  val title: String?,
  val name: String?,
  val options: List<RegulatorOptionModel>,
  val optionsPopup: List<String>,
  val link: String,
  val hasPopup: Boolean,
  val popupText: List<String>?,
  val warnings: List<String>,
  val hasRedirection: Boolean,
  val isPreselected: Boolean
)
