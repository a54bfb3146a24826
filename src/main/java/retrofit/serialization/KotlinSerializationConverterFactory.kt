/*
 * Retrofit converter factory that uses a StringBodyCodec for both request and response bodies. For
 * each endpoint type it resolves a serializer from the codec's module and wraps it in a request or
 * response converter. It never returns null, so Retrofit uses it for every type and no later
 * factory is consulted.
 */
package retrofit.serialization

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit.serialization.BodyCodec.StringBodyCodec
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class KotlinSerializationConverterFactory(
    private val contentType: MediaType,
    private val codec: StringBodyCodec,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // serializer(type) throws SerializationException when no serializer exists for the type,
        // which surfaces when Retrofit builds the call.
        val serializer = codec.serialFormat.serializersModule.serializer(type)
        return RequestBodyConverter(contentType, serializer, codec)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The same lookup serves decoding, since a KSerializer is both a serialization and a
        // deserialization strategy.
        val loader = codec.serialFormat.serializersModule.serializer(type)
        return ResponseBodyConverter(loader, codec)
    }

}
