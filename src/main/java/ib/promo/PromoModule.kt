/*
 * Declares the class PromoModule with no body, members or constructor parameters.
 */
package ib.promo

class PromoModule
