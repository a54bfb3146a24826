/*
 * Declares a class whose only member is an empty companion object.
 */
package com.bravenor.ui.payment.aldetia.overview

class PaPaymentSuccessNavigation {
    companion object {}
}
