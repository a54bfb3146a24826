/*
 * Parcelable flag recording whether a power of attorney was accepted.
 */
package com.bravenor.domain.model.paymentprovider

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PowerOfAttorney(val accepted: Boolean)  : Parcelable
