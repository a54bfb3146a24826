package com.bravenor.ui.settings.classification

import com.bravenor.domain.model.register.brisaren.Test

/**
 * Clears the documents a section may still hold from an earlier pick, so a loaded test starts
 * with no documents attached.
 */
fun Test.cleanUpSections() {
    sections.forEach { it.documentsList = emptyList() }
}
