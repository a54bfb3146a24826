/*
 * Part of the backend stand-in (see BackendStandIn.kt), not the real backend: the exchange rates and transfer
 * minimums of the transfer job, the Search expression of the transaction history (which MoneyRoutes filters the
 * client's transactions by), and the settings/profile jobs (app.remote.MobileApi / MapiApi): "store/taxForms" holds
 * the submitted W-8BEN answers (newest first, each with the time it was taken), "store/taxFormRetake" whether the
 * backend lets the client take the form again (true; false when unset); "store/phoneVerifications" the SMS codes
 * sent to verify a number. A client's wallets, accounts and transactions are MoneyRoutes' books.
 */
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object WalletSettingsRoutes {

    /** Currencies a client can hold a wallet in: MoneyRoutes' one list. */
    val walletCurrencies = MoneyRoutes.currencyNames

    /** Mid rates against USD; a rate between two currencies is worked out from these. */
    private val usdRates = mapOf("USD" to BigDecimal("1"), "EUR" to BigDecimal("1.0850"), "GBP" to BigDecimal("1.2700"))

    /** Transfers and withdrawals below this amount (in the wallet's currency) are refused, as GET mapi/transactions/min-limits says. */
    val minTransferAmount = BigDecimal("10")

    private val installed: MutableSet<BackendStandIn> = Collections.newSetFromMap(IdentityHashMap())

    /** Registers these routes on the stand-in, once. */
    fun install(standIn: BackendStandIn) {
        synchronized(installed) {
            if (!installed.add(standIn)) return
            standIn.routes.add(0) { method, path, query, body, session -> session?.let { route(standIn, method, path, query, body, it.user) } }
        }
    }

    // ---- the user's records -------------------------------------------------------------------

    /** The user's wallets as GET mapi/wallets answers them (MoneyRoutes' books; IbCampaignRoutes reads the IB wallets among them). */
    fun BackendStandIn.User.wallets(): List<JsonObject> = MoneyRoutes.walletsOf(this)

    /** Opens a wallet in the user's books (IbCampaignRoutes opens an IB wallet with it). */
    fun BackendStandIn.User.openWallet(id: String, currencyId: String, balance: String, walletType: Int = 1) =
        with(MoneyRoutes) { this@openWallet.openWallet(id, currencyId, balance, walletType) }

    private fun BackendStandIn.User.account(): JsonObject = documents.getValue("mapi/account").jsonObject
    private fun BackendStandIn.User.clientId(): String = account().getValue("id").jsonPrimitive.content

    fun BackendStandIn.User.phoneNumbers(): List<JsonObject> = account()["phoneNumbers"]?.jsonArray?.map { it.jsonObject }.orEmpty()

    private fun currency(id: String, name: String = walletCurrencies[id] ?: id) = buildJsonObject { put("id", id); put("name", name) }
    private fun idName(id: Any, name: String) = buildJsonObject {
        when (id) { is Int -> put("id", id); else -> put("id", id.toString()) }
        put("name", name)
    }
    private fun JsonObject.with(vararg fields: Pair<String, JsonElement>) = JsonObject(this + fields)
    private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content
    private fun JsonObject.idOf(key: String) = getValue(key).jsonObject.string("id")
    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_EVEN).toPlainString()

    /** The rate that turns one unit of [base] into [quote], or null for a currency it doesn't quote. */
    fun rate(base: String, quote: String): BigDecimal? {
        val baseUsd = usdRates[base] ?: return null
        val quoteUsd = usdRates[quote] ?: return null
        return baseUsd.divide(quoteUsd, 6, RoundingMode.HALF_EVEN).stripTrailingZeros()
    }

    private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

    private fun BackendStandIn.error(status: Int, code: String, message: String) = status to error(code, message)

    // ---- the history's Search expression --------------------------------------------------------

    /**
     * The app's filter (app.remote.buildFilterQuery): groups joined with AND, the clauses of a group
     * with OR, each clause `Field op value`. A transaction matches when every group has a clause it meets.
     */
    fun matches(search: String, transaction: JsonObject): Boolean {
        if (search.isBlank()) return true
        val groups = search.replace("(", "").replace(")", "").split(" AND ").map { it.split(" OR ") }
        return groups.all { group -> group.any { clause(it.trim(), transaction) } }
    }

    private fun clause(text: String, transaction: JsonObject): Boolean {
        val match = Regex("""(\w+)\s+(==|>=|<=)\s+(.+)""").matchEntire(text) ?: throw IllegalArgumentException("Bad filter clause: $text")
        val (field, op, value) = match.destructured
        val walletLegs = transaction.getValue("walletTransactions").jsonArray.map { it.jsonObject }
        val tradingLegs = transaction.getValue("tradingAccountTransactions").jsonArray.map { it.jsonObject }
        fun compare(actual: Comparable<Any>?, expected: Any) = actual != null && when (op) {
            "==" -> actual.compareTo(expected) == 0
            ">=" -> actual >= expected
            else -> actual <= expected
        }
        @Suppress("UNCHECKED_CAST")
        fun test(actual: Comparable<*>?, expected: Any) = compare(actual as Comparable<Any>?, expected)
        return when (field) {
            "WalletId" -> walletLegs.any { test(it.getValue("wallet").jsonObject.string("id"), value) }
            "TaId" -> tradingLegs.any { test(it.getValue("tradingAccount").jsonObject.string("id"), value) }
            "ClientWalletType" -> walletLegs.any {
                val wallet = it.getValue("wallet").jsonObject
                test("${wallet.idOf("client")}__${wallet.idOf("walletType")}", value)
            }
            "TransactionStateId" -> test(transaction.idOf("state"), value)
            "TransactionTypeId" -> test(transaction.idOf("type"), value)
            "ReferenceId" -> test(transaction.string("referenceId"), value)
            "DateTimeCreated" -> test(transaction.string("createdDate").take(10), value)
            "Amount" -> (walletLegs.map { it.string("amount") } + tradingLegs.map { it.string("amount") })
                .any { test(BigDecimal(it), BigDecimal(value)) }
            "TradingAccountPlatformTypeId" -> tradingLegs.any {
                test(it.getValue("tradingAccount").jsonObject["platformType"]?.jsonObject?.string("id"), value)
            }
            else -> throw IllegalArgumentException("Unknown filter field: $field")
        }
    }

    // ---- W-8BEN -------------------------------------------------------------------------------

    /** The W-8BEN questions' widget names, in the form's order (one section each as the form has them). */
    private val taxFormSections = linkedMapOf(
        "owner" to listOf("name_of_individual", "country_of_citizenship", "birthdate"),
        "residence" to listOf("residence_country", "residence_city", "residence_county", "residence_street", "residence_postal_code"),
        "mailing" to listOf("mailing_same_as_residence", "mailing_country", "mailing_city", "mailing_county", "mailing_street", "mailing_postal_code"),
        "tax" to listOf("tax_country_id", "tax_country_tin", "us_tin", "us_tin_type"),
        "certification" to listOf(
            "certify_country_id", "certify_no_us_tax_benefits", "name_of_signer", "certification_date",
            "certification_signature", "certify_capacity_to_sign",
        ),
    )
    private val usTinTypes = listOf("N/A", "SSN", "ITIN")
    const val TAX_FORM_TEST_ID = "w8ben-1"
    private val requiredTaxAnswers = listOf("name_of_individual", "country_of_citizenship", "residence_country", "name_of_signer", "certification_signature")

    private fun taxFormTest() = buildJsonObject {
        put("id", TAX_FORM_TEST_ID)
        put("category", "TaxForm")
        put("version", 1)
        put("sections", buildJsonArray {
            taxFormSections.entries.forEachIndexed { sectionIndex, (section, widgets) ->
                add(buildJsonObject {
                    put("id", section); put("code", section); put("name", section); put("order", sectionIndex)
                    put("questions", buildJsonArray {
                        widgets.forEachIndexed { index, widget ->
                            add(buildJsonObject {
                                put("id", "q-$widget"); put("name", widget); put("code", JsonNull); put("order", index)
                                put("answers", buildJsonArray {
                                    if (widget == "us_tin_type") usTinTypes.forEachIndexed { i, type ->
                                        add(buildJsonObject { put("id", "a-$type"); put("order", i); put("code", JsonNull); put("key", type); put("name", type) })
                                    }
                                })
                                put("widget", buildJsonObject {
                                    put("name", widget); put("type", "text"); put("tooltip", JsonNull); put("options", JsonNull); put("errorMessage", JsonNull)
                                })
                            })
                        }
                    })
                })
            }
        })
    }

    private fun BackendStandIn.submitTest(user: BackendStandIn.User, request: JsonObject): Pair<Int, JsonElement> {
        val answers = request["freeAnswers"]?.jsonArray?.associate {
            it.jsonObject.string("testQuestionId").removePrefix("q-") to it.jsonObject.string("answer")
        }.orEmpty()
        val unknown = answers.keys.filter { key -> taxFormSections.values.none { key in it } }
        if (unknown.isNotEmpty()) return error(400, "unknown_question", "Unknown questions: $unknown")
        val missing = requiredTaxAnswers.filter { answers[it].isNullOrBlank() }
        if (missing.isNotEmpty()) return error(400, "answers_missing", "Required answers are missing: $missing")
        val taken = JsonObject(request + ("dateTaken" to JsonPrimitive(Instant.now().toString())))
        user.documents["store/taxForms"] = JsonArray(listOf(taken) + (user.documents["store/taxForms"]?.jsonArray.orEmpty()))
        return 200 to JsonObject(emptyMap())
    }

    /** The client's W-8BEN submissions (GET mapi/account/tax-form-history): when each was taken; the newest stands, the earlier ones it replaced have expired. */
    private fun taxFormHistory(user: BackendStandIn.User): Pair<Int, JsonElement> =
        200 to JsonArray(user.documents["store/taxForms"]?.jsonArray.orEmpty().mapIndexed { index, form ->
            buildJsonObject {
                put("dateTaken", form.jsonObject.string("dateTaken"))
                put("testStatus", buildJsonObject { if (index == 0) { put("id", 1); put("name", "Submitted") } else { put("id", 4); put("name", "Expired") } })
            }
        })

    /** The saved W-8BEN answers (the newest submission) and whether a retake is allowed, or 404 when none was submitted. */
    private fun BackendStandIn.savedTaxForm(user: BackendStandIn.User): Pair<Int, JsonElement> {
        val latest = user.documents["store/taxForms"]?.jsonArray?.firstOrNull()?.jsonObject
            ?: return error(404, "NotFound", "No W-8BEN form was submitted")
        val answers = latest.getValue("freeAnswers").jsonArray.map { it.jsonObject } +
            latest.getValue("selectedAnswers").jsonArray.map { id ->
                buildJsonObject { put("testQuestionId", "q-us_tin_type"); put("answer", id.jsonPrimitive.content.removePrefix("a-")) }
            }
        return 200 to buildJsonObject {
            put("allowRetake", user.documents["store/taxFormRetake"] == JsonPrimitive(true))
            put("sections", buildJsonArray {
                add(buildJsonObject {
                    put("answers", JsonArray(answers.map {
                        buildJsonObject {
                            put("question", buildJsonObject { put("name", it.string("testQuestionId").removePrefix("q-")) })
                            put("answer", buildJsonObject { put("value", it.string("answer")) })
                        }
                    }))
                })
            })
        }
    }

    /** Fills the client's home address (the profile the W-8BEN form starts from). */
    fun BackendStandIn.User.giveAddress(street: String, city: String, state: String, postalCode: String) {
        val addresses = account().getValue("addresses").jsonArray.map {
            it.jsonObject.with("street" to JsonPrimitive(street), "city" to JsonPrimitive(city), "state" to JsonPrimitive(state), "postalCode" to JsonPrimitive(postalCode))
        }
        documents["mapi/account"] = account().with("addresses" to JsonArray(addresses))
    }

    // ---- phone numbers ------------------------------------------------------------------------

    /** Numbers whose national part starts with one of these are mobiles; others landlines. */
    private val mobilePrefixes = mapOf("357" to listOf("9"), "44" to listOf("7"), "49" to listOf("15", "16", "17"))

    private fun BackendStandIn.lookup(number: String): Pair<Int, JsonElement> {
        val digits = number.removePrefix("+")
        // Only the country codes 357, 44 and 49 are known here, so a number under any other code,
        // such as +1 or +33, is refused as invalid even though E.164 numbering gives those
        // countries real numbers. A number's mobile or landline type is judged from its first
        // national digits alone.
        val countryCode = mobilePrefixes.keys.sortedByDescending { it.length }.firstOrNull { digits.startsWith(it) }
        val national = countryCode?.let { digits.removePrefix(it) }
        if (countryCode == null || national == null || !national.all { it.isDigit() } || national.length !in 6..11) {
            return error(400, "invalid_number", "$number is not a valid phone number")
        }
        val country = mapOf("357" to ("CY" to "Cyprus"), "44" to ("GB" to "United Kingdom"), "49" to ("DE" to "Germany")).getValue(countryCode)
        return 200 to buildJsonObject {
            put("numberType", if (mobilePrefixes.getValue(countryCode).any { national.startsWith(it) }) "mobile" else "landline")
            put("nationalFormat", national)
            put("phoneNumber", "+$digits")
            put("country", idName(country.first, country.second))
        }
    }

    private fun BackendStandIn.addPhone(user: BackendStandIn.User, request: JsonObject): Pair<Int, JsonElement> {
        val number = request["number"]?.jsonPrimitive?.content.orEmpty()
        val countryCode = request["countryCode"]?.jsonPrimitive?.content?.removePrefix("+")
        val (status, found) = lookup("+${countryCode.orEmpty()}$number")
        if (status != 200) return status to found
        if (user.phoneNumbers().any { it.string("number") == number && it["countryCode"]?.jsonPrimitive?.content?.removePrefix("+") == countryCode }) {
            return error(400, "duplicate_phone_number", "The number is already on the account")
        }
        val isPrimary = request["isPrimary"]?.jsonPrimitive?.content == "true" || user.phoneNumbers().isEmpty()
        val shouldVerify = found.jsonObject.string("numberType") == "mobile"
        val phone = buildJsonObject {
            put("id", UUID.randomUUID().toString()); put("countryCode", countryCode); put("number", number)
            put("isPrimary", isPrimary); put("isVerified", false); put("shouldVerify", shouldVerify)
        }
        val phones = user.phoneNumbers().map { if (isPrimary) it.with("isPrimary" to JsonPrimitive(false)) else it } + phone
        user.documents["mapi/account"] = user.account().with("phoneNumbers" to JsonArray(phones))
        return 200 to phone.with(
            "type" to JsonPrimitive(found.jsonObject.string("numberType")),
            "createdDate" to JsonPrimitive(now()),
        )
    }

    private fun BackendStandIn.User.setPhones(phones: List<JsonObject>) {
        documents["mapi/account"] = account().with("phoneNumbers" to JsonArray(phones))
    }

    /** The SMS codes sent to the client's numbers, by verification id: the number's id and the code. */
    fun BackendStandIn.User.phoneVerifications(): Map<String, JsonObject> =
        documents["store/phoneVerifications"]?.jsonObject?.mapValues { it.value.jsonObject }.orEmpty()

    /** PUT phone-numbers/{id} makes the number primary; DELETE removes it (never the primary one); the verifications send and check an SMS code. */
    private fun BackendStandIn.phoneNumber(user: BackendStandIn.User, method: String, p: List<String>, request: JsonObject): Pair<Int, JsonElement>? {
        val phone = user.phoneNumbers().firstOrNull { it.string("id") == p[3] } ?: return error(404, "phone_number_not_found", "No phone number ${p[3]}")
        val verifications = user.phoneVerifications()
        return when {
            method == "PUT" && p.size == 4 -> {
                user.setPhones(user.phoneNumbers().map { it.with("isPrimary" to JsonPrimitive(it.string("id") == p[3])) })
                200 to JsonObject(emptyMap())
            }
            method == "DELETE" && p.size == 4 -> {
                if (phone.string("isPrimary") == "true") return error(400, "primary_phone_number", "The primary number cannot be deleted")
                user.setPhones(user.phoneNumbers() - phone)
                200 to JsonObject(emptyMap())
            }
            method == "POST" && p.size == 5 && p[4] == "verifications" -> {
                val id = UUID.randomUUID().toString()
                val sent = buildJsonObject { put("phoneNumberId", p[3]); put("code", (1000..9999).random().toString()) }
                user.documents["store/phoneVerifications"] = JsonObject(verifications + (id to sent))
                200 to buildJsonObject { put("clientId", user.clientId()); put("phoneVerificationId", id) }
            }
            method == "PUT" && p.size >= 6 && p[4] == "verifications" -> {
                val sent = verifications[p[5]]?.takeIf { it.string("phoneNumberId") == p[3] } ?: return error(404, "verification_not_found", "No verification ${p[5]}")
                if (p.size == 6 && request["code"]?.jsonPrimitive?.content != sent.string("code")) return error(400, "invalid_verification_code", "The code is wrong")
                user.documents["store/phoneVerifications"] = JsonObject(verifications - p[5])
                if (p.size == 6) user.setPhones(user.phoneNumbers().map { if (it == phone) it.with("isVerified" to JsonPrimitive(true)) else it })
                200 to JsonObject(emptyMap())
            }
            else -> null
        }
    }

    /** A phone number already on the account (verified, primary when it is the first). */
    fun BackendStandIn.User.givePhoneNumber(countryCode: String, number: String) {
        val phone = buildJsonObject {
            put("id", UUID.randomUUID().toString()); put("countryCode", countryCode); put("number", number)
            put("isPrimary", phoneNumbers().isEmpty()); put("isVerified", true); put("shouldVerify", false)
        }
        documents["mapi/account"] = account().with("phoneNumbers" to JsonArray(phoneNumbers() + phone))
    }

    // ---- routing ------------------------------------------------------------------------------

    private fun route(standIn: BackendStandIn, method: String, path: String, query: Map<String, String>, body: String, user: BackendStandIn.User): Pair<Int, JsonElement>? =
        with(standIn) {
            val request by lazy { Json.parseToJsonElement(body.ifBlank { "{}" }).jsonObject }
            when {
                method == "GET" && path == "mapi/exchange-rates/latest" -> {
                    val base = query["BaseCcy"].orEmpty()
                    val quote = query["QuoteCcy"].orEmpty()
                    rate(base, quote)?.let { rate ->
                        200 to buildJsonObject { put("baseCurrency", base); put("quoteCurrency", quote); put("rate", rate.toPlainString()) }
                    } ?: error(400, "no_exchange_rate", "$base/$quote is not quoted")
                }
                method == "GET" && path == "mapi/transactions/min-limits" -> 200 to JsonArray(walletCurrencies.map { (id, name) ->
                    buildJsonObject { put("currency", currency(id, name)); put("amount", money(minTransferAmount)) }
                })
                method == "GET" && path == "mapi/tax-form-questions" ->
                    if (query["subCategoryId"] == "5") 200 to taxFormTest() else error(404, "NotFound", "No tax form ${query["subCategoryId"]}")
                method == "POST" && path == "mapi/account/tests" && request["testId"]?.jsonPrimitive?.content == TAX_FORM_TEST_ID -> submitTest(user, request)
                method == "GET" && path == "mapi/account/tax-form-history" -> taxFormHistory(user)
                method == "GET" && path == "mapi/account/tax-form-answers" ->
                    if (query["subCategoryId"] == "5") savedTaxForm(user) else error(404, "NotFound", "No tax form ${query["subCategoryId"]}")
                method == "GET" && path == "mapi/phone-number-lookup" -> lookup(query["PhoneNumber"].orEmpty())
                method == "POST" && path == "mapi/account/phone-numbers" -> addPhone(user, request)
                path.startsWith("mapi/account/phone-numbers/") -> phoneNumber(user, method, path.split("/"), request)
                else -> null
            }
        }
}
