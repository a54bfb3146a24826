/*
 * Rebuilds the navigation arguments of the IB questionnaire screen from a Bundle that must hold a
 * non-null "test" and "ibProgram". Each key is checked the same way: presence, then whether its
 * type can be stored in a Bundle, then a cast that rejects null. Because "test" is checked first,
 * a bundle lacking both keys reports "test".
 */
package ib.questionnaire

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.register.brisaren.Test
import java.io.Serializable

data class IBQuestionnaireFragmentArgs(
    val test: Test,
    val ibProgram: IbScheme
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): IBQuestionnaireFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal Parcelable or Serializable app
            // classes such as Test when get is called.
            bundle.classLoader = IBQuestionnaireFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("test")) {
                throw IllegalArgumentException("Required argument \"test\" is missing and does not have an android:defaultValue")
            }
            val testType: Class<*> = Test::class.java
            // This checks the static class, not the stored value, so for a given build it either
            // always passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(testType) && !Serializable::class.java.isAssignableFrom(testType)) {
                throw UnsupportedOperationException(Test::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast to Test? turns a stored null into the IllegalArgumentException. A value of
            // another type fails the cast with ClassCastException.
            val testArg = bundle.get("test") as Test? ?: throw IllegalArgumentException("Argument \"test\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("ibProgram")) {
                throw IllegalArgumentException("Required argument \"ibProgram\" is missing and does not have an android:defaultValue")
            }
            val ibProgramType: Class<*> = IbScheme::class.java
            if (!Parcelable::class.java.isAssignableFrom(ibProgramType) && !Serializable::class.java.isAssignableFrom(ibProgramType)) {
                throw UnsupportedOperationException(IbScheme::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same null rule as testArg.
            val ibProgramArg = bundle.get("ibProgram") as IbScheme?
                ?: throw IllegalArgumentException("Argument \"ibProgram\" is marked as non-null but was passed a null value.")

            return IBQuestionnaireFragmentArgs(testArg, ibProgramArg)
        }
    }
}
