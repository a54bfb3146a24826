package app.pritelin

import callback.SecondaryDexCallback
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.r4_2
import com.bravenor.data.remote.entity.response.pritelin.PriteLinResponse
import com.bravenor.domain.model.pritelin.PriteLinAnswer
import com.bravenor.domain.model.pritelin.PriteLinQa
import com.bravenor.domain.model.pritelin.PriteLinQuestion
import com.bravenor.domain.model.pritelin.PriteLinSection
import dexloader.MultiDexInstaller
import dexloader.MultiDexUtil
import factory.DexElementsFactory
import filter.DexFileFilter
import libloader.LibraryPathInstaller
import supplier.ValueSupplier
import tradingmodel.PriteLin
import java.io.File

internal class MultiDexHelper(@JvmField val type: Int) : MultiDexInstaller, ValueSupplier {

    // Type 4 reads the flag value as an int; every other type returns it unchanged.
    override fun get(): Any? {
        return when (type) {
            // Only type 4 narrows the value to an Int; any other type returns the raw value from
            // J().
            4 -> (n4_2.e.get() as r4_2).i().toInt()
            else -> (n4_2.e.get() as r4_2).J()
        }
    }

    override fun addDex(loader: ClassLoader, file: File, otherFile: File, flag: Boolean): Boolean {
        return MultiDexUtil.installDexFile(loader, file, otherFile, flag, DexFileFilter(), "path", DexElementsFactory(1))
    }

    override fun addPaths(loader: ClassLoader, paths: HashSet<File>) {
        LibraryPathInstaller.install(loader, paths, SecondaryDexCallback(3))
    }

    companion object {

        /**
         * Two nulls count as equal; otherwise the check falls through to the left operand's
         * equals.
         */
        @JvmStatic
        internal fun equalsNullable(a: Any?, b: Any?): Boolean {
            return if (a == null) {
                b == null
            } else {
                a == b
            }
        }

        @JvmStatic
        internal fun combineHash(hash: Int, other: Int): Int {
            val HASH_CODE_PRIME = 37
            return hash * HASH_CODE_PRIME + other
        }

        @JvmStatic
        internal fun combineHashWith(hash: Int, other: Any?): Int {
            // A null value contributes 0 to the combined hash.
            val otherHash = other?.hashCode() ?: 0
            return combineHash(hash, otherHash)
        }

        @JvmStatic
        public fun toPriteLinModel(response: PriteLinResponse?): PriteLin? {
            response?.let {
                val sections = it.sections.map { sectionResponse ->
                    val qas = sectionResponse.answers.map { qaResponse ->
                        val questionResponse = qaResponse.question
                        val question = PriteLinQuestion(
                            questionText = questionResponse.text,
                            questionOrder = questionResponse.order
                        )
                        val answer = PriteLinAnswer(
                            answerText = qaResponse.answer.text
                        )
                        PriteLinQa(
                            question = question,
                            answer = answer
                        )
                    }
                    PriteLinSection(
                        id = sectionResponse.id,
                        name = sectionResponse.name,
                        order = sectionResponse.order,
                        qas = qas
                    )
                }
                // Returning here skips the trailing null return for any non-null response.
                return PriteLin(
                    name = it.name,
                    sections = sections
                )
            }
            return null
        }
    }
}
