/*
 * Pairs one country's id and name with its list of regulator models.
 */
package app.regulator

data class RegulatorsOptionsModel(
  val countryId: String,
  val countryName: String,
  val regulators: List<RegulatorModel>
)
