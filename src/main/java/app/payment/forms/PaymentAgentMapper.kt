/*
 * Converts a payment agent response into the domain PaymentAgent. Each profile's social media
 * links are mapped and sorted by orderId. Wallet balance and transaction limits become BigDecimal,
 * and the wallet currency is resolved from its id as a java.util.Currency.
 */
package app.payment.forms

import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.data.remote.entity.response.paymentprovider.PaymentAgentResponse
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import com.bravenor.domain.model.paymentprovider.PaymentAgentWallet
import com.bravenor.domain.model.paymentprovider.PowerOfAttorney
import com.bravenor.domain.model.paymentprovider.SocialMedia
import java.util.Currency

fun PaymentAgentResponse.toPaymentAgent(): PaymentAgent {
    val profileList = profiles.map {
        // The sort uses SocialMediaOrderComparator, so links appear by ascending orderId, with
        // null orderIds first.
        val socialMediaList = it.socialMedia.map { sm ->
            SocialMedia(
                id = sm.id,
                socialMediaTypeId = sm.socialMediaType.id,
                socialMediaTypeName = sm.socialMediaType.name,
                appLink = sm.value
            )
        }.sortedWith(SocialMediaOrderComparator())
        PaymentAgentProfile(
            id = it.id,
            firstName = it.firstName,
            lastName = it.lastName,
            email = it.email,
            phone = it.phone,
            socialMedia = socialMediaList
        )
    }
    val paymentWallet = PaymentAgentWallet(
        id = wallet.id, balance = wallet.balance.toBigDecimal(),
        currency = Currency.getInstance(wallet.currency.id))
    return PaymentAgent(
        id = id,
        website = website,
        singleTransactionLimit = singleTransactionLimit.toBigDecimal(),
        dailyTransactionLimit = dailyTransactionLimit.toBigDecimal(),
        todaysTransaction = todaysTransaction.toBigDecimal(),
        powerOfAttorney = PowerOfAttorney(powerOfAttorney.accepted),
        powerOfAttorneyUrl = powerOfAttorneyUrl,
        wallet = paymentWallet,
        profiles = profileList
    )
}
