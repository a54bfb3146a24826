package app.login

import com.bravenor.ui.login.LoginFragment
import app.dralator.EldeVexViewModel
import ui.util.composeEmail
import app.ib.GetEldeVexUseCase

/**
 * Kind 0 opens an email to support and returns Unit. Any other kind builds a GetEldeVexUseCase
 * from the view model's apiService.
 */
internal class ContactSupportAction(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as LoginFragment).composeEmail("support@company.example")
                Unit
            }
            else -> GetEldeVexUseCase((target as EldeVexViewModel).apiService)
        }
    }
}
