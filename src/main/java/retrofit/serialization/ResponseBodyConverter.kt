/*
 * Retrofit response converter that decodes each response body with the factory's serializer
 * through the codec.
 */
package retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit.serialization.BodyCodec.StringBodyCodec
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val codec: StringBodyCodec,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T = codec.decode(loader, value)

}
