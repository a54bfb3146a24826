package com.bravenor.common.exception

import android.os.Parcel
import android.os.Parcelable
import com.bravenor.common.ApiError
import com.bravenor.common.ErrorResponse
import com.bravenor.common.LegalEntity
import util.json
import util.logNonFatal
import ve.x_2

/**
 * Carries a structured API error as an exception and is Parcelable, so it can be written to a
 * Parcel and rebuilt from only its ApiError.
 */
class ApiErrorException(val apiError: ApiError) : Parcelable, Exception() {

    constructor(className: String, response: x_2<*>) : this(errorFrom(response)) {
        // Only errors with a non-empty code are reported as non-fatal, so non-400 responses, whose
        // code stays at the ApiError default, are never logged.
        if (apiError.code.isNotEmpty()) logNonFatal(className, this)
    }

    constructor() : this(ApiError())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        apiError.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ApiErrorException> {
        override fun createFromParcel(parcel: Parcel): ApiErrorException {
            val error = ApiError.CREATOR.createFromParcel(parcel)
            return ApiErrorException(error)
        }

        override fun newArray(size: Int): Array<ApiErrorException?> {
            return arrayOfNulls(size)
        }

        // A 400 response carries a JSON error body; any other status is described by the raw response.
        private fun errorFrom(response: x_2<*>): ApiError {
            return when (response.a.s) {
                400 -> {
                    val bodyText = response.c?.m()
                    // A missing body yields a default ErrorResponse rather than failing.
                    val errorResponse = bodyText?.let { json.b(it, ErrorResponse.serializer()) as ErrorResponse } ?: ErrorResponse()
                    ApiError(
                        errorResponse.code,
                        errorResponse.message,
                        try {
                            // An unknown or absent legal entity name becomes null instead of
                            // aborting the error mapping.
                            LegalEntity.valueOf(errorResponse.legalEntity)
                        } catch (e: Exception) {
                            null
                        }
                    )

                }
                else -> ApiError(message = response.a.toString())
            }
        }
    }
}
