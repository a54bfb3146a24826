/*
 * Adds two membership checks on LegalEntity. Each builds a three-entry list and tests whether the
 * receiver is in it, and AS passes both.
 */
package app.support.common

import com.bravenor.common.LegalEntity

val LegalEntity.isScAsOrPartners: Boolean
    get() = listOf(
        LegalEntity.SC,
        LegalEntity.AS,
        LegalEntity.Partners
    ).contains(this)

val LegalEntity.isEuUkOrAs: Boolean
    get() = listOf(
        LegalEntity.EU,
        LegalEntity.UK,
        LegalEntity.AS
    ).contains(this)
