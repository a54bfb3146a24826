/*
 * Wraps a kotlinx.serialization Json format to turn OkHttp bodies into objects and back. Decoding
 * reads the whole response body as a string, then parses it with the given strategy. Encoding
 * serialises to a string and wraps it with the caller's media type. The converter factory and both
 * converters in this package share one instance.
 */
package retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

sealed class BodyCodec {

    /**
     * Exposed so the converter factory can look up serializers from the format's
     * serializersModule.
     */
    abstract val serialFormat: StringFormat

    abstract fun <T> decode(
        loader: DeserializationStrategy<T>,
        body: ResponseBody,
    ): T

    abstract fun <T> encode(contentType: MediaType,
                            saver: SerializationStrategy<T>,
                            value: T): RequestBody


    /**
     * The only implementation, and the one the factory and converters take directly.
     */
    class StringBodyCodec(private val format: Json)  : BodyCodec() {
        override val serialFormat: StringFormat = format

        override fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() buffers the entire body in memory and consumes it, so it can be read only
            // once.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }

        override fun <T> encode(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T,
        ): RequestBody {
            val content = format.encodeToString(saver, value)
            // Encoded with the content type's charset, UTF-8 if it has none
            return content.toRequestBody(contentType)
        }

    }

}
