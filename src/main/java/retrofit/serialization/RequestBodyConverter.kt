/*
 * Retrofit request converter that encodes each outgoing value through the codec, using the content
 * type and serializer fixed by the factory.
 */
package retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit.serialization.BodyCodec.StringBodyCodec
import retrofit2.Converter

internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val codec: StringBodyCodec,
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody = codec.encode(contentType, saver, value)

}
