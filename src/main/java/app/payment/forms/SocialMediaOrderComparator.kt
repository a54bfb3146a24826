package app.payment.forms

import com.bravenor.domain.model.paymentprovider.SocialMedia

/**
 * Orders social media by orderId; compareValues places null orderIds before any value.
 */
class SocialMediaOrderComparator : Comparator<SocialMedia> {
    override fun compare(sm1: SocialMedia, sm2: SocialMedia): Int {
        return compareValues(sm1.orderId, sm2.orderId)
    }
}
