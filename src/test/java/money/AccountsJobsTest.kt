package money

import app.account.adddemoaccount.AddDemoAccountAction
import app.account.adddemoaccount.AddDemoAccountViewModel
import com.bravenor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil
import trading.product.TradingPlatform

/** A new demo account over its platform's limit, through the app's own model (the demo form offers no platform at its limit). */
@RunWith(RobolectricTestRunner::class)
class AccountsJobsTest {

    init { TestBackend.standIn }

    /** A new client, signed in; returns the client's records at the stand-in. */
    private fun client(email: String) = MoneyRoutes.booksOf(email).also { signIn(email) }

    /** Goes through the demo form as the screen does: platform, currency, account type, leverage, then create. */
    private fun fillDemoForm(form: AddDemoAccountViewModel, platform: TradingPlatform) {
        waitUntil("the platforms") { form.platforms.size == 2 }
        form.selectPlatform(form.platforms.indexOf(platform))
        waitUntil("the currencies") { form.currencies.size == 2 }
        form.selectedCurrency = form.currencies.first { it.currencyCode == "USD" }
        form.loadAccountTypes()
        waitUntil("the account types") { form.leverages.size == 2 }
        form.selectedLeverage = form.leverages.first { it.name == "Standard" }
        form.loadLeverages()
        waitUntil("the leverages") { form.classifications.size == 3 }
        form.selectedClassification = form.classifications.first { it.name == "1:100" }
        form.updateState()
    }

    @Test
    fun aDemoAccountOverThePlatformsLimitShowsTheLimitMessage() {
        val books = client("demo-limit@example.com")
        val form = viewModel<AddDemoAccountViewModel>()
        val actions = form.actions()
        fillDemoForm(form, TradingPlatform.MT5)
        repeat(MoneyRoutes.MAX_DEMO_ACCOUNTS) { n ->
            form.createAccount()
            waitUntil("demo account ${n + 1}") { actions.count { it is AddDemoAccountAction.NavigateToSuccessScreen } == n + 1 }
        }

        form.createAccount()
        val refused = actions.awaitAction<AddDemoAccountAction.NavigateToMaxAccountsError>()
        assertEquals(R.string.max_demo_accounts_reached_error_hva, refused.errorRes)
        assertEquals(false, form.stateFlow.value.isInProgress)
        assertEquals(MoneyRoutes.MAX_DEMO_ACCOUNTS, books.accounts.count { it.demo })
    }
}
