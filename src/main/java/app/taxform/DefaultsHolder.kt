package app.taxform

/**
 * Fixed choices of the tax form.
 */
object DefaultsHolder {
    /**
     * The US taxpayer identification number types offered in the picker; the chosen name is sent
     * as the us_tin_type answer.
     */
    val usTinTypes: List<String> = listOf("SSN", "ITIN", "N/A")

    /**
     * The value stored for each picked US TIN type, index for index with usTinTypes.
     */
    val taxResidenceCodes: List<String> = usTinTypes
}
