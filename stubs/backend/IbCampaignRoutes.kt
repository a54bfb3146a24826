/*
 * Part of the backend stand-in (see BackendStandIn.kt): the endpoints of the introducing-broker
 * programmes (IB questionnaire, referral codes, IB info with its loyalty tiers and rewards, referral links, legal
 * documents, landing pages with their promo materials, deal reports, the referred clients and the income of their deals, the IB wallets (type 10) with the
 * rewards and reserved funds of the IB's deals, the IB contests ranked by the lots of the IBs' deals), the contest
 * and rebate campaigns and the notification centre (list, mark read, delete, preferences). Every signed-in user
 * gets their own notifications, preferences and IB records, started from ibcampaign.json beside this
 * file, and the answers are worked out from the request and that state. Not the real backend.
 */
package stubs.backend

import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object IbCampaignRoutes {

    /** A deal of an IB's referred client: when it was closed, its commission and volume, and the client's account it was made on. */
    class Deal(val introducingBroker: String, val closed: Instant, val amount: Double, val volume: Double, val excluded: Boolean = false, val client: Client? = null)

    /** A referred client's trading account: its login, the client, the account's type, country and currency, when it was opened. */
    class Client(val login: String, val name: String, val accountType: String, val country: Pair<String, String>, val currency: String, val registered: Instant)

    /** What the stand-in keeps for one user. */
    class State(
        val notifications: MutableList<JsonObject>,
        @Volatile var preferences: JsonObject,
        val deletedNotifications: MutableSet<String> = ConcurrentHashMap.newKeySet(),
        val deals: MutableList<Deal> = CopyOnWriteArrayList(),
        val submittedTests: MutableList<JsonObject> = CopyOnWriteArrayList(),
        val redeemedRewards: MutableSet<String> = ConcurrentHashMap.newKeySet(),
    ) {
        /** How many preference updates were stored. */
        @Volatile var preferenceUpdates = 0
    }

    private val data: JsonObject = Json.parseToJsonElement(File("stubs/backend/ibcampaign.json").readText()).jsonObject
    private val states = ConcurrentHashMap<String, State>()
    @Volatile private var registeredOn: BackendStandIn? = null

    /** Adds these routes to the stand-in once. */
    fun register(standIn: BackendStandIn) = synchronized(this) {
        if (registeredOn !== standIn) {
            standIn.routes += { method, path, query, body, session -> session?.let { route(method, path, query, body, it) } }
            registeredOn = standIn
        }
    }

    /** The user's state in the stand-in, started from the seed data on first use. */
    fun stateOf(user: BackendStandIn.User): State = states.getOrPut(user.email) {
        State(
            notifications = CopyOnWriteArrayList(data.getValue("notifications").jsonArray.map { it.jsonObject }),
            preferences = data.getValue("preferences").jsonObject,
        )
    }

    /**
     * Makes the user an introducing broker with the given code, as the back office does once the IB
     * questionnaire is accepted, and gives the IB the deals of its clients: two this month, one last
     * year, one excluded from commission this month, and one of another IB.
     */
    fun makeIntroducingBroker(user: BackendStandIn.User, code: String) {
        val account = user.documents.getValue("mapi/account").jsonObject
        val configuration = account.getValue("companyConfiguration").jsonObject
        user.documents["mapi/account"] = JsonObject(account + mapOf(
            "introducingBroker" to buildJsonObject { put("id", "ib-$code"); put("name", code) },
            "mainIbScheme" to buildJsonObject { put("id", 0); put("name", "Standard") },
            "companyConfiguration" to JsonObject(configuration + ("hasIBRoom" to JsonPrimitive(true))),
        ))
        val now = Instant.now()
        val lastYear = LocalDate.now(ZoneOffset.UTC).withDayOfYear(1).minusDays(100).atStartOfDay().toInstant(ZoneOffset.UTC)
        val anna = Client("700101", "Anna Berger", "Standard", "DE" to "Germany", "EUR", lastYear.minus(30, ChronoUnit.DAYS))
        val luis = Client("700102", "Luis Ortega", "Pro", "ES" to "Spain", "USD", lastYear.minus(20, ChronoUnit.DAYS))
        stateOf(user).deals += listOf(
            Deal("ib-$code", now.minus(1, ChronoUnit.MINUTES), 12.5, 3.0, client = anna),
            Deal("ib-$code", now.minus(2, ChronoUnit.MINUTES), 7.5, 2.0, client = luis),
            Deal("ib-$code", lastYear, 40.0, 10.0, client = anna),
            Deal("ib-$code", now.minus(3, ChronoUnit.MINUTES), 100.0, 50.0, excluded = true, client = luis),
            Deal("ib-someone-else", now.minus(4, ChronoUnit.MINUTES), 1000.0, 500.0),
        )
    }

    private fun error(code: String, message: String) = buildJsonObject { put("code", code); put("message", message) }

    private val ok = JsonObject(emptyMap())

    private fun route(method: String, path: String, query: Map<String, String>, body: String, session: BackendStandIn.Session): Pair<Int, JsonElement>? {
        val user = session.user
        val state = stateOf(user)
        val account = user.documents.getValue("mapi/account").jsonObject
        val clientId = account.getValue("id").jsonPrimitive.content
        val ibId = (account["introducingBroker"] as? JsonObject)?.get("id")?.jsonPrimitive?.content
        val ibCode = (account["introducingBroker"] as? JsonObject)?.get("name")?.jsonPrimitive?.content
        val segments = path.split('/')
        return when {
            // Notification centre
            method == "GET" && path == "mapi/notifications" -> notifications(state, query)
            method == "PUT" && path.startsWith("mapi/notifications/mark-as-read/") ->
                markRead(state, listOf(segments.last()))
            method == "PUT" && path == "mapi/notifications/mark-all-as-read" ->
                markRead(state, Json.parseToJsonElement(body).jsonObject.getValue("notificationList").jsonArray.map { it.jsonPrimitive.content })
            method == "PUT" && path.startsWith("mapi/notifications/mark-as-deleted/") -> {
                val id = segments.last()
                if (state.notifications.none { it.id == id } || id in state.deletedNotifications) 404 to error("NotFound", "No notification $id")
                else { state.deletedNotifications += id; 200 to ok }
            }
            method == "GET" && path == "mapi/clients/preferences" ->
                if (query["clientId"] != clientId) 403 to error("Forbidden", "Not this client's preferences")
                else 200 to JsonObject(state.preferences + ("clientId" to JsonPrimitive(clientId)))
            method == "PUT" && path == "mapi/notifications/clients/preferences" -> {
                val request = Json.parseToJsonElement(body).jsonObject
                if (query["clientId"] != clientId || request["clientId"]?.jsonPrimitive?.content != clientId) {
                    403 to error("Forbidden", "Not this client's preferences")
                } else {
                    val flags = listOf("isGeneralSilent", "isPlatformRelatedSilent", "isPromotionalSilent")
                    if (flags.any { request[it] !is JsonPrimitive }) return 400 to error("Validation", "All three flags are required")
                    state.preferences = JsonObject(flags.associateWith { request.getValue(it) })
                    state.preferenceUpdates++
                    200 to ok
                }
            }

            // IB programme registration
            method == "GET" && path == "mapi/ibinfo-questions" ->
                if (query["BravenorCompanyId"] != account.getValue("bravenorCompany").jsonObject.getValue("id").jsonPrimitive.content)
                    404 to error("NotFound", "No IB questionnaire for company ${query["BravenorCompanyId"]}")
                else 200 to data.getValue("ibTest")
            method == "POST" && path == "mapi/account/tests" -> {
                val request = Json.parseToJsonElement(body).jsonObject
                // Other tests are not this file's.
                if (request["testId"]?.jsonPrimitive?.content != data.getValue("ibTest").jsonObject.getValue("id").jsonPrimitive.content) return null
                val selected = request.getValue("selectedAnswers").jsonArray.map { it.jsonPrimitive.content }
                if (data.getValue("ibRequiredAnswer").jsonPrimitive.content !in selected) {
                    return 400 to error("IbAgreementNotConfirmed", "The IB agreement must be confirmed")
                }
                state.submittedTests += request
                if (ibId == null) makeIntroducingBroker(user, "IB${clientId.uppercase()}")
                200 to ok
            }

            // IB programmes, info and links
            method == "GET" && segments.size == 4 && path.startsWith("mapi/introducing-brokers/") && segments[3] == "referral-codes" ->
                if (segments[2] != ibId) 404 to error("NotFound", "No introducing broker ${segments[2]}")
                else 200 to JsonArray(data.getValue("ibPrograms").jsonArray.map {
                    Json.parseToJsonElement(it.toString().replace("{code}", ibCode!!))
                })
            method == "GET" && path == "mapi/introducing-brokers/loyalty-tiers" -> 200 to data.getValue("loyaltyTiers")
            method == "GET" && segments.size == 3 && path.startsWith("mapi/introducing-brokers/") ->
                if (segments[2] != ibId) 404 to error("NotFound", "No introducing broker ${segments[2]}")
                else 200 to ibInfo(state, ibId)
            method == "POST" && path == "mapi/consume-loyalty-reward" -> {
                val rewardId = Json.parseToJsonElement(body).jsonObject["RewardId"]?.jsonPrimitive?.content
                val reached = ibId?.let { id -> reachedTiers(state, id).map { "reward-$id-${it.id}" } }.orEmpty()
                if (rewardId !in reached || !state.redeemedRewards.add(rewardId!!)) 400 to error("RewardNotAvailable", "No reward $rewardId to redeem")
                else 200 to ok
            }
            method == "GET" && path == "mapi/promo-materials/referral-url" -> referralUrl(query, ibCode)
            // The legal documents of the programmes asked for (IbSchemes: scheme ids), in the asked language.
            method == "GET" && path == "mapi/introducing-broker/legal-documents" -> {
                val schemes = query["IbSchemes"].orEmpty().split(',').filter { it.isNotEmpty() }
                if (ibId == null) 403 to error("Forbidden", "Not an introducing broker")
                else 200 to JsonArray(data.getValue("ibLegalDocuments").jsonArray.map { it.jsonObject }
                    .filter { it.getValue("ibScheme").jsonPrimitive.content in schemes && it.getValue("languageId").jsonPrimitive.content == query["languageId"] })
            }
            method == "GET" && segments.size == 4 && path.startsWith("mapi/landing-pages/languages/") -> {
                val category = segments[3].toIntOrNull()
                if (data.getValue("landingPages").jsonArray.none { it.jsonObject["category"]?.jsonPrimitive?.content == category?.toString() }) {
                    404 to error("NotFound", "No landing pages in category ${segments[3]}")
                } else 200 to data.getValue("promoLanguages")
            }
            method == "GET" && segments.size == 3 && path.startsWith("mapi/landing-pages/") -> landingPages(segments[2], query, account)
            // A landing page's promo materials: the sizes and types of a category, and those the search filter keeps.
            method == "GET" && segments.size == 6 && path.startsWith("mapi/landing-pages/") && segments[3] == "category" && segments[5] == "options" -> {
                val materials = promoMaterials(segments[2]).filter { it.getValue("category").jsonPrimitive.content == segments[4] }
                if (materials.isEmpty()) 404 to error("NotFound", "No promo materials of category ${segments[4]} for ${segments[2]}")
                else 200 to buildJsonObject {
                    put("sizes", JsonArray(listOf(buildJsonObject { put("id", 0); put("name", "All sizes") }) + materials.map { it.getValue("size") }.distinct()))
                    put("types", JsonArray(listOf(buildJsonObject { put("id", 1); put("name", "All") }) + materials.map { it.getValue("type") }.distinct()))
                }
            }
            method == "GET" && segments.size == 4 && path.startsWith("mapi/landing-pages/") && segments[3] == "promo-materials" -> {
                val search = query["search"].orEmpty()
                fun criterion(name: String) = Regex("$name == (\\d+)").find(search)?.groupValues?.get(1)
                val category = criterion("PromoMaterialCategoryId") ?: return 400 to error("Validation", "search must name a PromoMaterialCategoryId")
                val domain = query["domain"].orEmpty()
                if (!domain.startsWith("https://")) return 400 to error("Validation", "domain must be an https address")
                val page = data.getValue("landingPages").jsonArray.map { it.jsonObject }.firstOrNull { it.id == segments[2] }
                    ?: return 404 to error("NotFound", "No landing page ${segments[2]}")
                val kept = promoMaterials(segments[2]).filter { material ->
                    material.getValue("category").jsonPrimitive.content == category &&
                        criterion("PromoMaterialTypeId").let { it == null || material.getValue("type").jsonObject.id == it } &&
                        criterion("PromoMaterialSizeId").let { it == null || material.getValue("size").jsonObject.id == it }
                }
                val company = account.getValue("bravenorCompany").jsonObject
                200 to paged(kept, query["pageIndex"]?.toIntOrNull() ?: 1, query["pageSize"]?.toIntOrNull() ?: 100) { _, it ->
                    buildJsonObject {
                        put("id", it.id)
                        put("name", it.getValue("name"))
                        put("enabled", true)
                        put("promoMaterialSize", it.getValue("size"))
                        put("promoMaterialCategory", buildJsonObject { put("id", category.toInt()); put("name", "Banner") })
                        put("promoMaterialType", it.getValue("type"))
                        put("landingPage", landingPage(page, domain, company))
                        put("imagePath", domain.trimEnd('/') + it.getValue("image").jsonPrimitive.content)
                        put("bravenorCompany", company)
                        put("language", buildJsonObject { put("id", it.getValue("languageId")); put("name", "English") })
                    }
                }
            }
            method == "GET" && path == "mapi/deals/summary" -> dealsSummary(state, query["Search"].orEmpty(), ibId)

            // IB wallets (wallet type 10, kept with the client's wallets) and what the IB's deals earn in them
            method == "GET" && path == "mapi/wallets/types/10/currencies/available" -> 200 to JsonArray(
                WalletSettingsRoutes.walletCurrencies.filterKeys { it !in ibWallets(user).map { w -> w.currencyId() } }
                    .map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } })
            method == "POST" && path == "mapi/wallets" -> openIbWallet(user, Json.parseToJsonElement(body).jsonObject, ibId)
            method == "GET" && segments.size == 4 && segments[1] == "wallets" && segments[3] in setOf("allTimeReward", "pendingReward") -> {
                if (ibWallets(user).none { it.id == segments[2] }) return 404 to error("NotFound", "No IB wallet ${segments[2]}")
                val monthStart = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC)
                // Commission is paid out monthly: what this month's deals earned is still pending.
                val earned = state.deals.filter { it.introducingBroker == ibId && !it.excluded && (segments[3] == "allTimeReward" || it.closed >= monthStart) }
                200 to buildJsonObject { put("amount", earned.sumOf { it.amount.toBigDecimal() }.toPlainString()) }
            }
            // Commission of deals excluded from the reports is held back: the IB's incoming reserved funds.
            method == "GET" && segments.size == 4 && path.startsWith("mapi/introducing-brokers/") && segments[3] == "incomingReserved" ->
                if (segments[2] != ibId) 404 to error("NotFound", "No introducing broker ${segments[2]}")
                else 200 to buildJsonObject { put("amount", state.deals.filter { it.introducingBroker == ibId && it.excluded }.sumOf { it.amount.toBigDecimal() }.toPlainString()) }

            // IB contests, open to introducing brokers this month: an IB's points are the lots of its clients' deals that count.
            method == "GET" && path == "mapi/ib-campaigns/list" -> {
                val contests = if (ibId == null) emptyList() else data.getValue("ibContests").jsonArray.map { it.jsonObject }
                val monthStart = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1)
                200 to paged(contests, query["PageIndex"]?.toIntOrNull() ?: 1, query["PageSize"]?.toIntOrNull() ?: 10) { _, it ->
                    JsonObject(it + mapOf(
                        "from" to JsonPrimitive(monthStart.atStartOfDay().toInstant(ZoneOffset.UTC).toString()),
                        "to" to JsonPrimitive(monthStart.plusMonths(1).atStartOfDay().toInstant(ZoneOffset.UTC).toString()),
                        "status" to buildJsonObject { put("id", "1"); put("name", "Enabled") },
                    ))
                }
            }
            method == "GET" && segments.size == 4 && path.startsWith("mapi/ib-campaigns/") && segments[3] == "results" -> {
                val contest = data.getValue("ibContests").jsonArray.map { it.jsonObject }.firstOrNull { it.id == segments[2] }
                if (ibId == null || contest == null) return 404 to error("NotFound", "No IB contest ${segments[2]}")
                // A contest open to some IB schemes only: an IB of another scheme is not in it.
                val scheme = (account["mainIbScheme"] as? JsonObject)?.get("id")?.jsonPrimitive?.content
                if (contest["ibSchemes"]?.jsonArray?.none { it.jsonPrimitive.content == scheme } == true)
                    return 400 to error("IbNotInCampaign", "Your IB account is not in the campaign ${contest.getValue("name").jsonPrimitive.content}")
                val monthStart = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC)
                val ranked = state.deals.filter { !it.excluded && it.closed >= monthStart }.groupBy { it.introducingBroker }
                    .map { (ib, deals) -> Triple(ib.removePrefix("ib-"), deals.size, deals.sumOf { it.volume }) }
                    .sortedByDescending { it.third }
                200 to buildJsonObject {
                    put("totalResults", ranked.size)
                    put("items", JsonArray(ranked.take(query["PageSize"]?.toIntOrNull() ?: ranked.size).mapIndexed { i, (code, clients, points) ->
                        buildJsonObject { put("ranking", i + 1); put("ibCode", code); put("numberOfClients", "$clients"); put("points", "%.2f".format(java.util.Locale.ROOT, points)) }
                    }))
                }
            }

            // Contest campaigns
            method == "GET" && segments.size >= 5 && segments[1] == "trading-accounts" && segments[3] == "client-contest-campaigns" ->
                contest(segments, query)
            // Rebate campaigns
            method == "GET" && segments.size >= 5 && segments[1] == "trading-accounts" && segments[3] == "client-rebate-campaigns" ->
                rebate(segments, query)
            // The IB's referred clients with the commission and volume of their deals that count.
            method == "GET" && segments.size == 4 && path.startsWith("mapi/deals/summary/") ->
                if (segments[3] != ibId) 403 to error("Forbidden", "Not this client's introducing broker")
                else 200 to JsonArray(state.deals.filter { it.introducingBroker == ibId && !it.excluded && it.client != null }.groupBy { it.client!! }.map { (client, deals) ->
                    buildJsonObject {
                        put("login", client.login); put("clientName", client.name); put("accountType", client.accountType)
                        put("registrationDate", client.registered.toString()); put("country", client.country.second)
                        put("amount", deals.sumOf { it.amount.toBigDecimal() }.toPlainString()); put("volume", deals.sumOf { it.volume.toBigDecimal() }.toPlainString())
                        put("currency", client.currency)
                    }
                })
            // The IB's income: its clients' deals, newest first, kept by the search filter's accounts, countries and dates, a page at a time.
            method == "GET" && path == "mapi/deals" -> incomes(state, query, ibId)
            else -> null
        }
    }

    private val JsonObject.id get() = getValue("id").jsonPrimitive.content

    /** The lots of the IB's clients that count for the loyalty programme: those of its deals not excluded. */
    private fun loyaltyLots(state: State, ibId: String) = state.deals.filter { it.introducingBroker == ibId && !it.excluded }.sumOf { it.volume }

    /** The loyalty tiers the IB's lots have reached, the highest first. */
    private fun reachedTiers(state: State, ibId: String) = data.getValue("loyaltyTiers").jsonArray.map { it.jsonObject }
        .filter { it.getValue("minLots").jsonPrimitive.content.toDouble() <= loyaltyLots(state, ibId) }
        .sortedByDescending { it.getValue("minLots").jsonPrimitive.content.toDouble() }

    /** The IB's info: its loyalty lots, its tiers with their rewards (approved once reached, until redeemed) and the next tier. */
    private fun ibInfo(state: State, ibId: String): JsonObject {
        val lots = loyaltyLots(state, ibId)
        val reached = reachedTiers(state, ibId)
        val next = data.getValue("loyaltyTiers").jsonArray.map { it.jsonObject }.firstOrNull { it.getValue("minLots").jsonPrimitive.content.toDouble() > lots }
        val tiers = reached.map { tier ->
            val rewardId = "reward-$ibId-${tier.id}"
            JsonObject(tier - "imageUri" + ("ibReward" to buildJsonObject {
                put("id", rewardId); put("tierId", tier.getValue("id"))
                put("loyaltyBonusStatus", buildJsonObject { put("id", if (rewardId in state.redeemedRewards) 3 else 2) })
                put("transactionId", JsonNull)
            }))
        }
        return buildJsonObject {
            put("id", ibId)
            put("loyaltyProgramEnabled", true)
            put("loyaltyProgramEligible", true)
            put("loyaltyDetails", buildJsonObject {
                put("loyaltyLots", lots)
                put("loyaltyLotsToNextTier", next?.let { it.getValue("minLots").jsonPrimitive.content.toDouble() - lots } ?: 0.0)
                put("currentTier", tiers.firstOrNull() ?: JsonNull)
                put("nextTier", next?.let { JsonObject(it - "imageUri") } ?: JsonNull)
                put("loyaltyRewards", JsonArray(tiers.map { it.getValue("ibReward") }))
                put("tiers", JsonArray(tiers))
            })
        }
    }
    private fun JsonObject.currencyId() = getValue("currency").jsonObject.id

    /** The user's IB wallets (type 10) among the wallets the stand-in keeps for the user. */
    private fun ibWallets(user: BackendStandIn.User) = with(WalletSettingsRoutes) { user.wallets() }
        .filter { it.getValue("walletType").jsonObject.id == "10" }

    /** Opens an IB wallet in the requested currency; only an IB may, and one wallet a currency. */
    private fun openIbWallet(user: BackendStandIn.User, request: JsonObject, ibId: String?): Pair<Int, JsonElement>? {
        if (request["walletTypeId"]?.jsonPrimitive?.content != "10") return null
        val currency = request["currencyCode"]?.jsonPrimitive?.content.orEmpty()
        if (ibId == null) return 403 to error("Forbidden", "Only an introducing broker has IB wallets")
        if (currency !in WalletSettingsRoutes.walletCurrencies) return 400 to error("Validation", "Unknown currency $currency")
        if (ibWallets(user).any { it.currencyId() == currency }) return 400 to error("Validation", "There is an IB wallet in $currency already")
        with(WalletSettingsRoutes) { user.openWallet("ibw-${currency.lowercase()}-${user.wallets().size}", currency, "0.00", walletType = 10) }
        return 200 to ok
    }

    private fun notifications(state: State, query: Map<String, String>): Pair<Int, JsonElement> {
        val pageIndex = query["pageIndex"]?.toIntOrNull() ?: return 400 to error("Validation", "pageIndex is required")
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: return 400 to error("Validation", "pageSize must be positive")
        // The dashboards' carousels ask for page 0, which is answered as the first page.
        if (pageIndex < 0) return 400 to error("Validation", "pageIndex starts at 1")
        val search = query["search"].orEmpty()
        val product = Regex("BravenorProduct == (\\d+)").find(search)?.groupValues?.get(1)
        val types = Regex("NotificationType == (\\d+)").findAll(search).map { it.groupValues[1] }.toSet()
        val items = state.notifications
            .filter { it.id !in state.deletedNotifications }
            .filter { query["showOnlyUnread"] != "true" || !it.getValue("isRead").jsonPrimitive.boolean }
            .filter { product == null || (it["bravenorProduct"] as? JsonObject)?.id == product }
            .filter { types.isEmpty() || it.getValue("notificationType").jsonObject.id in types }
            .sortedWith(compareByDescending<JsonObject> { it.getValue("isPinned").jsonPrimitive.boolean }
                .thenByDescending { it.getValue("startDateTime").jsonPrimitive.content })
        return 200 to paged(items, maxOf(pageIndex, 1), pageSize) { _, it -> it }
    }

    /** The backend's page envelope around page [pageIndex] of [all] (pages count from 1). */
    private fun <T> paged(all: List<T>, pageIndex: Int, pageSize: Int, item: (Int, T) -> JsonElement): JsonObject {
        val page = all.withIndex().drop((pageIndex - 1) * pageSize).take(pageSize)
        return buildJsonObject {
            put("pageIndex", pageIndex)
            put("pageSize", pageSize)
            put("totalPages", (all.size + pageSize - 1) / pageSize)
            put("totalResults", all.size)
            put("itemsCount", page.size)
            put("items", JsonArray(page.map { (i, it) -> item(i, it) }))
        }
    }

    private fun markRead(state: State, ids: List<String>): Pair<Int, JsonElement> {
        // A notification the client deleted is passed over (the app may still list it); one the backend never had is refused.
        val unknown = ids.filter { id -> state.notifications.none { it.id == id } }
        if (unknown.isNotEmpty()) return 404 to error("NotFound", "No notification ${unknown.joinToString()}")
        state.notifications.replaceAll { if (it.id in ids) JsonObject(it + ("isRead" to JsonPrimitive(true))) else it }
        return 200 to ok
    }

    private fun referralUrl(query: Map<String, String>, ibCode: String?): Pair<Int, JsonElement> {
        val code = query["introducingBrokerCode"].orEmpty()
        val programmes = ibCode?.let { own -> data.getValue("ibPrograms").jsonArray.map { it.jsonObject.getValue("code").jsonPrimitive.content.replace("{code}", own) } }
        if (programmes == null || code !in programmes) return 400 to error("InvalidIntroducingBrokerCode", "Not this client's IB code: $code")
        val domain = query["domain"].orEmpty().trimEnd('/')
        if (!domain.startsWith("https://")) return 400 to error("Validation", "domain must be an https address")
        val landingPage = query["landingPageId"].orEmpty()
        val url = "$domain/${query["languageId"].orEmpty()}/register?ib=$code" + if (landingPage.isNotEmpty()) "&lp=$landingPage" else ""
        return 200 to buildJsonObject {
            put("url", url)
            put("shortUrl", if (query["generateShortenUrl"] == "true") "https://brv.example/${Integer.toHexString(url.hashCode())}" else null)
        }
    }

    private fun landingPages(category: String, query: Map<String, String>, account: JsonObject): Pair<Int, JsonElement> {
        val language = Regex("LanguageId == (\\w+)").find(query["search"].orEmpty())?.groupValues?.get(1)
            ?: return 400 to error("Validation", "search must name a LanguageId")
        val domain = query["domain"].orEmpty()
        if (!domain.startsWith("https://")) return 400 to error("Validation", "domain must be an https address")
        val pageIndex = query["pageIndex"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return 400 to error("Validation", "pageIndex starts at 1")
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: return 400 to error("Validation", "pageSize must be positive")
        val company = account.getValue("bravenorCompany").jsonObject
        val pages = data.getValue("landingPages").jsonArray.map { it.jsonObject }
            .filter { it.getValue("category").jsonPrimitive.content == category && it.getValue("languageId").jsonPrimitive.content == language }
        return 200 to paged(pages, pageIndex, pageSize) { _, it -> landingPage(it, domain, company) }
    }

    private fun landingPage(page: JsonObject, domain: String, company: JsonObject) = buildJsonObject {
        put("id", page.id)
        put("name", page.getValue("name"))
        put("promoMaterialBaseUrl", buildJsonObject { put("id", 1); put("name", domain) })
        // The page's path under promoMaterialBaseUrl: the app joins the two.
        put("url", page.getValue("url"))
        put("enabled", true)
        put("imagePath", "")
        put("bravenorCompany", company)
        put("order", page.getValue("order"))
    }

    private fun promoMaterials(landingPage: String) = data.getValue("promoMaterials").jsonArray.map { it.jsonObject }
        .filter { it.getValue("landingPage").jsonPrimitive.content == landingPage }

    /** Sums the IB's deals that the search filter "(DateFrom > d) AND (DateTo < d) AND (IntroducingBroker == id) AND ..." keeps. */
    private fun dealsSummary(state: State, search: String, ibId: String?): Pair<Int, JsonElement> {
        val from = Regex("DateFrom > (\\d{4}-\\d{2}-\\d{2})").find(search)?.groupValues?.get(1)
        val to = Regex("DateTo < (\\d{4}-\\d{2}-\\d{2})").find(search)?.groupValues?.get(1)
        val broker = Regex("IntroducingBroker == ([^) ]+)").find(search)?.groupValues?.get(1)
        if (from == null || to == null || broker == null) return 400 to error("Validation", "Search needs DateFrom, DateTo and IntroducingBroker")
        if (broker != ibId) return 403 to error("Forbidden", "Not this client's introducing broker")
        val start = LocalDate.parse(from).atStartOfDay().toInstant(ZoneOffset.UTC)
        val end = LocalDate.parse(to).atStartOfDay().toInstant(ZoneOffset.UTC)
        val keepExcluded = !search.contains("Excluded isempty 1")
        val deals = state.deals.filter { it.introducingBroker == broker && it.closed > start && it.closed < end && (keepExcluded || !it.excluded) }
        return 200 to buildJsonObject {
            put("amount", deals.sumOf { it.amount.toBigDecimal() }.toPlainString())
            put("volume", deals.sumOf { it.volume.toBigDecimal() }.toPlainString())
        }
    }

    /** Deals of [ibId]'s clients that "(TradingAccountName == a OR ...) AND (Country == c OR ...) AND (DateFrom >= d) AND (DateTo <= d)" keeps. */
    private fun incomes(state: State, query: Map<String, String>, ibId: String?): Pair<Int, JsonElement> {
        val search = query["Search"].orEmpty()
        fun values(field: String) = Regex("$field (?:>=|<=|==) ([^) ]+)").findAll(search).map { it.groupValues[1] }.toList()
        val accounts = values("TradingAccountName")
        val countries = values("Country")
        val from = values("DateFrom").firstOrNull()?.let { LocalDate.parse(it).atStartOfDay().toInstant(ZoneOffset.UTC) }
        val to = values("DateTo").firstOrNull()?.let { LocalDate.parse(it).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC) }
        val deals = state.deals.filter { deal ->
            val client = deal.client ?: return@filter false
            deal.introducingBroker == ibId && !deal.excluded && (accounts.isEmpty() || client.login in accounts) && (countries.isEmpty() || client.country.first in countries) &&
                (from == null || deal.closed >= from) && (to == null || deal.closed < to)
        }.sortedByDescending { it.closed }
        fun idName(id: String, name: String) = buildJsonObject { put("id", id); put("name", name) }
        return 200 to paged(deals, query["PageIndex"]?.toIntOrNull() ?: 1, query["PageSize"]?.toIntOrNull() ?: 10) { _, deal ->
            val client = deal.client!!
            buildJsonObject {
                put("tradingAccount", idName(client.login, client.login))
                put("client", buildJsonObject { put("id", client.login); put("name", client.name); put("country", idName(client.country.first, client.country.second)) })
                put("tradedAt", deal.closed.toString()); put("volume", deal.volume.toBigDecimal().toPlainString()); put("amount", deal.amount.toBigDecimal().toPlainString())
                put("tradingAccountType", idName(client.accountType, client.accountType)); put("currency", idName(client.currency, client.currency))
                put("instrument", idName("EURUSD", "EURUSD"))
            }
        }
    }

    private fun contest(segments: List<String>, query: Map<String, String>): Pair<Int, JsonElement> {
        val contest = data.getValue("contest").jsonObject
        val account = segments[2]
        if (segments[4] != contest.id || account != contest.getValue("tradingAccount").jsonPrimitive.content) {
            return 404 to error("NotFound", "Trading account $account is not in campaign ${segments[4]}")
        }
        val disqualified = contest.getValue("disqualified").jsonArray.map { it.jsonPrimitive.content }.toSet()
        val entrants = contest.getValue("entrants").jsonArray.map { it.jsonPrimitive.content }
        // Points fall with the entrant's place in the list; the disqualified rank last.
        val ranked = entrants.mapIndexed { i, name -> name to (entrants.size - i) * 10.0 }
            .sortedWith(compareBy<Pair<String, Double>> { it.first in disqualified }.thenByDescending { it.second })
        if (segments.size == 5) {
            return 200 to buildJsonObject {
                put("id", contest.id)
                put("name", contest.getValue("name").jsonPrimitive.content)
                put("type", buildJsonObject { put("id", 2); put("name", "Contest") })
                put("calculationType", buildJsonObject { put("id", 1); put("name", "Points") })
                put("ranking", 1)
                put("tradingAccount", buildJsonObject {
                    put("id", account); put("name", account); put("currencyId", "USD")
                    put("platformType", buildJsonObject { put("id", 1); put("name", "MT5") })
                })
                put("disqualified", false)
                put("points", ranked.first().second)
            }
        }
        if (segments.size != 6 || segments[5] != "results") return 404 to error("NotFound", segments.joinToString("/"))
        val pageIndex = query["pageIndex"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return 400 to error("Validation", "pageIndex starts at 1")
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: return 400 to error("Validation", "pageSize must be positive")
        if (query["sort"] != "Rank ASC") return 400 to error("Validation", "Unknown sort ${query["sort"]}")
        return 200 to paged(ranked, pageIndex, pageSize) { i, entrant ->
            buildJsonObject {
                put("ranking", i + 1); put("name", entrant.first); put("points", entrant.second)
                put("disqualified", entrant.first in disqualified)
            }
        }
    }
    private fun rebate(segments: List<String>, query: Map<String, String>): Pair<Int, JsonElement> {
        val rebate = data.getValue("rebate").jsonObject
        val account = segments[2]
        if (segments[4] != rebate.id || account != rebate.getValue("tradingAccount").jsonPrimitive.content) {
            return 404 to error("NotFound", "Trading account $account is not in campaign ${segments[4]}")
        }
        val currency = rebate.getValue("currency").jsonPrimitive.content
        val rounds = rebate.getValue("rounds").jsonArray.map { it.jsonObject }
        if (segments.size == 5) {
            return 200 to buildJsonObject {
                put("id", rebate.id)
                put("name", rebate.getValue("name").jsonPrimitive.content)
                put("type", buildJsonObject { put("id", 1); put("name", "Rebate") })
                put("totalRebate", rounds.sumOf { it.getValue("rebate").jsonPrimitive.content.toBigDecimal() }.toPlainString())
                put("tradingAccount", buildJsonObject {
                    put("id", account); put("name", account); put("currencyId", currency)
                    put("platformType", buildJsonObject { put("id", 1); put("name", "MT5") })
                })
            }
        }
        if (segments.size != 6 || segments[5] != "results") return 404 to error("NotFound", segments.joinToString("/"))
        val pageIndex = query["pageIndex"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return 400 to error("Validation", "pageIndex starts at 1")
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: return 400 to error("Validation", "pageSize must be positive")
        if (query["sort"] != "CampaignRebatePeriod.From DESC") return 400 to error("Validation", "Unknown sort ${query["sort"]}")
        return 200 to paged(rounds.sortedByDescending { it.getValue("round").jsonPrimitive.content }, pageIndex, pageSize) { _, round ->
            JsonObject(round + ("currency" to buildJsonObject { put("id", currency); put("name", currency) }))
        }
    }
}
