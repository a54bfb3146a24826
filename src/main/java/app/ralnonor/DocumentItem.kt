/*
 * Models rows of a legal document list as four variants that expose one or several documents
 * through the same titles, ids, links and acceptance flags. A single-document variant returns its
 * url in a link slot only when the matching type flag is set. The group variant joins titles and
 * ids and takes each link from its first flagged member.
 */
package app.ralnonor

import com.bravenor.domain.model.ralnonor.LegalDocument

sealed class DocumentItem {

    abstract val titles: String
    abstract val url: String?

    abstract val documentIds: String

    abstract val clientAgreementUrl: String?
    abstract val dynamicLeverageInfoUrl: String?
    abstract val termsOfBusinessUrl: String?

    abstract val isRequired: Boolean
    /**
     * Mutable so a row can record a tick in place; on the constructor-declared variants this also
     * changes equals and hashCode.
     */
    abstract var isAccepted: Boolean

    data class ReadAcceptDocumentItem(
        val legalDocument: LegalDocument,
        override val isRequired: Boolean,
        override var isAccepted: Boolean = false
    ) : DocumentItem() {

        override val titles: String
            get() = legalDocument.title
        override val url: String?
            get() = legalDocument.url
        /**
         * A terms-of-business document, for example, gives null here and its url only through
         * termsOfBusinessUrl.
         */
        override val clientAgreementUrl: String?
            get() = if (legalDocument.isClientAgreement) legalDocument.url else null
        override val dynamicLeverageInfoUrl: String?
            get() = if (legalDocument.isDynamicLeverageInfo) legalDocument.url else null
        override val termsOfBusinessUrl: String?
            get() = if (legalDocument.isTermsOfBusiness) legalDocument.url else null
        override val documentIds: String
            get() = legalDocument.id
    }

    data class UnknownDocumentItem(val legalDocument: LegalDocument) : DocumentItem() {

        override val titles: String
            get() = legalDocument.title
        override val url: String?
            get() = legalDocument.url
        override val clientAgreementUrl: String?
            get() = if (legalDocument.isClientAgreement) legalDocument.url else null
        override val dynamicLeverageInfoUrl: String?
            get() = if (legalDocument.isDynamicLeverageInfo) legalDocument.url else null
        override val termsOfBusinessUrl: String?
            get() = if (legalDocument.isTermsOfBusiness) legalDocument.url else null

        override val documentIds: String
            get() = legalDocument.id

        override val isRequired: Boolean = false
        /**
         * The setter discards writes, so assigning true still reads back false and an unknown
         * document can never count as accepted.
         */
        override var isAccepted: Boolean
            get() = false
            set(value) {}
    }

    data class SingleCheckboxDocumentItem(
        val legalDocument: LegalDocument,
        override val isRequired: Boolean,
        override var isAccepted: Boolean = false
    ) : DocumentItem() {

        override val titles: String
            get() = legalDocument.title
        override val url: String?
            get() = legalDocument.url
        override val clientAgreementUrl: String?
            get() = if (legalDocument.isClientAgreement) legalDocument.url else null
        override val dynamicLeverageInfoUrl: String?
            get() = if (legalDocument.isDynamicLeverageInfo) legalDocument.url else null
        override val termsOfBusinessUrl: String?
            get() = if (legalDocument.isTermsOfBusiness) legalDocument.url else null
        override val documentIds: String
            get() = legalDocument.id
    }

    data class GroupCheckboxDocumentItem(
        val ralnoNor: List<LegalDocument>,
        override val isRequired: Boolean,
        override var isAccepted: Boolean = false
    ) : DocumentItem() {

        /**
         * joinToString uses its default ", " separator, so titles "A" and "B" give "A, B";
         * documentIds are joined the same way.
         */
        override val titles: String
            get() = ralnoNor.joinToString { it.title }
        /**
         * A group has no single link, so callers must use the per-type urls below.
         */
        override val url: String?
            get() = null
        /**
         * find takes the first match, so with two client agreements only the earlier url is
         * exposed, and with none the result is null.
         */
        override val clientAgreementUrl: String?
            get() = ralnoNor.find { it.isClientAgreement }?.url
        override val dynamicLeverageInfoUrl: String?
            get() = ralnoNor.find { it.isDynamicLeverageInfo }?.url
        override val termsOfBusinessUrl: String?
            get() = ralnoNor.find { it.isTermsOfBusiness }?.url
        override val documentIds: String
            get() = ralnoNor.joinToString { it.id }
    }
}
