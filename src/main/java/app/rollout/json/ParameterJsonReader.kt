/*
 * Reads one JSON object into the object from w_2.a_2(). It stores parameterKey, parameterValue,
 * templateVersion and the rolloutId and variantId of a nested rolloutVariant, skips every other
 * key, and returns builder.a(). A repeated key overwrites its earlier value, and only the nested
 * object is checked for missing fields. The companion holds separate static helpers: a code
 * lookup, a null check before a forwarded call, and a table that maps codes 1 to 17 to status
 * names.
 */
package app.rollout.json

import android.util.JsonReader
import B0.l_2
import h3.g_2
import kotlin.jvm.internal.Intrinsics
import l0.m0_2
import p4.h_2
import t0.z_2
import t6.w_2
import t6.x_2
import u6.a_2
import x0.k_2
import yc.s_2

class ParameterJsonReader : g_2.g_3, h_2, a_2.a_3 {

    override fun a(reader: JsonReader): Any {
        val builder = w_2.a_2()
        // The reader must stand at the start of an object. The endObject at the end consumes that
        // object's closing brace.
        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()

            when (name) {
                "parameterKey" -> {
                    // nextString throws IllegalStateException when the token is not a string or a
                    // number. A null result raises a NullPointerException that names the field.
                    builder.b = reader.nextString()
                        ?: throw NullPointerException("Null parameterKey")
                }

                "templateVersion" -> {
                    builder.d = reader.nextLong()
                    // Besides storing the version, this ORs 1 into builder.e and leaves its other
                    // bits as they were.
                    builder.e = builder.e or 1
                }

                "rolloutVariant" -> {
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null

                    while (reader.hasNext()) {
                        val innerName = reader.nextName()

                        when (innerName) {
                            "rolloutId" -> {
                                rolloutId = reader.nextString()
                                    ?: throw NullPointerException("Null rolloutId")
                            }

                            "variantId" -> {
                                variantId = reader.nextString()
                                    ?: throw NullPointerException("Null variantId")
                            }

                            else -> {
                                reader.skipValue()
                            }
                        }
                    }

                    reader.endObject()

                    // Both ids are required. An object holding only variantId throws "Missing
                    // required properties: rolloutId", and an empty one lists both names.
                    if (rolloutId == null || variantId == null) {
                        val missing = buildString {
                            if (rolloutId == null) append(" rolloutId")
                            if (variantId == null) append(" variantId")
                        }
                        throw IllegalStateException("Missing required properties:$missing")
                    }

                    builder.a = x_2(rolloutId, variantId)
                }

                "parameterValue" -> {
                    builder.c = reader.nextString()
                        ?: throw NullPointerException("Null parameterValue")
                }

                else -> {
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return builder.a()
    }

    /**
     * Only listener.b() is called; source and flag are ignored.
     */
    override fun b(listener: g_2.f_2, source: g_2?, flag: Boolean) {
        listener.b()
    }

    /**
     * Any exception passed here is dropped and has no effect.
     */
    override fun c(e: Exception?) {}

    companion object {

        /**
         * Converts code with m0_2.a and looks up the result in s_2.c. The return value may be
         * null.
         */
        @JvmStatic
        fun forCode(code: Int): s_2? {
            return s_2.c.get(m0_2.a(code))
        }

        /**
         * Throws if style is null and puts paramName in the message. Otherwise it calls
         * composer.e(key) and returns l_2.e(target).
         */
        @JvmStatic
        fun checkAndForward(style: z_2?, paramName: String, composer: k_2, key: Int, target: k_2?): Boolean {
            Intrinsics.checkNotNullParameter(style, paramName)
            composer.e(key)
            return l_2.e(target)
        }

        /**
         * Maps a 1-based status code to its name.
         */
        @JvmStatic
        fun getStatusName(code: Int): String {
            // Codes below 1 or above 17 fall to else and throw NullPointerException. For example,
            // 5 gives DEADLINE_EXCEEDED.
            return when (code) {
                1 -> "OK"
                2 -> "CANCELLED"
                3 -> "UNKNOWN"
                4 -> "INVALID_ARGUMENT"
                5 -> "DEADLINE_EXCEEDED"
                6 -> "NOT_FOUND"
                7 -> "ALREADY_EXISTS"
                8 -> "PERMISSION_DENIED"
                9 -> "RESOURCE_EXHAUSTED"
                10 -> "FAILED_PRECONDITION"
                11 -> "ABORTED"
                12 -> "OUT_OF_RANGE"
                13 -> "UNIMPLEMENTED"
                14 -> "INTERNAL"
                15 -> "UNAVAILABLE"
                16 -> "DATA_LOSS"
                17 -> "UNAUTHENTICATED"
                else -> throw NullPointerException()
            }
        }
    }
}
