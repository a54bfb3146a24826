/*
 * Groups identity fields into sealed sections, either three India fields together or a single
 * national field, so a when over IdSection is exhaustive.
 */
package com.bravenor.ui.register.lead.step4

sealed interface IdSection {
    data class IndiaIdSection(
        val voterId: IdFieldItem.IndiaIdField,
        val taxFileNumber: IdFieldItem.IndiaIdField,
        val driversLicenseNumber: IdFieldItem.IndiaIdField
    ) : IdSection

    data class NationalIdSection(val item: IdFieldItem.NationalIdField) : IdSection {
        override fun toString(): String = "National(item=$item)"
    }
}
