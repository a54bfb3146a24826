/*
 * Part of the backend stand-in (see BackendStandIn.kt): the registration endpoints of app.remote.MapiApi that a
 * client calls before having an account — languages, nationalities, default wallets, phone-number lookup, the caller's
 * country (callerCountry), the national ID fields of a country, leads (create, fetch by token, resend the verification e-mail, phone verification by an SMS
 * code the stand-in issues and keeps in the lead's smsCodes, a change of the lead's phone), introducing brokers' codes, password rules and sign-up (refused while a required
 * client-step document of data.json's company is not agreed), and the legal documents as PDFs. Leads are kept in memory; a sign-up adds a user to the
 * stand-in who can then sign in, named as the lead and with one empty wallet in the currency chosen. Not the real backend.
 */
package stubs.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object RegistrationRoutes {

    /** A lead as the stand-in keeps it: the create request, its token, and what the client did since. */
    class Lead(val id: String, val token: String, var request: JsonObject) {
        /** Set when the client opens the link of the verification e-mail. */
        @Volatile var emailVerified = false
        @Volatile var emailsSent = 1
        /** Set when the client enters the code of a verification SMS. */
        @Volatile var phoneVerified = false
        /** The SMS codes sent to the lead's phone, by verification id (removed when completed or cancelled). */
        val smsCodes = ConcurrentHashMap<String, String>()
        val email get() = request.getValue("email").jsonPrimitive.content
    }

    val leads = ConcurrentHashMap<String, Lead>()
    private val random = java.security.SecureRandom()
    /** Bodies of the sign-up requests, by e-mail. */
    val signUps = ConcurrentHashMap<String, JsonObject>()

    internal val languages = listOf("en" to "English", "de" to "Deutsch", "el" to "Ελληνικά")
    private val nationalities = listOf("GB" to "British", "CY" to "Cypriot", "DE" to "German", "AE" to "Emirati", "IN" to "Indian")
    /** The ID a client of a country gives, where the country asks for one (India's client chooses one of three): label, hint and the rule it follows. */
    private val nationalIds = mapOf(
        "AE" to listOf(Triple("Emirates ID", "784-YYYY-NNNNNNN-N", "784-[0-9]{4}-[0-9]{7}-[0-9]")),
        "IN" to listOf(Triple("Voter ID", "ABC1234567", "[A-Z]{3}[0-9]{7}"), Triple("Tax file number", "ABCDE1234F", "[A-Z]{5}[0-9]{4}[A-Z]"),
            Triple("Driver's licence", "MH0120190001234", "[A-Z]{2}[0-9]{13}")),
    )
    private val tinReasons = listOf(1 to "My country does not issue TINs", 2 to "I have not received a TIN yet")
    private val companies = mapOf("1" to ("UK" to "Bravenor UK"), "2" to ("EU" to "Bravenor EU"), "3" to ("SC" to "Bravenor Global"))
    private val phoneCodes = mapOf("357" to "CY", "49" to "DE", "44" to "GB", "971" to "AE", "91" to "IN")
    /** The country the stand-in places its callers in by their address (they all call from this machine). */
    @Volatile var callerCountry: String? = "CY"

    /** Registers these routes on the stand-in, once. */
    fun install(standIn: BackendStandIn): BackendStandIn = standIn.also {
        synchronized(this) {
            if (standIn.routes.none { it === route }) standIn.routes += route
        }
    }

    private val route: (String, String, Map<String, String>, String, BackendStandIn.Session?) -> Pair<Int, JsonElement>? =
        { method, path, query, body, _ -> answer(method, path.split('/'), query, body) }

    private fun answer(method: String, p: List<String>, query: Map<String, String>, body: String): Pair<Int, JsonElement>? {
        if (p.firstOrNull() != "mapi") return null
        val standIn = TestBackend.standIn
        return when {
            method == "GET" && p.size == 2 && p[1] == "languages" -> 200 to idNames(languages)
            method == "GET" && p.size == 2 && p[1] == "nationalities" -> 200 to idNames(nationalities)
            method == "GET" && p.size == 3 && p[1] == "countries" && p[2] == "registration-fields" -> 200 to JsonArray(
                nationalIds[query["countryId"]].orEmpty().mapIndexed { i, (label, hint, rule) -> buildJsonObject {
                    put("id", "national-id-${i + 1}"); put("fieldName", "$label ($hint)"); put("fieldLabel", label); put("placeholder", hint); put("validationRule", rule)
                    put("country", buildJsonObject { put("id", query["countryId"]); put("name", query["countryId"]) })
                } })
            method == "GET" && p.size == 2 && p[1] == "tin-unavailable-reasons" -> 200 to JsonArray(tinReasons.map { (id, name) ->
                buildJsonObject { put("id", id); put("name", name) }
            })
            method == "GET" && p.size == 7 && p[1] == "wallets" && p[3] == "bravenor-company" && p[5] == "country" -> {
                if (p[4] !in companies) 400 to standIn.error("invalid_company", "No company ${p[4]}")
                else 200 to defaultWallets(if (p[6] == "GB") "GBP" else "EUR")
            }
            method == "GET" && p.size == 2 && p[1] == "location" -> callerCountry?.let { 200 to buildJsonObject { put("countryId", it) } }
                ?: (404 to standIn.error("location_unknown", "The caller's country is not known"))
            method == "GET" && p.size == 2 && p[1] == "phone-number-lookup" -> lookup(query["PhoneNumber"].orEmpty())
            method == "GET" && p.size == 3 && p[1] == "validation-rules" -> {
                // Before sign-up the rules are only given for a lead, with its token.
                if (query["leadId"]?.let { leads[it] }?.token != query["token"]) 404 to standIn.error("lead_not_found", "No lead ${query["leadId"]}")
                else 200 to passwordRules()
            }
            method == "POST" && p.size == 2 && p[1] == "leads" -> createLead(Json.parseToJsonElement(body).jsonObject)
            method == "GET" && p.size == 5 && p[1] == "leads" && p[2] == "by-token" -> {
                val lead = leads[p[3]]
                if (lead == null || lead.token != p[4]) 404 to standIn.error("lead_not_found", "No lead ${p[3]}")
                else 200 to leadRecordUser(lead)
            }
            method == "PUT" && p.size == 4 && p[1] == "leads" && p[3] == "resend-email" -> {
                val lead = leads[p[2]] ?: return 404 to standIn.error("lead_not_found", "No lead ${p[2]}")
                lead.emailsSent++
                200 to JsonObject(emptyMap())
            }
            method == "PUT" && p.size == 4 && p[1] == "leads" && p[3] == "resend-email-by-email" -> {
                val lead = leads.values.firstOrNull { it.email == p[2] } ?: return 404 to standIn.error("lead_not_found", "No lead for ${p[2]}")
                lead.emailsSent++
                200 to JsonObject(emptyMap())
            }
            method == "PUT" && p.size == 4 && p[1] == "lead" && p[3] == "phone-number" -> {
                val lead = leads[p[2]] ?: return 404 to standIn.error("lead_not_found", "No lead ${p[2]}")
                val change = Json.parseToJsonElement(body).jsonObject.filterKeys { it == "countryCode" || it == "phoneNumber" }
                val found = lookup(listOf("countryCode", "phoneNumber").joinToString("") { change[it]?.jsonPrimitive?.content.orEmpty().removePrefix("+") })
                if (found.first != 200) return found
                lead.request = JsonObject(lead.request + change)
                lead.phoneVerified = false
                200 to JsonObject(emptyMap())
            }
            // An introducing broker's code is valid while a client of the stand-in is that broker.
            method == "GET" && p.size in 4..5 && p[1] == "introducing-brokers" && p[2] == "valid" ->
                standIn.users.values.mapNotNull { it.documents["mapi/account"]?.jsonObject?.get("introducingBroker") as? JsonObject }
                    .firstOrNull { it["name"]?.jsonPrimitive?.content == p[3] }?.let { 200 to it }
                    ?: (404 to standIn.error("introducing_broker_not_found", "No introducing broker ${p[3]}"))
            method == "POST" && p.size == 2 && p[1] == "sign-up" -> signUp(Json.parseToJsonElement(body).jsonObject)
            p.size >= 5 && p[1] == "leads" && p[3] == "phone-numbers" && p[4] == "verifications" -> {
                val lead = leads[p[2]] ?: return 404 to standIn.error("lead_not_found", "No lead ${p[2]}")
                // A lead whose e-mail has since become a client's has been converted.
                if (standIn.users.containsKey(lead.email)) return 400 to standIn.error("lead_already_converted", "${lead.email} already has an account")
                when {
                    method == "POST" && p.size == 5 -> {
                        // An SMS with a fresh four-digit code goes to the lead's phone.
                        val id = UUID.randomUUID().toString()
                        lead.smsCodes[id] = (1000 + random.nextInt(9000)).toString()
                        200 to buildJsonObject { put("leadId", lead.id); put("phoneVerificationId", id) }
                    }
                    method == "PUT" && p.size == 6 -> {
                        val code = Json.parseToJsonElement(body).jsonObject["code"]?.jsonPrimitive?.content
                        val sent = lead.smsCodes[p[5]] ?: return 404 to standIn.error("verification_not_found", "No verification ${p[5]}")
                        if (code != sent) return 400 to standIn.error("invalid_verification_code", "The code is wrong")
                        lead.smsCodes.remove(p[5])
                        lead.phoneVerified = true
                        200 to JsonObject(emptyMap())
                    }
                    method == "PUT" && p.size == 7 && p[6] == "cancel" ->
                        lead.smsCodes.remove(p[5])?.let { 200 to JsonObject(emptyMap()) } ?: (404 to standIn.error("verification_not_found", "No verification ${p[5]}"))
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun idNames(items: List<Pair<String, String>>) = JsonArray(items.map { (id, name) ->
        buildJsonObject { put("id", id); put("name", name) }
    })

    private fun defaultWallets(default: String) = buildJsonArray {
        for ((code, walletType) in listOf("EUR" to 1, "USD" to 1, "GBP" to 1, "USD" to 2)) add(buildJsonObject {
            put("currency", buildJsonObject { put("id", code); put("name", code) })
            put("walletType", buildJsonObject { put("id", walletType); put("name", if (walletType == 1) "Main" else "IB") })
            put("isDefault", walletType == 1 && code == default)
        })
    }

    /** A number is the phone code of a known country and 6 to 12 more digits. */
    private fun lookup(number: String): Pair<Int, JsonElement> {
        val code = phoneCodes.keys.firstOrNull { number.startsWith(it) }
        val national = code?.let { number.removePrefix(it) }
        if (code == null || national == null || !national.matches(Regex("[0-9]{6,12}"))) {
            return 400 to TestBackend.standIn.error("invalid_number", "$number is not a phone number")
        }
        return 200 to buildJsonObject {
            put("numberType", if (national.startsWith("9")) "mobile" else "landline")
            put("nationalFormat", national)
            put("phoneNumber", "+$number")
            put("country", buildJsonObject { put("id", phoneCodes.getValue(code)); put("name", phoneCodes.getValue(code)) })
        }
    }

    private fun passwordRules() = buildJsonObject {
        put("rules", buildJsonArray {
            for ((id, regex, text) in listOf(
                Triple("length", "^.{8,}$", "At least 8 characters"),
                Triple("digit", "^.*[0-9].*$", "At least one digit"),
                Triple("upper", "^.*[A-Z].*$", "At least one capital letter"),
            )) add(buildJsonObject { put("id", id); put("regex", regex); put("ruleText", text); put("shouldValidateOnFrontEnd", true) })
        })
    }

    private fun createLead(request: JsonObject): Pair<Int, JsonElement> {
        val standIn = TestBackend.standIn
        val email = request["email"]?.jsonPrimitive?.content
        if (email.isNullOrBlank() || request["bravenorCompanyId"]?.jsonPrimitive?.content !in companies) {
            return 400 to standIn.error("validation_error", "email and a known bravenorCompanyId are needed")
        }
        if (standIn.users.containsKey(email)) return 400 to standIn.error("lead_already_converted", "$email already has an account")
        val existing = leads.values.firstOrNull { it.email == email }
        val override = request["overrideVerificationCheck"]?.jsonPrimitive?.boolean ?: false
        if (existing != null && !override) {
            val code = if (existing.emailVerified) "lead_already_verified" else "lead_already_exists"
            return 400 to standIn.error(code, "A lead for $email exists")
        }
        existing?.let { leads.remove(it.id) }
        val lead = Lead(UUID.randomUUID().toString(), UUID.randomUUID().toString(), request)
        leads[lead.id] = lead
        return 200 to buildJsonObject {
            put("leadId", lead.id)
            put("activityId", UUID.randomUUID().toString())
            put("phoneVerificationId", JsonNull)
            put("token", lead.token)
        }
    }

    private fun leadRecordUser(lead: Lead): JsonObject {
        val r = lead.request
        fun s(key: String) = r[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
        val (entity, companyName) = companies.getValue(s("bravenorCompanyId")!!)
        val country = s("countryId")!!
        return buildJsonObject {
            put("id", lead.id)
            put("email", lead.email)
            put("bravenorCompany", buildJsonObject { put("id", s("bravenorCompanyId")!!.toInt()); put("name", companyName); put("value", entity) })
            put("type", buildJsonObject { put("id", r["typeId"]?.jsonPrimitive?.content?.toInt() ?: 1); put("name", "Individual") })
            put("countryCode", s("countryCode"))
            put("phoneNumber", s("phoneNumber"))
            put("firstName", s("firstName"))
            put("middleName", s("middleName"))
            put("lastName", s("lastName"))
            put("phoneVerified", lead.phoneVerified)
            put("phoneVerificationRequired", country == "CY")
            put("emailVerified", lead.emailVerified)
            put("birthDay", s("birthday"))
            put("country", buildJsonObject { put("id", country); put("name", country) })
            put("language", buildJsonObject { put("id", s("languageId")); put("name", languages.toMap()[s("languageId")] ?: "") })
            put("gender", buildJsonObject { put("id", r.getValue("genderId").jsonPrimitive.content.toInt()); put("name", "") })
            put("address", s("address"))
            put("streetHouseNo", s("streetHouseNo"))
            put("city", s("city"))
            put("state", s("state"))
            put("postalCode", s("postalCode"))
            put("preferredCurrency", buildJsonObject { put("id", s("preferredCurrencyId")); put("name", s("preferredCurrencyId")) })
            put("activities", JsonArray(listOf(buildJsonObject { put("referralCode", s("referralCode")) })))
        }
    }

    /** The legal document [id] of data.json as a one-page PDF that shows its title, or null when there is none. */
    fun legalDocumentPdf(standIn: BackendStandIn, id: String): ByteArray? {
        val title = standIn.reference("mapi/legal-documents")?.jsonArray.orEmpty()
            .flatMap { it.jsonObject.getValue("productCountryRalnoNor").jsonArray.flatMap { p -> p.jsonObject.getValue("ralnoNor").jsonArray } }
            .map { it.jsonObject }.firstOrNull { it.getValue("id").jsonPrimitive.content == id }
            ?.getValue("title")?.jsonPrimitive?.content?.filter { it.code in 32..126 && it !in "()\\" } ?: return null
        val text = "BT /F1 18 Tf 72 720 Td ($title) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.US_ASCII)
    }

    /** Opens the account: the lead's e-mail becomes a user who can sign in with the chosen password. */
    private fun signUp(request: JsonObject): Pair<Int, JsonElement> {
        val standIn = TestBackend.standIn
        val email = request["primaryEmail"]?.jsonPrimitive?.content.orEmpty()
        val password = request["password"]?.jsonPrimitive?.content.orEmpty()
        if (standIn.users.containsKey(email)) return 400 to standIn.error("email_already_registered", "$email already has an account")
        if (password.length < 8) return 400 to standIn.error("invalid_password", "The password breaks the rules")
        // The company's documents of the client step that every client must agree to, before the account opens.
        val agreed = request["agreedRalnoNor"]?.jsonArray.orEmpty().filter { it.jsonObject["agreedOn"].let { on -> on != null && on !is JsonNull } }
            .map { it.jsonObject.getValue("id").jsonPrimitive.content }
        val company = request["bravenorCompanyId"]?.jsonPrimitive?.content?.toIntOrNull()
        val missing = standIn.reference("mapi/legal-documents")?.jsonArray.orEmpty()
            .filter { it.jsonObject.getValue("bravenorCompanyId").jsonPrimitive.int == company }
            .flatMap { it.jsonObject.getValue("productCountryRalnoNor").jsonArray.flatMap { p -> p.jsonObject.getValue("ralnoNor").jsonArray } }
            .map { it.jsonObject }
            .firstOrNull { it.getValue("step").jsonPrimitive.content == "client" && it.getValue("requiredForAllCountries").jsonPrimitive.boolean && it.getValue("id").jsonPrimitive.content !in agreed }
        if (missing != null) return 400 to JsonObject(standIn.error("legal_document_has_not_been_agreed", "${missing.getValue("title").jsonPrimitive.content} is not agreed") +
            ("legalDocumentCode" to missing.getValue("code")))
        signUps[email] = request
        // The client is the one who registered: the lead's name, and one wallet in the chosen currency, with no money in it.
        val user = standIn.addUser(email, password)
        val account = user.documents.getValue("mapi/account").jsonObject
        user.documents["mapi/account"] = JsonObject(account + mapOf("firstname" to "firstName", "middlename" to "middleName", "lastname" to "lastName")
            .mapValues { (_, field) -> request[field] ?: JsonNull })
        val currency = request["preferredCurrencyId"]?.jsonPrimitive?.content ?: "USD"
        MoneyRoutes.booksOf(email).run {
            wallets.clear()
            accounts.clear()
            wallets += MoneyRoutes.Wallet("w-${currency.lowercase()}", "Main $currency", currency, java.math.BigDecimal("0.00"))
        }
        return 200 to JsonPrimitive(true)
    }
}
