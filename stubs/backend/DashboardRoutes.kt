/*
 * Part of the backend stand-in (see BackendStandIn.kt): the routes of the dashboard's trading accounts that
 * MoneyRoutes doesn't answer: opening a live or a campaign trading account (with the platforms' currencies and
 * the campaigns open to the client), the accounts' master and investor passwords (change, reset by e-mail), the
 * client's campaigns list, the lucky draw and a new IB code's check. Each client's open campaigns, passwords, sent reset e-mails and
 * lucky draws are kept in memory; the accounts are the client's books in MoneyRoutes and the campaigns list
 * holds the contest and rebate of ibcampaign.json. Not the real backend.
 */
package stubs.backend

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object DashboardRoutes {

    /** A lucky draw the client may take part in (status 1 is running). */
    class LuckyDraw(val name: String, val status: Int, val chancesToUse: Boolean)

    /** A campaign a client may open a trading account in (status 1 is enabled), on [platformIds] in [currencies]. */
    class Campaign(val id: String, val name: String, val status: Int, val platformIds: List<Int>, val currencies: List<String>)

    /** One client's records. */
    class Records {
        val campaigns = mutableListOf<Campaign>()
        /** Trading account id -> the campaign it was opened in. */
        val campaignAccounts = mutableMapOf<String, String>()
        /** Trading account id -> the introducing broker it was opened under (a new IB code given on its form). */
        val accountBrokers = mutableMapOf<String, String>()
        /** Account id -> its master and investor passwords; an account not here has the starting ones. */
        val passwords = mutableMapOf<String, Pair<String, String>>()
        /** Account ids whose master (false) or investor (true) password reset was sent by e-mail. */
        val resetEmails = mutableListOf<Pair<String, Boolean>>()
        val luckyDraws = mutableListOf<LuckyDraw>()
    }

    /** The passwords every account starts with: master, investor. */
    val startingPasswords = "Master-123" to "Investor-123"

    private val records = ConcurrentHashMap<String, Records>()
    private val campaigns = Json.parseToJsonElement(File("stubs/backend/ibcampaign.json").readText()).jsonObject
    private var registered = false
    private val ids = java.util.concurrent.atomic.AtomicInteger(500)

    fun recordsOf(email: String): Records = records.getOrPut(email) { Records() }

    /** Registers the routes on the stand-in, once. */
    @Synchronized
    fun register(standIn: BackendStandIn) {
        if (registered) return
        registered = true
        standIn.routes.add(0) { method, path, query, body, session ->
            session?.let { answer(standIn, it.user.email, method, path, query, body) }
        }
    }

    private fun answer(standIn: BackendStandIn, email: String, method: String, path: String, query: Map<String, String>, body: String): Pair<Int, JsonElement>? {
        val request = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        val records = recordsOf(email)
        val books = MoneyRoutes.booksOf(email)
        return synchronized(records) {
            when {
                method == "PUT" && path == "mapi/trading-accounts/update-password" -> {
                    val id = request.string("tradingAccountId")
                    val investor = request.string("changeInvestorPassword") == "true"
                    val (master, investorPassword) = records.passwords[id] ?: startingPasswords
                    val new = request.string("password").orEmpty()
                    when {
                        books.accounts.none { it.id == id && !it.demo } -> 404 to standIn.error("trading_account_not_found", "No trading account $id")
                        request.string("existingPassword") != (if (investor) investorPassword else master) ->
                            400 to standIn.error("invalid_existing_password", "The current password is wrong")
                        new.length < 8 -> 400 to standIn.error("invalid_password", "The new password is too short")
                        else -> { records.passwords[id!!] = if (investor) master to new else new to investorPassword; 200 to JsonObject(emptyMap()) }
                    }
                }
                method == "PUT" && path == "mapi/trading-accounts/reset-password" -> {
                    val id = request.string("tradingAccountId")
                    if (books.accounts.none { it.id == id && !it.demo }) 404 to standIn.error("trading_account_not_found", "No trading account $id")
                    else { records.resetEmails += id!! to (request.string("changeInvestorPassword") == "true"); 200 to JsonObject(emptyMap()) }
                }
                method == "GET" && path.matches(Regex("mapi/trading-accounts/platform-types/\\d+/currencies")) ->
                    if (path.split('/')[3].toInt() in MoneyRoutes.platforms) 200 to JsonArray(MoneyRoutes.currencyNames.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })
                    else 404 to standIn.error("NotFound", "No platform ${path.split('/')[3]}")
                method == "POST" && path == "mapi/trading-accounts" -> {
                    val wallet = books.wallets.firstOrNull { it.id == request.string("walletId") }
                    val platform = request.string("platformTypeId")?.toIntOrNull()
                    when {
                        wallet == null -> 400 to standIn.error("wallet_not_found", "No wallet ${request.string("walletId")}")
                        else -> open(standIn, books, request, platform, wallet.currency, wallet.id).also { (status, account) ->
                            val broker = request.string("introducingBrokerId")
                            if (status == 200 && broker != null) records.accountBrokers[account.jsonObject.getValue("id").jsonPrimitive.content] = broker
                        }
                    }
                }
                // A new IB code on the account form is valid while a client of the stand-in is that broker.
                method == "GET" && path.startsWith("mapi/account/introducing-brokers/valid/") ->
                    standIn.users.values.mapNotNull { it.documents["mapi/account"]?.jsonObject?.get("introducingBroker") as? JsonObject }
                        .firstOrNull { it["name"]?.jsonPrimitive?.content == path.substringAfterLast('/') }?.let { 200 to it }
                        ?: (404 to standIn.error("introducing_broker_not_found", "No introducing broker ${path.substringAfterLast('/')}"))
                method == "GET" && path == "mapi/campaigns" -> 200 to JsonArray(records.campaigns.map { campaign ->
                    buildJsonObject {
                        put("id", campaign.id); put("key", campaign.id); put("name", campaign.name)
                        putJsonObject("type") { put("id", 1); put("name", "Trading") }
                        putJsonObject("status") { put("id", campaign.status); put("name", if (campaign.status == 1) "Enabled" else "Disabled") }
                        put("termsAndConditionsUrl", "https://www.broker.example/campaigns/${campaign.id}/terms")
                        put("platformTypes", JsonArray(campaign.platformIds.map { id -> buildJsonObject { put("id", id); put("name", MoneyRoutes.platforms.getValue(id)) } }))
                    }
                })
                method == "GET" && path.matches(Regex("mapi/campaigns/[^/]+/currencies/for-create-trading-account")) -> {
                    val campaign = records.campaigns.firstOrNull { it.id == path.split('/')[2] }
                    if (campaign == null) 404 to standIn.error("campaign_not_found", "No campaign ${path.split('/')[2]}")
                    else 200 to JsonArray(campaign.currencies.takeIf { query["platformTypeId"]?.toIntOrNull() in campaign.platformIds }.orEmpty().map { JsonPrimitive(it) })
                }
                method == "POST" && path == "mapi/trading-accounts/create-for-campaign" -> {
                    val campaign = records.campaigns.firstOrNull { it.id == request.string("campaignId") && it.status == 1 }
                    val platform = request.string("platformTypeId")?.toIntOrNull()
                    val currency = request.string("currencyId")
                    when {
                        campaign == null -> 400 to standIn.error("campaign_not_found", "No open campaign ${request.string("campaignId")}")
                        platform !in campaign.platformIds || currency !in campaign.currencies -> 400 to standIn.error("campaign_not_applicable", "Not on platform $platform in $currency")
                        else -> open(standIn, books, request, platform, currency!!, "campaign-${campaign.id}").also { (status, account) ->
                            if (status == 200) records.campaignAccounts[account.jsonObject.getValue("id").jsonPrimitive.content] = campaign.id
                        }
                    }
                }
                method == "GET" && path == "mapi/campaigns/list" -> {
                    val items = listOf(campaign("contest", 2), campaign("rebate", 1))
                    val size = query["pageSize"]?.toIntOrNull() ?: 10
                    val index = query["pageIndex"]?.toIntOrNull() ?: 1
                    200 to buildJsonObject {
                        put("pageIndex", index); put("pageSize", size); put("totalResults", items.size)
                        put("totalPages", maxOf(1, (items.size + size - 1) / size))
                        val page = items.drop((index - 1) * size).take(size)
                        put("itemsCount", page.size); put("items", JsonArray(page))
                    }
                }
                method == "GET" && path == "mapi/campaigns/lucky-draw" -> 200 to JsonArray(records.luckyDraws.map { draw ->
                    buildJsonObject {
                        put("name", draw.name); put("from", "2026-12-01T00:00:00Z"); put("to", "2027-01-31T00:00:00Z")
                        putJsonObject("status") { put("id", draw.status); put("name", if (draw.status == 1) "Running" else "Ended") }
                        put("termsAndConditionsUrl", "https://www.broker.example/lucky-draw/terms")
                        put("hasAvailableChancesToUse", draw.chancesToUse); put("canGenerateMoreChances", false)
                    }
                })
                else -> null
            }
        }
    }

    /** Opens a live account on [platform] in [currency]: the account type and leverage must be known, and the platform below its 5 accounts. */
    private fun open(standIn: BackendStandIn, books: MoneyRoutes.Books, request: JsonObject, platform: Int?, currency: String, walletId: String): Pair<Int, JsonElement> {
        val type = request.string("tradingAccountTypeId")
        val leverage = request.string("leverageTypeId")?.toIntOrNull()
        return synchronized(books) { when {
            platform !in MoneyRoutes.platforms -> 400 to standIn.error("invalid_platform_type", "Unknown platform $platform")
            type !in MoneyRoutes.accountTypes -> 400 to standIn.error("invalid_account_type", "Unknown account type $type")
            leverage !in MoneyRoutes.leverages -> 400 to standIn.error("invalid_leverage_type", "Unknown leverage type $leverage")
            books.accounts.count { !it.demo && it.platformId == platform } >= 5 -> 400 to standIn.error("max_trading_accounts_reached", "No more accounts on this platform")
            else -> {
                val account = MoneyRoutes.Account("ta-${ids.incrementAndGet()}", "${MoneyRoutes.platforms.getValue(platform!!)} ${MoneyRoutes.accountTypes.getValue(type!!)}", platform, currency, walletId, leverage!!, type, false, java.math.BigDecimal("0.00"))
                books.accounts += account
                200 to buildJsonObject { put("id", account.id) }
            }
        } }
    }

    /** The contest or rebate of ibcampaign.json as an entry of the client's campaigns list. */
    private fun campaign(key: String, type: Int): JsonObject {
        val campaign = campaigns.getValue(key).jsonObject
        return buildJsonObject {
            put("account", campaign.getValue("tradingAccount")); put("disqualified", false)
            put("id", campaign.getValue("id")); put("name", campaign.getValue("name"))
            put("from", "2026-01-01T00:00:00Z"); put("to", "2027-12-31T00:00:00Z")
            putJsonObject("currency") { put("id", "USD"); put("name", "US Dollar") }
            putJsonObject("status") { put("id", 1); put("name", "Enabled") }
            putJsonObject("type") { put("id", type); put("name", if (type == 2) "Contest" else "Rebate") }
            putJsonObject("calculationType") { put("id", 1); put("name", "Points") }
        }
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
}
