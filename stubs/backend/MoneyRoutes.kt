/*
 * Part of the backend stand-in (see BackendStandIn.kt): the routes of the dashboard, the trading accounts
 * (live and demo, leverage), the wallets, the payment providers (and the card provider's page), deposits, withdrawals (to a
 * card or a saved bank account), transfers between wallets and trading accounts, the transaction history and its
 * cancelling, bank accounts, and a payment agent's transfers from its wallet to a client's (client details checked first).
 * Each client's wallets (a client's, an IB's, an agent's), accounts, transactions and bank accounts are kept in memory in one
 * place, the client's books, which every money route reads and writes and the tests set up, so a deposit, a withdrawal,
 * a transfer, a new demo account or a leverage change shows in the answers that follow.
 * Not the real backend.
 */
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object MoneyRoutes {

    /** A client's wallet (type 1), an IB's (type 10) or a payment agent's (type 100). */
    class Wallet(val id: String, val name: String, val currency: String, var balance: BigDecimal, val type: Int = 1)
    class Account(
        val id: String, val nick: String, val platformId: Int, val currency: String, val walletId: String,
        var leverageId: Int, val accountTypeId: String, val demo: Boolean, var balance: BigDecimal,
    )
    /** A payment method; [currencies] are those a client may pay in (its limits are in [currency]). */
    class Provider(val methodId: String, val name: String, val currency: String, val fee: BigDecimal, val min: BigDecimal, val max: BigDecimal, val currencies: List<String> = listOf(currency))

    /** One client's money records. */
    class Books {
        val wallets = mutableListOf(Wallet("w-usd", "Main USD", "USD", BigDecimal("1000.00")))
        val accounts = mutableListOf(Account("ta-1", "MT5 Live", 2, "USD", "w-usd", 1, "1", false, BigDecimal("250.00")))
        val transactions = mutableListOf<JsonObject>()
        val bankAccounts = mutableListOf<JsonObject>()
        /** The payment agents whose terms the client has accepted. */
        val agentTermsAccepted = mutableSetOf<String>()
        /** Uploaded bank statements (document type 11), one approved (status 2) to start with. */
        val bankStatements = mutableListOf(bankStatement("doc-bank-1", 2L, "Approved"))
        /** Every request body of a change (method path -> body), in order, for the tests to read. */
        val received = mutableListOf<Pair<String, JsonObject>>()
    }

    val books = ConcurrentHashMap<String, Books>()
    private val ids = AtomicInteger(100)
    private var registered = false

    /** Demo accounts a client may hold on one platform. */
    const val MAX_DEMO_ACCOUNTS = 2

    val platforms = mapOf(1 to "MT4", 2 to "MT5")
    /** Plain leverages (the app reads the id 100 as dynamic leverage). */
    val leverages = mapOf(1 to "1:30", 2 to "1:100", 3 to "1:200")
    /** The currencies of wallets and accounts (the one list; a wallet's currency sheet offers those not yet held). */
    val currencyNames = linkedMapOf("USD" to "US Dollar", "EUR" to "Euro", "GBP" to "British Pound")
    val accountTypes = mapOf("1" to "Standard", "2" to "Raw")
    /** The classifications a UK or EU client picks for a demo account (ClassificationFormState's ids). */
    val classifications = mapOf("1" to "Retail", "4" to "Professional")

    /** Deposit methods: a card (category 1, paid on its provider's page) and a bank wire (category 1, confirmed on an overview) and an e-wallet; withdrawals to a card with a fee of 2. */
    val depositProviders = listOf(
        // A card may be paid in US dollars or euros.
        Provider("card", "Card", "USD", BigDecimal("0"), BigDecimal("50"), BigDecimal("5000"), listOf("USD", "EUR")),
        Provider("ewallet", "E-wallet", "USD", BigDecimal("0"), BigDecimal("10"), BigDecimal("10000")),
        Provider("wire", "Bank wire", "USD", BigDecimal("0"), BigDecimal("100"), BigDecimal("50000")),
        // A payment agent (category 4): the client pays the agent, who then funds the wallet.
        Provider("pa-7", "Payment agent", "USD", BigDecimal("0"), BigDecimal("10"), BigDecimal("2000")),
    )
    /** The card types a card deposit names in its form. */
    val cardTypes = listOf("Visa", "Mastercard")
    /** The company's bank account that a bank wire is sent to. */
    private val companyBank = mapOf("Beneficiary" to "Bravenor Ltd", "Bank" to "First Bank", "IBAN" to "CY21002001950000357001234567", "SWIFT" to "FBNKCY2N")
    val withdrawProviders = listOf(
        Provider("card", "Card", "USD", BigDecimal("2"), BigDecimal("20"), BigDecimal("3000")),
        // To one of the client's bank accounts, named in the form's bank fields.
        Provider("bank", "Bank transfer", "USD", BigDecimal("0"), BigDecimal("50"), BigDecimal("10000")),
    )
    /** A payment agent's limits on its transfers to clients. */
    val agentLimits = Provider("agent", "Payment agent", "USD", BigDecimal("0"), BigDecimal("10"), BigDecimal("2000"))

    /** Registers the routes on the stand-in, once. */
    @Synchronized
    fun register(standIn: BackendStandIn) {
        if (registered) return
        registered = true
        // Every signed-in client has books (opened on first use).
        standIn.routes.add(0) { method, path, query, body, session ->
            session?.let { answer(standIn, booksOf(it.user.email), method, path, query, body, it) }
        }
        // The card provider's page, where the web view posts the deposit's form (no session: it is the provider's site).
        standIn.routes.add(0) { method, path, _, body, _ -> if (method == "POST" && path == "payments/card") cardPaid(standIn, body) else null }
    }

    /** The records of a client that these routes serve (created on first call). */
    fun booksOf(email: String): Books = books.getOrPut(email) { Books() }

    // ---- a client's money as a test sets it up and reads it (the books the routes keep) ----------

    /** The user's books. */
    val BackendStandIn.User.money: Books get() = booksOf(email)

    /** Takes away the wallet and account that sign-up gives, for a set-up that opens its own. */
    fun BackendStandIn.User.emptyBooks() = money.run { wallets.clear(); accounts.clear() }

    /** The user's wallets as GET mapi/wallets answers them. */
    fun walletsOf(user: BackendStandIn.User): List<JsonObject> = user.money.wallets.map { wallet(it) }

    /** Opens a wallet named "<currency> Wallet" in the user's books. */
    fun BackendStandIn.User.openWallet(id: String, currencyId: String, balance: String, walletType: Int = 1) =
        Wallet(id, "$currencyId Wallet", currencyId, BigDecimal(balance), walletType).also { money.wallets += it }

    /** Opens a live MT5 account (Standard, 1:30) on one of the user's wallets, in that wallet's currency. */
    fun BackendStandIn.User.openTradingAccount(id: String, walletId: String, balance: String = "0.00") =
        Account(id, "Account $id", 2, money.wallets.first { it.id == walletId }.currency, walletId, 1, "1", false, BigDecimal(balance)).also { money.accounts += it }

    /**
     * A deposit (type 200, by e-wallet) or withdrawal (type 300, by bank transfer) made outside the app, for a history to list; a
     * completed one (state 200) has moved the wallet's balance, and a withdrawal awaiting its processing (state 50) holds its money. Returns the transaction.
     */
    fun BackendStandIn.User.recordPayment(walletId: String, typeId: Int, amount: String, createdDate: String, stateId: Int = 200): JsonObject {
        val wallet = money.wallets.first { it.id == walletId }
        val method = if (typeId == 200) depositProviders.first { it.methodId == "ewallet" } else withdrawProviders.first { it.methodId == "bank" }
        if (stateId == 200 || (typeId == 300 && stateId == 50)) wallet.balance += if (typeId == 200) BigDecimal(amount) else -BigDecimal(amount)
        return transaction(money, typeId, wallet, Provider(method.methodId, method.name, wallet.currency, method.fee, method.min, method.max), BigDecimal(amount), stateId, created = createdDate)
    }

    fun BackendStandIn.User.setBalance(walletId: String, balance: String) { money.wallets.first { it.id == walletId }.balance = BigDecimal(balance) }
    fun BackendStandIn.User.balanceOf(walletId: String): BigDecimal = money.wallets.first { it.id == walletId }.balance
    fun BackendStandIn.User.tradingBalanceOf(accountId: String): BigDecimal = money.accounts.first { it.id == accountId }.balance
    /** The user's transactions, newest first. */
    fun BackendStandIn.User.transactions(): List<JsonObject> = money.transactions.reversed()

    private fun answer(standIn: BackendStandIn, books: Books, method: String, path: String, query: Map<String, String>, body: String, session: BackendStandIn.Session): Pair<Int, JsonElement>? {
        val parts = path.split('/')
        val request = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        if (method != "GET") synchronized(books) { books.received += "$method $path" to request }
        return synchronized(books) {
            when {
                method == "GET" && path == "mapi/wallets" -> 200 to JsonArray(books.wallets.map { wallet(it) })
                // IB wallets (type 10) are IbCampaignRoutes'.
                method == "GET" && path.matches(Regex("mapi/wallets/types/\\d+/currencies/available")) && parts[3] != "10" ->
                    200 to JsonArray(currencyNames.filterKeys { code -> books.wallets.none { it.currency == code && it.type == parts[3].toInt() } }.map { (id, name) -> idName(id, name) })
                method == "POST" && path == "mapi/wallets" && request.string("walletTypeId") != "10" -> {
                    val currency = request.string("currencyCode")
                    val type = request.string("walletTypeId")?.toIntOrNull() ?: 1
                    if (currency !in currencyNames || books.wallets.any { it.currency == currency && it.type == type }) return@synchronized 400 to standIn.error("wallet_currency_unavailable", if (currency in currencyNames) "You already have a wallet in $currency" else "No wallets in ${currency.orEmpty()}")
                    books.wallets += Wallet("w-${ids.incrementAndGet()}", "${if (type == 100) "Agent" else "Main"} $currency", currency!!, BigDecimal("0.00"), type)
                    200 to JsonObject(emptyMap())
                }
                method == "GET" && path == "mapi/trading-accounts/client-area" -> {
                    val live = books.accounts.filter { !it.demo }
                    val size = query["PageSize"]?.toIntOrNull() ?: 30
                    val index = query["PageIndex"]?.toIntOrNull() ?: 1
                    val pages = maxOf(1, (live.size + size - 1) / size)
                    200 to buildJsonObject {
                        put("pageIndex", index); put("totalPages", pages)
                        put("items", JsonArray(live.drop((index - 1) * size).take(size).map { liveAccount(it) }))
                    }
                }
                method == "GET" && path.matches(Regex("mapi/trading-accounts/products/\\d+/platform-types")) ->
                    200 to JsonArray(platforms.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })
                method == "GET" && path == "mapi/trading-accounts/accounts-info" -> 200 to JsonArray(platforms.map { (id, name) ->
                    val live = books.accounts.count { !it.demo && it.platformId == id }
                    val demo = books.accounts.count { it.demo && it.platformId == id }
                    buildJsonObject {
                        putJsonObject("platform") { put("id", id); put("name", name) }
                        putJsonObject("product") { put("id", 1); put("name", "Trading") }
                        put("activeAccountsCount", live); put("maxAccountsAllowed", 5); put("allowToOpenAccount", live < 5)
                        put("maxDemoAccountsAllowed", MAX_DEMO_ACCOUNTS); put("allowToOpenDemoAccount", demo < MAX_DEMO_ACCOUNTS)
                    }
                })
                method == "GET" && path == "mapi/trading-accounts/entity-configuration" ->
                    200 to buildJsonObject { put("demoAccountAllowed", true); put("accountsCountLimit", 5) }
                method == "GET" && path.startsWith("mapi/trading-accounts/leverage-types-for-platform/") ->
                    if (parts.last().toIntOrNull() in platforms) 200 to JsonArray(leverages.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })
                    else 404 to standIn.error("NotFound", "No platform ${parts.last()}")
                method == "PUT" && parts.size == 4 && path.startsWith("mapi/trading-accounts/") && parts[3] == "leverage" -> {
                    val account = books.accounts.firstOrNull { it.id == parts[2] && !it.demo }
                    val leverage = request["leverageTypeId"]?.jsonPrimitive?.content?.toIntOrNull()
                    // A client's leverage may not go above the maximum their account carries (1:30 for a retail client), ratio against ratio.
                    val max = (session.user.documents["mapi/account"] as? JsonObject)?.get("maxLeverage")?.let { it as? JsonObject }?.string("name")?.substringAfter(':')?.toIntOrNull()
                    when {
                        account == null -> 404 to standIn.error("trading_account_not_found", "No trading account ${parts[2]}")
                        leverage !in leverages -> 400 to standIn.error("invalid_leverage_type", "Unknown leverage type $leverage")
                        max != null && leverages.getValue(leverage!!).substringAfter(':').toInt() > max -> 400 to standIn.error("leverage_above_maximum", "The client's leverage may not exceed 1:$max")
                        else -> { account.leverageId = leverage!!; 200 to JsonObject(emptyMap()) }
                    }
                }
                // Demo accounts.
                method == "GET" && path == "mapi/demo-trading-accounts" ->
                    200 to buildJsonObject { put("items", JsonArray(books.accounts.filter { it.demo }.map { demoAccount(it) })) }
                method == "GET" && path == "mapi/demo-trading-accounts/currencies" ->
                    if (query["platformTypeId"]?.toIntOrNull() in platforms) 200 to JsonArray(currencyNames.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })
                    else 400 to standIn.error("invalid_platform_type", "Unknown platform ${query["platformTypeId"]}")
                method == "GET" && path.matches(Regex("mapi/trading-accounts/platform-types/\\d+/currencies/[A-Z]{3}/account-group-types/\\d+/account-types")) ->
                    200 to JsonArray(accountTypes.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }.take(if (parts[5] == "USD") 2 else 1))
                method == "GET" && path.matches(Regex("mapi/trading-accounts/platform-types/\\d+/currencies/[A-Z]{3}/account-group-types/\\d+/account-types/\\w+/classification-types")) ->
                    if (parts[3].toInt() in platforms && parts[5] in currencyNames && parts[9] in accountTypes) 200 to JsonArray(classifications.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })
                    else 400 to standIn.error("invalid_account_type", "Unknown platform, currency or account type")
                method == "POST" && path == "mapi/demo-trading-accounts" -> createDemo(standIn, books, request)
                method == "POST" && path == "mapi/demo-trading-accounts/deposit" -> {
                    val account = books.accounts.firstOrNull { it.demo && it.id == request.string("tradingAccountId") }
                    val amount = request.string("amount")?.toBigDecimalOrNull()
                    if (account == null || amount == null || amount.signum() <= 0) 400 to standIn.error("invalid_demo_deposit", "Unknown demo account or amount")
                    else { account.balance += amount; 200 to JsonObject(emptyMap()) }
                }
                // Payments.
                method == "GET" && parts.size == 6 && parts[1] == "wallets" && parts[3] == "languages" -> {
                    val wallet = books.wallets.firstOrNull { it.id == parts[2] } ?: return@synchronized 404 to standIn.error("wallet_not_found", parts[2])
                    val providers = providersFor(parts[5]) ?: return@synchronized null
                    200 to buildJsonObject { put("reply", JsonArray(providers.map { provider(it, wallet) })) }
                }
                method == "GET" && parts.size == 8 && parts[1] == "wallets" && parts[7] == "parameters" -> {
                    val wallet = books.wallets.firstOrNull { it.id == parts[2] } ?: return@synchronized 404 to standIn.error("wallet_not_found", parts[2])
                    val provider = providersFor(parts[5])?.firstOrNull { it.methodId == parts[6] }
                        ?: return@synchronized 404 to standIn.error("payment_method_not_found", parts[6])
                    200 to parameters(provider, wallet)
                }
                method == "POST" && path == "mapi/transactions/deposit" -> {
                    val wallet = books.wallets.firstOrNull { it.id == request.string("toWalletId") }
                    val provider = depositProviders.firstOrNull { it.methodId == request.string("fromPspId") }
                    // A deposit paid in another currency the method takes counts in the method's currency at the mid rate.
                    val paid = request.string("pspCurrencyId") ?: provider?.currency
                    val amount = request.string("amount")?.toBigDecimalOrNull()?.let { paidAmount ->
                        if (provider == null || paid == provider.currency) paidAmount
                        else WalletSettingsRoutes.rate(paid.orEmpty(), provider.currency)?.let { (paidAmount * it).setScale(2, RoundingMode.HALF_EVEN) }
                    }
                    // A deposit that funds a trading account names it in its details; the money lands there.
                    val accountId = (request["details"] as? JsonArray)?.map { it.jsonObject }?.firstOrNull { it.string("name") == "tradingAccountId" }?.string("value")
                    val account = books.accounts.firstOrNull { !it.demo && it.id == accountId && it.walletId == wallet?.id }
                    // The wallet (and its account) is credited in its own currency, at the mid rate from the method's.
                    val rate = if (wallet == null || provider == null) null else WalletSettingsRoutes.rate(provider.currency, wallet.currency)
                    val credited = rate?.let { amount?.times(it)?.setScale(2, RoundingMode.HALF_EVEN) }
                    when {
                        wallet == null || provider == null || rate == null || paid !in provider.currencies || (accountId != null && account == null) ->
                            400 to standIn.error("invalid_payment_target", "Unknown wallet, trading account, payment method or currency")
                        amount == null || amount < provider.min || amount > provider.max ->
                            400 to standIn.error("amount_out_of_limits", "The amount must be between ${provider.min} and ${provider.max}")
                        provider.methodId == "card" && request.detail("card_type") !in cardTypes -> 400 to standIn.error("validation_error", "Choose the card type")
                        provider.methodId.startsWith("pa-") && provider.methodId !in books.agentTermsAccepted ->
                            400 to standIn.error("payment_agent_terms_not_accepted", "Accept the payment agent's terms first")
                        // A bank wire or an agent's deposit waits for the money to arrive; a wire's answer carries where to send it.
                        provider.methodId.startsWith("pa-") -> 200 to transaction(books, 200, wallet, provider, credited!!, 100, rate = rate)
                        provider.methodId == "wire" -> 200 to transaction(books, 200, wallet, provider, credited!!, 100, wired = true, rate = rate)
                        // A card deposit, to the wallet or to one of its accounts, waits on the provider's page, which its answer's form posts to.
                        provider.methodId == "card" -> 200 to transaction(books, 200, wallet, provider, credited!!, 100, page = "https://${standIn.address}/payments/card", account = account, rate = rate)
                        account != null -> { account.balance += credited!!; 200 to transaction(books, 200, wallet, provider, credited, 200, account = account, rate = rate) }
                        else -> { wallet.balance += credited!!; 200 to transaction(books, 200, wallet, provider, credited, 200, rate = rate) }
                    }
                }
                method == "POST" && path == "mapi/transactions/withdraw" -> {
                    val wallet = books.wallets.firstOrNull { it.id == request.string("fromWalletId") }
                    val provider = withdrawProviders.firstOrNull { it.methodId == request.string("toPspId") }
                    val amount = request.string("amount")?.toBigDecimalOrNull()
                    when {
                        wallet == null || provider == null -> 400 to standIn.error("invalid_payment_target", "Unknown wallet or payment method")
                        amount == null || amount < provider.min || amount > provider.max ->
                            400 to standIn.error("amount_out_of_limits", "The amount must be between ${provider.min} and ${provider.max}")
                        amount + provider.fee > wallet.balance -> 400 to standIn.error("insufficient_funds", "The wallet balance is too low")
                        // A bank transfer goes to one of the client's saved bank accounts, pending or approved.
                        provider.methodId == "bank" && books.bankAccounts.none { account ->
                            account.idOf("status") in setOf("10", "20") && listOf("bank_name" to "bankName", "external_account" to "bankAccount", "bank_code" to "bankCode")
                                .all { (field, key) -> request.detail(field) == account.string(key) }
                        } -> 400 to standIn.error("bank_account_not_found", "Withdraw to one of your bank accounts")
                        // The withdrawal awaits its processing (the client may cancel it meanwhile); its money is held from the wallet.
                        else -> { wallet.balance -= amount + provider.fee; 200 to transaction(books, 300, wallet, provider, amount, 50) }
                    }
                }
                // Payment agents: what a client sees of one before paying through it, and accepting its terms.
                method == "GET" && parts.size == 6 && parts[1] == "wallets" && parts[3] == "payment-agents" && parts[5] == "transfer-information" -> {
                    books.wallets.firstOrNull { it.id == parts[2] } ?: return@synchronized 404 to standIn.error("wallet_not_found", parts[2])
                    val agent = depositProviders.firstOrNull { it.methodId == parts[4] && it.methodId.startsWith("pa-") }
                        // An agent's own wallet: the limits of its transfers to clients.
                        ?: agentLimits.takeIf { parts[4] == agentIdOf(session) && books.wallets.any { it.id == parts[2] && it.type == 100 } }?.let { Provider(parts[4], it.name, it.currency, it.fee, it.min, it.max) }
                        ?: return@synchronized 404 to standIn.error("payment_agent_not_found", parts[4])
                    200 to paymentAgent(standIn, books, agent)
                }
                method == "POST" && parts.size == 4 && path.startsWith("mapi/payment-agents/") && parts[3] == "accept-terms" ->
                    if (depositProviders.none { it.methodId == parts[2] && it.methodId.startsWith("pa-") }) 404 to standIn.error("payment_agent_not_found", parts[2])
                    else { books.agentTermsAccepted += parts[2]; 200 to JsonObject(emptyMap()) }
                // A payment agent's transfer to a client: the client's wallet and name checked, then the money moved.
                method == "GET" && path == "mapi/payment-agents/validate-client-details" -> {
                    if (agentIdOf(session) == null || books.wallets.none { it.id == query["PaymentAgentWalletId"] && it.type == 100 }) return@synchronized 403 to standIn.error("not_a_payment_agent", "Only a payment agent's wallet transfers to clients")
                    val client = clientWallet(standIn, query["ClientWalletName"].orEmpty())
                    if (client == null || !client.first.equals(query["ClientName"]?.trim(), ignoreCase = true)) 400 to standIn.error("invalid_client_details", "No client of that name holds that wallet")
                    else 200 to buildJsonObject { put("id", client.second.id) }
                }
                method == "POST" && path == "mapi/transactions/deposit-from-payment-agent" -> {
                    val agentId = agentIdOf(session)
                    val wallet = books.wallets.firstOrNull { it.id == request.string("paymentAgentWalletId") && it.type == 100 }
                    val client = MoneyRoutes.books.values.firstNotNullOfOrNull { other -> other.wallets.firstOrNull { it.id == request.string("clientWalletId") && it.type == 1 }?.let { other to it } }
                    val amount = request.string("amount")?.toBigDecimalOrNull()
                    when {
                        agentId == null || wallet == null || client == null || client.second.currency != wallet.currency -> 400 to standIn.error("invalid_payment_target", "Unknown agent wallet or client wallet")
                        listOf("system", "account", "fileName", "base64Content").any { request.string(it).isNullOrBlank() } -> 400 to standIn.error("validation_error", "The payment system, the account and the proof of payment are required")
                        amount == null || amount < agentLimits.min || amount > agentLimits.max -> 400 to standIn.error("amount_out_of_limits", "The amount must be between ${agentLimits.min} and ${agentLimits.max}")
                        amount > wallet.balance -> 400 to standIn.error("insufficient_funds", "The wallet balance is too low")
                        else -> {
                            val agent = Provider(agentId, agentLimits.name, wallet.currency, BigDecimal.ZERO, agentLimits.min, agentLimits.max)
                            wallet.balance -= amount
                            client.second.balance += amount
                            synchronized(client.first) { transaction(client.first, 200, client.second, agent, amount, 200) }
                            200 to transaction(books, 300, wallet, agent, amount, 200)
                        }
                    }
                }
                method == "GET" && path == "mapi/transactions" -> {
                    val size = query["PageSize"]?.toIntOrNull() ?: 20
                    val index = query["PageIndex"]?.toIntOrNull() ?: 1
                    // The app's ClientWalletType names the wallet's flow (1 a client's, 2 an IB's, 3 an agent's wallet), not its type.
                    val search = query["Search"].orEmpty().replace(Regex("(ClientWalletType == \\S+__)([23])\\b")) { it.groupValues[1] + if (it.groupValues[2] == "2") "10" else "100" }
                    val items = books.transactions.reversed().filter { WalletSettingsRoutes.matches(search, it) }
                    200 to buildJsonObject {
                        put("pageIndex", index); put("totalPages", maxOf(1, (items.size + size - 1) / size))
                        put("items", JsonArray(items.drop((index - 1) * size).take(size)))
                    }
                }
                // Transfers between the client's wallets (converted at the mid rate) and between a wallet and its trading accounts.
                method == "POST" && path == "mapi/transactions/transfer" -> transfer(standIn, books, request)
                method == "POST" && path == "mapi/transactions/transfer-to-trading-account" -> transferWithAccount(standIn, books, request, toAccount = true)
                method == "POST" && path == "mapi/transactions/transfer-from-trading-account" -> transferWithAccount(standIn, books, request, toAccount = false)
                method == "POST" && path == "mapi/transactions/cancel" -> cancel(standIn, books, request)
                // Bank accounts and the bank statements they rest on.
                method == "GET" && path == "mapi/documents" && query["Search"].orEmpty().contains("Type == 11") -> {
                    val approvedOnly = query["Search"].orEmpty().contains("Status == 2")
                    200 to buildJsonObject { put("items", JsonArray(books.bankStatements.filter { !approvedOnly || it.getValue("status").jsonObject["id"]?.jsonPrimitive?.content == "2" })) }
                }
                method == "GET" && path == "mapi/bank-account-details" -> 200 to JsonArray(books.bankAccounts.toList())
                method == "POST" && path == "mapi/bank-account-details" -> addBankAccount(standIn, books, request)
                else -> null
            }
        }
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    private fun JsonObject.idOf(key: String): String? = (this[key] as? JsonObject)?.string("id")
    /** The value of a payment request's detail [name]. */
    private fun JsonObject.detail(name: String): String? = (this["details"] as? JsonArray)?.map { it.jsonObject }?.firstOrNull { it.string("name") == name }?.string("value")

    /** The payment agent that the signed-in client is, if any. */
    private fun agentIdOf(session: BackendStandIn.Session): String? =
        session.user.documents["mapi/account"]?.jsonObject?.get("clientPaymentAgent")?.let { it as? JsonObject }?.string("id")

    /** The client (full name) and the client wallet whose id is [typed] (as step 1 groups it: dashes and capitals aside). */
    private fun clientWallet(standIn: BackendStandIn, typed: String): Pair<String, Wallet>? = books.entries.firstNotNullOfOrNull { (email, other) ->
        val wallet = other.wallets.firstOrNull { it.type == 1 && it.id.replace("-", "").equals(typed.replace("-", ""), ignoreCase = true) } ?: return@firstNotNullOfOrNull null
        val account = standIn.users[email]?.documents?.get("mapi/account")?.jsonObject ?: return@firstNotNullOfOrNull null
        "${account.string("firstname")} ${account.string("lastname")}" to wallet
    }

    private fun providersFor(kind: String) = when (kind) {
        "deposit-methods" -> depositProviders
        "withdrawal-methods" -> withdrawProviders
        else -> null
    }

    private fun idName(id: Any, name: String) = buildJsonObject {
        when (id) { is Int -> put("id", id); is Long -> put("id", id); else -> put("id", id.toString()) }
        put("name", name)
    }

    private fun wallet(wallet: Wallet) = buildJsonObject {
        put("id", wallet.id); put("name", wallet.name)
        put("currency", idName(wallet.currency, currencyNames.getValue(wallet.currency)))
        put("balance", wallet.balance.setScale(2).toPlainString()); put("reserved", "0.00")
        put("restrictions", JsonArray(emptyList()))
        put("company", idName(1, "Bravenor")); put("walletType", idName(wallet.type, when (wallet.type) { 10 -> "IB"; 100 -> "Payment agent"; else -> "Main" })); put("client", idName("client", "New Client"))
    }

    private fun liveAccount(account: Account) = buildJsonObject {
        put("id", account.id); put("nick", account.nick); put("login", "7000${account.id.filter(Char::isDigit)}")
        put("client", idName("client", "New Client")); put("wallet", idName(account.walletId, "Main ${account.currency}"))
        put("accountType", idName(account.accountTypeId, accountTypes.getValue(account.accountTypeId)))
        put("group", idName("g-${account.currency}", "${account.currency}-Standard"))
        put("currency", idName(account.currency, currencyNames.getValue(account.currency)))
        put("leverage", idName(account.leverageId.toString(), leverages.getValue(account.leverageId)))
        putJsonObject("platformType") { put("id", account.platformId); put("name", platforms.getValue(account.platformId)); put("dynamicLeverage", false) }
        put("restrictions", JsonArray(emptyList()))
        putJsonObject("overview") { put("equity", account.balance.toPlainString()); put("balance", account.balance.toPlainString()) }
        put("registrationDate", "2026-01-05T10:00:00Z")
        put("closing", idName("1", "Active"))
    }

    private fun demoAccount(account: Account) = buildJsonObject {
        put("id", account.id); put("name", account.nick); put("clientId", "client")
        put("wallet", idName(account.walletId, "Demo")); put("group", idName("demo-${account.currency}", "Demo-${account.currency}"))
        put("accountType", idName(account.accountTypeId, accountTypes.getValue(account.accountTypeId)))
        put("currency", idName(account.currency, currencyNames.getValue(account.currency)))
        put("leverage", idName(account.leverageId.toString(), leverages.getValue(account.leverageId)))
        putJsonObject("platform") { put("id", account.platformId); put("name", platforms.getValue(account.platformId)); put("dynamicLeverage", false) }
        putJsonObject("overview") { put("equity", account.balance.toPlainString()); put("balance", account.balance.toPlainString()) }
        put("dateCreated", Instant.now().toString())
        put("status", idName("1", "Active"))
    }

    private fun createDemo(standIn: BackendStandIn, books: Books, request: JsonObject): Pair<Int, JsonElement> {
        val platform = request.string("platformTypeId")?.toIntOrNull()
        val currency = request.string("accountCurrencyId")
        val type = request.string("tradingAccountTypeId")
        val leverage = request.string("leverageTypeId")?.toIntOrNull()
        val deposit = request.string("deposit")?.toBigDecimalOrNull()
        return when {
            platform !in platforms || currency !in currencyNames || type !in accountTypes || leverage !in leverages || deposit == null ||
                request.string("classificationTypeId")?.let { it !in classifications } == true ->
                400 to standIn.error("invalid_demo_account", "Platform, currency, account type, leverage and deposit are required")
            books.accounts.count { it.demo && it.platformId == platform } >= MAX_DEMO_ACCOUNTS ->
                400 to standIn.error("max_number_of_demo_accounts_reached", "No more demo accounts on this platform")
            else -> {
                val id = "demo-${ids.incrementAndGet()}"
                books.accounts += Account(id, "${platforms.getValue(platform!!)} Demo", platform, currency!!, "w-demo", leverage!!, type!!, true, deposit)
                200 to JsonObject(emptyMap())
            }
        }
    }

    private fun provider(provider: Provider, wallet: Wallet) = buildJsonObject {
        put("method_id", provider.methodId); put("categoryId", when { provider.methodId == "ewallet" -> "2"; provider.methodId.startsWith("pa-") -> "4"; else -> "1" })
        put("name", provider.name); put("method_name", provider.name); put("regulator", JsonNull)
        put("description", "${provider.name} to ${wallet.name}"); put("funding_time", "Instant")
        put("ccy", provider.currency); put("fee", provider.fee.toPlainString())
        put("min_amount", provider.min.toPlainString()); put("max_amount", provider.max.toPlainString())
    }

    /** A payment agent as a client sees it: its limits, whether the client accepted its terms, its wallet and its contact. */
    private fun paymentAgent(standIn: BackendStandIn, books: Books, agent: Provider) = buildJsonObject {
        put("id", agent.methodId); put("website", JsonNull)
        put("singleTransactionLimit", agent.max.toPlainString()); put("dailyTransactionLimit", (agent.max * BigDecimal(2)).toPlainString())
        put("todaysTransaction", books.transactions.flatMap { it.getValue("walletTransactions") as JsonArray }.map { it.jsonObject }
            .filter { it["paymentProviderTransaction"]?.jsonObject?.getValue("paymentProvider")?.jsonObject?.string("id") == agent.methodId }
            .sumOf { BigDecimal(it.string("amount")) }.toPlainString())
        putJsonObject("powerOfAttorney") { put("accepted", agent.methodId in books.agentTermsAccepted) }
        put("powerOfAttorneyUrl", "https://${standIn.address}/legal/payment-agent-terms")
        putJsonObject("wallet") { put("id", "w-${agent.methodId}"); put("currency", idName(agent.currency, currencyNames.getValue(agent.currency))); put("balance", "25000.00") }
        putJsonArray("profiles") { add(buildJsonObject { put("id", "p-${agent.methodId}"); put("firstName", "Jane"); put("lastName", "Agent"); put("email", "jane.agent@example.com"); put("phone", "+35799000007") }) }
    }

    /** The provider's form (the currency choice: the currencies it takes) and its limits per wallet type and currency. */
    private fun parameters(provider: Provider, wallet: Wallet) = buildJsonObject {
        putJsonObject("reply") {
            putJsonArray("form") {
                // A bank transfer's bank fields.
                if (provider.methodId == "bank") listOf("bank_name" to "Bank name", "external_account" to "Account number", "bank_code" to "SWIFT").forEach { (name, label) ->
                    add(buildJsonObject { put("type", "text"); put("name", name); put("field", label); put("mandatory", true); put("clientFilled", true); put("systemFilled", false); put("value", JsonNull) })
                }
                // A card's type, picked from a list: a deposit must name it, a withdrawal may.
                if (provider.methodId == "card") add(buildJsonObject {
                    put("type", "select"); put("name", "card_type"); put("field", "Card type"); put("mandatory", provider in depositProviders); put("clientFilled", true); put("systemFilled", false)
                    put("value", buildJsonArray { cardTypes.forEach { type -> add(buildJsonObject { put("value", type); put("name", type); put("default", false) }) } })
                })
                add(buildJsonObject {
                    put("type", "select"); put("name", "payment_currency_id"); put("field", "Currency")
                    put("mandatory", true); put("clientFilled", true); put("systemFilled", false)
                    put("value", buildJsonArray { provider.currencies.forEach { code -> add(buildJsonObject { put("value", code); put("name", code); put("default", code == provider.currency) }) } })
                })
            }
            put("messages", JsonArray(emptyList()))
            put("tc", JsonArray(emptyList()))
            putJsonObject("misc") {
                putJsonObject(wallet.type.toString()) {
                    provider.currencies.forEach { code ->
                        putJsonObject(code) {
                            put("min_amount", provider.min.toPlainString()); put("max_amount", provider.max.toPlainString()); put("accepted_decimals", 2)
                        }
                    }
                }
            }
        }
    }

    private val typeNames = mapOf(100 to "Transfer", 200 to "Deposit", 300 to "Withdrawal", 400 to "Transfer", 500 to "Transfer")
    private val stateNames = mapOf(50 to "Awaiting", 100 to "Pending", 200 to "Completed", 300 to "Cancelled")

    private fun twoPlaces(amount: BigDecimal) = amount.setScale(2, RoundingMode.HALF_EVEN).toPlainString()

    /** A wallet's leg of a transaction: its amount in the wallet's currency and the rate applied from or to [other]. */
    private fun walletLeg(wallet: Wallet, direction: Int, amount: BigDecimal, rate: BigDecimal, other: String) = buildJsonObject {
        put("id", "wt-${ids.incrementAndGet()}"); put("directionType", idName(direction, if (direction == 200) "Credit" else "Debit"))
        put("amount", twoPlaces(amount)); put("currencyRate", rate.toPlainString())
        put("otherCurrency", idName(other, currencyNames.getValue(other)))
        put("wallet", wallet(wallet))
    }

    private fun tradingLeg(account: Account, direction: Int, amount: BigDecimal) = buildJsonObject {
        putJsonObject("tradingAccount") { put("id", account.id); put("name", account.nick); put("platformType", idName(account.platformId, platforms.getValue(account.platformId))) }
        put("directionType", idName(direction, if (direction == 200) "Credit" else "Debit")); put("amount", twoPlaces(amount))
        put("wallet", idName(account.walletId, "Main ${account.currency}")); put("currency", idName(account.currency, currencyNames.getValue(account.currency)))
    }

    /** Adds a transaction of [type] in [state] to the client's books (newest last). */
    private fun record(books: Books, id: String, reference: String, type: Int, state: Int, walletLegs: List<JsonObject>, tradingLegs: List<JsonObject> = emptyList(), created: String = Instant.now().toString()): JsonObject {
        val transaction = buildJsonObject {
            put("id", id); put("referenceId", reference)
            put("type", idName(type, typeNames.getValue(type)))
            put("state", idName(state, stateNames.getValue(state)))
            put("comment", JsonNull); put("createdDate", created); put("updatedDate", JsonNull)
            put("walletTransactions", JsonArray(walletLegs)); put("tradingAccountTransactions", JsonArray(tradingLegs))
        }
        books.transactions += transaction
        return transaction
    }

    /** A payment through [provider]: [amount] in the wallet's currency ([rate] from the provider's), landing on [account] when one is named. */
    private fun transaction(books: Books, type: Int, wallet: Wallet, provider: Provider, amount: BigDecimal, state: Int, wired: Boolean = false, page: String? = null, account: Account? = null, rate: BigDecimal = BigDecimal.ONE, created: String = Instant.now().toString()): JsonObject {
        val direction = if (type == 200) 200 else 100
        val reference = "R${ids.incrementAndGet()}"
        val id = "tx-${reference.drop(1)}"
        val leg = JsonObject(walletLeg(wallet, direction, amount, rate, provider.currency) + ("paymentProviderTransaction" to buildJsonObject {
            put("paymentProvider", idName(provider.methodId, provider.name))
            if (page != null) putJsonObject("response") { putJsonObject("redirect") { put("type", "redirect_form"); put("url", JsonNull); put("data", JsonNull); put("prepared", "<form method=\"post\" action=\"$page\"><input type=\"hidden\" name=\"transaction\" value=\"$id\"></form>") } }
            else if (!wired) put("response", JsonNull)
            else putJsonObject("response") { putJsonObject("redirect") { put("type", "bank_details"); put("url", JsonNull); put("prepared", JsonNull); putJsonObject("data") { (companyBank + ("Payment details" to reference)).forEach { (k, v) -> put(k, v) } } } }
        }))
        return record(books, id, reference, type, state, listOf(leg), listOfNotNull(account?.let { tradingLeg(it, direction, amount) }), created)
    }

    /** Refuses an amount that isn't positive, is below the transfer minimum or above what [source] holds. */
    private fun amountError(standIn: BackendStandIn, amount: BigDecimal?, source: BigDecimal): Pair<Int, JsonElement>? = when {
        amount == null || amount.signum() <= 0 -> 400 to standIn.error("invalid_amount", "The amount must be a positive number")
        amount < WalletSettingsRoutes.minTransferAmount -> 400 to standIn.error("amount_below_minimum", "The amount is below the minimum of ${WalletSettingsRoutes.minTransferAmount}")
        amount > source -> 400 to standIn.error("insufficient_funds", "The balance is lower than the amount")
        else -> null
    }

    /** Moves money between two of the client's wallets; the request fixes one side (fromAmount or toAmount), the rate the other. Both legs carry the rate applied. */
    private fun transfer(standIn: BackendStandIn, books: Books, request: JsonObject): Pair<Int, JsonElement> {
        val from = books.wallets.firstOrNull { it.id == request.string("fromWalletId") }
        val to = books.wallets.firstOrNull { it.id == request.string("toWalletId") }
        if (from == null || to == null) return 400 to standIn.error("wallet_not_found", "The wallet is not one of the client's")
        if (from === to) return 400 to standIn.error("same_wallet", "Both sides are the same wallet")
        val rate = WalletSettingsRoutes.rate(from.currency, to.currency) ?: return 400 to standIn.error("no_exchange_rate", "${from.currency}/${to.currency} is not quoted")
        val toAmount = request.string("toAmount")?.toBigDecimalOrNull()
        val fromAmount = if (toAmount != null) toAmount.divide(rate, 2, RoundingMode.HALF_EVEN) else request.string("fromAmount")?.toBigDecimalOrNull()
        val received = toAmount ?: fromAmount?.multiply(rate)?.setScale(2, RoundingMode.HALF_EVEN)
        amountError(standIn, fromAmount, from.balance)?.let { return it }
        from.balance -= fromAmount!!
        to.balance += received!!
        val reference = "R${ids.incrementAndGet()}"
        return 200 to record(books, "tx-${reference.drop(1)}", reference, 100, 200, listOf(walletLeg(from, 100, fromAmount, rate, to.currency), walletLeg(to, 200, received, rate, from.currency)))
    }

    /** Moves money from a wallet to one of its trading accounts, or back. */
    private fun transferWithAccount(standIn: BackendStandIn, books: Books, request: JsonObject, toAccount: Boolean): Pair<Int, JsonElement> {
        val account = books.accounts.firstOrNull { !it.demo && it.id == request.string(if (toAccount) "toTaId" else "fromTaId") }
            ?: return 400 to standIn.error("trading_account_not_found", "The trading account is not one of the client's")
        val wallet = books.wallets.firstOrNull { it.id == request.string(if (toAccount) "fromWalletId" else "toWalletId") }
            ?: return 400 to standIn.error("wallet_not_found", "The wallet is not one of the client's")
        if (account.walletId != wallet.id) return 400 to standIn.error("wallet_mismatch", "The trading account belongs to another wallet")
        val amount = request.string("amount")?.toBigDecimalOrNull()
        amountError(standIn, amount, if (toAccount) wallet.balance else account.balance)?.let { return it }
        wallet.balance += if (toAccount) -amount!! else amount!!
        account.balance += if (toAccount) amount else -amount
        val reference = "R${ids.incrementAndGet()}"
        return 200 to record(books, "tx-${reference.drop(1)}", reference, if (toAccount) 500 else 400, 200,
            listOf(walletLeg(wallet, if (toAccount) 100 else 200, amount, BigDecimal.ONE, wallet.currency)), listOf(tradingLeg(account, if (toAccount) 200 else 100, amount)))
    }

    /** Cancels a withdrawal that awaits its processing (state 50), the only kind the client may cancel: the money held goes back to the wallet (with the method's fee). */
    private fun cancel(standIn: BackendStandIn, books: Books, request: JsonObject): Pair<Int, JsonElement> {
        val index = books.transactions.indexOfFirst { it.string("id") == request.string("transactionId") }
        val transaction = books.transactions.getOrNull(index) ?: return 404 to standIn.error("transaction_not_found", "No transaction ${request.string("transactionId")}")
        if (transaction.idOf("state") != "50" || transaction.idOf("type") != "300") return 400 to standIn.error("transaction_not_cancellable", "Only an awaiting withdrawal can be cancelled")
        val leg = (transaction.getValue("walletTransactions") as JsonArray).first().jsonObject
        val fee = withdrawProviders.firstOrNull { it.methodId == leg["paymentProviderTransaction"]?.jsonObject?.get("paymentProvider")?.jsonObject?.string("id") }?.fee ?: BigDecimal.ZERO
        books.wallets.first { it.id == leg.getValue("wallet").jsonObject.string("id") }.balance += BigDecimal(leg.string("amount")) + fee
        books.transactions[index] = JsonObject(transaction + mapOf("state" to idName(300, stateNames.getValue(300)), "updatedDate" to JsonPrimitive(Instant.now().toString())))
        return 200 to JsonObject(emptyMap())
    }

    /** The card provider's page takes the card for a pending card deposit: the wallet is credited, the deposit completes, and the page sends the browser to the app's return address. */
    private fun cardPaid(standIn: BackendStandIn, body: String): Pair<Int, JsonElement> {
        val id = URLDecoder.decode(body.substringAfter("transaction=").substringBefore('&'), "UTF-8")
        for (client in books.values) synchronized(client) {
            val index = client.transactions.indexOfFirst { it.string("id") == id && it.getValue("state").jsonObject.string("id") == "100" }
            val entry = client.transactions.getOrNull(index)?.let { (it.getValue("walletTransactions") as JsonArray).first().jsonObject } ?: return@synchronized
            if (entry["paymentProviderTransaction"]?.jsonObject?.getValue("paymentProvider")?.jsonObject?.string("id") != "card") return@synchronized
            // A deposit to a trading account lands there; one to a wallet in the wallet.
            val account = (client.transactions[index].getValue("tradingAccountTransactions") as JsonArray).firstOrNull()?.jsonObject?.getValue("tradingAccount")?.jsonObject?.string("id")
            client.accounts.firstOrNull { it.id == account }?.let { it.balance += BigDecimal(entry.string("amount")) }
                ?: client.wallets.first { it.id == entry.getValue("wallet").jsonObject.string("id") }.let { it.balance += BigDecimal(entry.string("amount")) }
            client.transactions[index] = JsonObject(client.transactions[index] + ("state" to idName(200, stateNames.getValue(200))))
            return 200 to buildJsonObject { put("redirect", "https://${standIn.address}/payments/redirect-to-transactions") }
        }
        return 404 to standIn.error("transaction_not_found", "No pending card deposit $id")
    }

    private fun bankStatement(id: String, status: Long, statusName: String) = buildJsonObject {
        put("id", id); put("name", "statement.pdf"); put("uploadedDate", "2026-01-05T10:00:00Z"); put("expiryDate", JsonNull)
        put("status", idName(status, statusName)); put("type", idName(11L, "Bank statement")); put("category", idName(13L, "Payment document"))
    }

    private fun addBankAccount(standIn: BackendStandIn, books: Books, request: JsonObject): Pair<Int, JsonElement> {
        val required = listOf("accountName", "bankAccount", "bankAddress", "bankCode", "bankName", "documentId")
        val missing = required.filter { request.string(it).isNullOrBlank() }
        return when {
            missing.isNotEmpty() -> 400 to standIn.error("validation_error", "Missing ${missing.joinToString()}")
            books.bankStatements.none { it.string("id") == request.string("documentId") } ->
                400 to standIn.error("document_not_found", "No bank statement ${request.string("documentId")}")
            books.bankAccounts.any { it.string("bankAccount") == request.string("bankAccount") } ->
                400 to standIn.error("client_bank_account_details_already_exists", "This bank account is already added")
            else -> {
                books.bankAccounts += buildJsonObject {
                    put("id", "ba-${ids.incrementAndGet()}")
                    required.dropLast(1).forEach { put(it, request.string(it)) }
                    put("bankCodeSort", request.string("codeSort"))
                    put("status", idName(10L, "Pending"))
                    put("document", idName(request.string("documentId")!!, "Bank statement"))
                }
                200 to JsonObject(emptyMap())
            }
        }
    }
}
