/*
 * Wraps an ApiError in an exception that can also be parcelled. The Retrofit-response constructor
 * builds the error through errorFrom and logs it when its code is non-empty. writeToParcel stores
 * only the error, and CREATOR rebuilds the exception from an ApiError read back, so both sides
 * depend on ApiError's parcel layout.
 */
package com.bravenor.common.exception

import android.os.Parcel
import android.os.Parcelable
import com.bravenor.common.ApiError
import com.bravenor.common.ErrorResponse
import com.bravenor.common.LegalEntity
import app.util2.json
import app.util2.logNonFatal
import retrofit2.Response

class ApiErrorException(apiError: ApiError) : Parcelable, Exception() {

    val error: ApiError = apiError

    /**
     * Logging runs after the primary constructor has set error, so logNonFatal receives a fully
     * built exception.
     */
    constructor(className: String, response: Response<*>) : this(errorFrom(response)) {
        if (error.code.isNotEmpty()) logNonFatal(className, this)
    }

    constructor() : this(ApiError())

    /** An error with only a numeric code, for failures that carry no error body. */
    constructor(code: Int) : this(ApiError(code = code.toString()))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        error.writeToParcel(out, flags)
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
        private fun errorFrom(response: Response<*>): ApiError {
            // A 400 whose legalEntity matches no LegalEntity constant keeps the body's code and
            // message with a null entity. A 500 gives only the raw response text as the message.
            return when (response.code()) {
                400 -> {
                    val bodyText = response.errorBody()?.string()
                    // A missing error body falls back to a default ErrorResponse.
                    val errorResponse = bodyText?.let { json.decodeFromString(ErrorResponse.serializer(), it) } ?: ErrorResponse()
                    ApiError(
                        errorResponse.code,
                        errorResponse.message,
                        try {
                            LegalEntity.valueOf(errorResponse.legalEntity)
                        } catch (e: Exception) {
                            null
                        }
                    )

                }
                else -> ApiError(message = response.raw().toString())
            }
        }
    }
}
