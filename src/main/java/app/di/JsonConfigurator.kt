/*
 * Shared lambda of settings meant to be applied inside a Json builder. Every Json instance built
 * with it gets the same polymorphic setup for bank statement forms.
 */
package app.di

import com.bravenor.data.remote.entity.response.paymentprovider.BankStatementsFormResponse
import com.bravenor.data.remote.entity.response.paymentprovider.SelectionBankStatementFormResponse
import com.bravenor.data.remote.entity.response.paymentprovider.SingleBankStatementFormSerializerFunction
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Json settings: ignores unknown keys, parses leniently, encodes default values and registers the
 * polymorphic serializers of [BankStatementsFormResponse] in the [SerializersModule].
 */
val JsonConfigurator: JsonBuilder.() -> Unit =
    {
      ignoreUnknownKeys = true
      isLenient = true
      encodeDefaults = true

      serializersModule = SerializersModule {
        // A discriminator naming SelectionBankStatementFormResponse decodes with that serializer.
        // An unknown or missing discriminator goes to the default deserializer function instead of
        // failing.
        polymorphic(BankStatementsFormResponse::class) {
          subclass(SelectionBankStatementFormResponse::class, SelectionBankStatementFormResponse.serializer())
          defaultDeserializer(SingleBankStatementFormSerializerFunction.instance)
        }
      }
    }
