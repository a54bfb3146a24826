/*
 * Part of the backend stand-in (see BackendStandIn.kt): the routes of the dashboard's trading accounts that
 * MoneyRoutes doesn't answer: the accounts' master and investor passwords (change, reset by e-mail), the
 * client's campaigns list and the lucky draw. Each client's passwords, sent reset e-mails and lucky draws
 * are kept in memory; the accounts are the client's books in MoneyRoutes and the campaigns are the contest
 * and rebate of ibcampaign.json. Not the real backend.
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

    /** One client's records. */
    class Records {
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
