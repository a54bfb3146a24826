/*
 * Parcelable sealed base for option variants such as the hide-change and upload rules.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class BrisaRenOption : Parcelable
