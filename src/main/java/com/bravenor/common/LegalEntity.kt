package com.bravenor.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The company of the group that holds a client's account. The names are the values the backend
 * sends; [id] is the company id it sends.
 */
@Parcelize
enum class LegalEntity(
    val id: Int,
    val shortName: String,
    val domain: String,
    val websiteLink: String,
    val faqLink: String,
    val supportEmail: String,
    val complianceEmail: String,
    val backofficeEmail: String,
    val phoneNumber: String,
    val liveChatGroupId: String,
) : Parcelable {
    UK(
        1, "UK", "https://secure.broker-uk.example", "https://www.broker-uk.example",
        "https://www.broker-uk.example/[lang]/faq", "support@broker-uk.example",
        "compliance@broker-uk.example", "backoffice@broker-uk.example", "+44 20 0000 0000", "51",
    ),
    EU(
        2, "EU", "https://secure.broker-eu.example", "https://www.broker-eu.example",
        "https://www.broker-eu.example/[lang]/faq", "support@broker-eu.example",
        "compliance@broker-eu.example", "backoffice@broker-eu.example", "+357 00 000000", "52",
    ),
    SC(
        3, "SC", "https://secure.broker-global.example", "https://www.broker-global.example",
        "https://www.broker-global.example/[lang]/faq", "support@broker.example",
        "compliance@broker.example", "backoffice@broker.example", "+248 000 0000", "50",
    ),
    Partners(
        4, "Partners", "https://partners.broker.example", "https://partners.broker.example",
        "https://partners.broker.example/[lang]/faq", "support@broker.example",
        "compliance@broker.example", "backoffice@broker.example", "+248 000 0000", "50",
    ),
    AS(
        5, "AS", "https://secure.broker-asia.example", "https://www.broker-asia.example",
        "https://www.broker-asia.example/[lang]/faq", "support@broker-asia.example",
        "compliance@broker-asia.example", "backoffice@broker-asia.example", "+61 2 0000 0000", "53",
    );

    /**
     * The national client identifier is asked for by the regulators of the EU and the UK only.
     */
    fun isNciRequired(): Boolean = this == EU || this == UK

    /** The client portal's page that opens a demo account with this company. */
    val demoAccountUrl: String
        get() = "$domain/demo-account"

    /** The company website's page with learning materials. */
    val learningMaterialsUrl: String
        get() = "$websiteLink/education"

    companion object {
        fun fromId(id: Int): LegalEntity? = entries.firstOrNull { it.id == id }

        fun valueOf(id: Int): LegalEntity = entries.first { it.id == id }
    }
}
