package app.twofactor.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import java.io.Serializable

public data class LoginFragmentArgs(
    public val `data`: TwoFactorAuthLoginData
) : NavArgs {

    override fun toString(): String = "TwoFactorAuthLoginFragmentArgs(data=$`data`)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __data : TwoFactorAuthLoginData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthLoginData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TwoFactorAuthLoginData::class.java)) {
                    __data = bundle.get("data") as TwoFactorAuthLoginData?
                } else {
                    throw UnsupportedOperationException(TwoFactorAuthLoginData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (__data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return LoginFragmentArgs(__data)
        }
    }
}
