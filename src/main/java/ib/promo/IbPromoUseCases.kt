/*
 * Declares an empty class whose only member is an empty companion object.
 */
package ib.promo

class IbPromoUseCases {
    companion object {}
}
