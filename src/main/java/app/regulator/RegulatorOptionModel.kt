/*
 * Holds one option's nullable text, type and header, plus two visibility flags.
 */
package app.regulator

data class RegulatorOptionModel(
  val optionText: String?,
  val type: Int?,
  val header: String?,
  val isIconVisible: Boolean,
  val isHeaderStringVisible: Boolean
)
