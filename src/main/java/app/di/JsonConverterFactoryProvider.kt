/*
 * Dagger factory that turns the injected Json into a Retrofit converter factory, which reads and
 * writes bodies as application/json strings.
 */
package app.di

import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter
import dagger.internal.Factory
import retrofit.serialization.BodyCodec
import retrofit.serialization.KotlinSerializationConverterFactory

class JsonConverterFactoryProvider(val json: Provider<Json>) : Factory<Converter.Factory> {
  override fun get(): Converter.Factory {
    // Json is fetched on each call, so every converter factory uses whatever instance the provider
    // returns at that time.
    val format = json.get()
    return KotlinSerializationConverterFactory("application/json".toMediaType(), BodyCodec.StringBodyCodec(format))
  }
}
