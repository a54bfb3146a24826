/*
 * Part of the backend stand-in (see BackendStandIn.kt): the identity-document and KYC endpoints of
 * app.remote.MobileApi — document types, uploads (plain, appropriateness-test and classification
 * documents share POST mapi/documents; a bank statement joins MoneyRoutes' statements), the client's document list and general status, NCI
 * priorities (by the client's primary nationality) and the NCI numbers given or given up on, the appropriateness (BrisaRen) test with its answers and status, the classification
 * test, and the KYC-update and dormant-update tickets. Answers are worked out from the request and
 * the signed-in client's records, which live in memory. Not the real backend.
 */
package stubs.backend

import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object KycRoutes {

    /** What a client has sent to the KYC endpoints. */
    class Records {
        val documents = mutableListOf<JsonObject>()
        val testAnswers = mutableListOf<JsonObject>()
        val tickets = mutableListOf<Pair<String, JsonObject>>()
        val nciHistory = mutableListOf<JsonObject>()
        var submittedTestId: String? = null
    }

    private val records = ConcurrentHashMap<String, Records>()

    /** The records of one client (by e-mail), for tests to check what the stand-in received. */
    fun of(email: String): Records = records.getOrPut(email) { Records() }

    private val categories = mapOf(1L to "Proof of identity", 2L to "Proof of address", 7L to "Additional", 9L to "Appropriateness test",
        13L to "Payment document", 14L to "Bank statement")
    private val types = mapOf(
        1L to listOf(1L to "Identity card", 2L to "Driving licence", 3L to "Passport"),
        2L to listOf(4L to "Utility bill", 5L to "Bank statement"),
        7L to listOf(30L to "Classification evidence"),
        9L to listOf(23L to "Appropriateness test evidence"),
        13L to listOf(31L to "Card copy", 11L to "Bank statement"),
        14L to listOf(32L to "Bank statement"),
    )

    /** The appropriateness test: question id to (answer ids, the answer that shows the experience asked for). */
    private val apQuestions = listOf(
        Triple("q-experience", "Have you traded leveraged products in the last two years?", listOf("a-exp-yes" to "Yes", "a-exp-no" to "No")),
        Triple("q-leverage", "With 1:30 leverage, what does a 1% move against you cost on 1,000?", listOf("a-lev-300" to "300", "a-lev-10" to "10")),
    )
    private val apCorrect = setOf("a-exp-yes", "a-lev-300")
    private const val AP_TEST_ID = "ap-test-1"
    private const val CLASSIFICATION_TEST_ID = "classification-test-1"

    private val json = Json { ignoreUnknownKeys = true }

    /** A document the client sent earlier, waiting for approval. */
    fun received(standIn: BackendStandIn, email: String, categoryId: Long, typeId: Long, name: String, expiry: Instant? = null) {
        val type = types.getValue(categoryId).first { it.first == typeId }
        val mine = of(email)
        synchronized(mine) {
            mine.documents += buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("name", name)
                put("uploadedDate", Instant.now().toString())
                put("expiryDate", expiry?.toString()?.let(::JsonPrimitive) ?: JsonNull)
                put("downloadHyperlink", JsonNull)
                put("status", idName(PENDING, "Pending approval"))
                put("type", idName(type.first, type.second))
                put("category", idName(categoryId, categories.getValue(categoryId)))
            }
            updateGeneralStatus(standIn.users.getValue(email), mine)
        }
    }

    @Volatile private var registered = false

    /** Makes [user] a client who has to send proof of identity and of address and has sent nothing yet (pending verification). */
    fun newClient(user: BackendStandIn.User) {
        val account = user.documents.getValue("mapi/account").jsonObject
        val phone = buildJsonObject {
            put("id", "mobile"); put("countryCode", "357"); put("number", "99123456")
            put("isPrimary", true); put("isVerified", true); put("shouldVerify", false)
        }
        val address = buildJsonObject {
            put("id", "home"); put("street", "Main Street"); put("streetHouseNo", "5"); put("city", "Limassol")
            put("state", "Limassol"); put("postalCode", "3030"); put("country", buildJsonObject { put("id", "CY"); put("name", "Cyprus") })
            put("isPrimary", true)
        }
        // The birthday carries its zone, as the app's date parser (Instant.parse) needs.
        user.documents["mapi/account"] = JsonObject(
            account + ("phoneNumbers" to JsonArray(listOf(phone))) + ("addresses" to JsonArray(listOf(address))) +
                ("birthday" to JsonPrimitive("1990-01-01T00:00:00Z")) + ("status" to buildJsonObject { put("id", 1); put("name", "Pending") }),
        )
        synchronized(of(user.email)) { updateGeneralStatus(user, of(user.email)) }
    }

    /** Adds the KYC routes to the shared stand-in, once per JVM. */
    @Synchronized
    fun register(standIn: BackendStandIn) {
        if (registered) return
        registered = true
        standIn.routes += { method, path, query, body, session -> session?.let { route(standIn, method, path, query, body, it) } }
    }

    private fun route(
        standIn: BackendStandIn, method: String, path: String, query: Map<String, String>, body: String,
        session: BackendStandIn.Session,
    ): Pair<Int, JsonElement>? {
        val user = session.user
        val mine = of(user.email)
        val segments = path.split('/')
        return when {
            method == "GET" && segments.size == 5 && path.startsWith("mapi/documents/categories/") && segments[4] == "types" -> {
                val list = segments[3].toLongOrNull()?.let { types[it] } ?: return 404 to standIn.error("NotFound", "No category ${segments[3]}")
                200 to buildJsonObject { putJsonArray("types") { list.forEach { (id, name) -> add(idName(id, name)) } } }
            }
            method == "POST" && path == "mapi/documents" -> upload(standIn, user, mine, body)
            method == "GET" && path == "mapi/documents" -> synchronized(mine) {
                val search = query["Search"].orEmpty()
                val pageSize = query["PageSize"]?.toIntOrNull() ?: Int.MAX_VALUE
                val items = mine.documents.filter { search.isEmpty() || it["name"]!!.jsonPrimitive.content.contains(search, true) }
                200 to buildJsonObject { put("items", JsonArray(items.take(pageSize))) }
            }
            method == "DELETE" && segments.size == 3 && path.startsWith("mapi/documents/") -> synchronized(mine) {
                val document = mine.documents.firstOrNull { it["id"]!!.jsonPrimitive.content == segments[2] }
                    ?: return 404 to standIn.error("NotFound", "No document ${segments[2]}")
                if (document["status"]!!.jsonObject["id"]!!.jsonPrimitive.long() == APPROVED) {
                    return 400 to standIn.error("document_approved", "An approved document can't be deleted")
                }
                mine.documents.remove(document)
                MoneyRoutes.booksOf(user.email).let { books -> synchronized(books) { books.bankStatements.remove(document) } }
                updateGeneralStatus(user, mine)
                200 to JsonObject(emptyMap())
            }
            method == "GET" && path == "mapi/account/nci/priorities" -> 200 to JsonArray(nciPriorities(user))
            method == "GET" && path == "mapi/account/nci/history" -> 200 to JsonArray(synchronized(mine) { mine.nciHistory.toList() })
            method == "POST" && path == "mapi/account/nci/history" -> nciHistory(standIn, user, mine, body)
            method == "GET" && path == "mapi/brisaren-questions" -> 200 to apTest()
            method == "POST" && path == "mapi/account/tests" -> submitTest(standIn, user, mine, body)
            method == "GET" && path == "mapi/account/brisaren-answers" -> {
                val id = mine.submittedTestId ?: return 404 to standIn.error("NotFound", "No appropriateness test taken")
                val selected = synchronized(mine) { mine.testAnswers.last { it["id"]?.jsonPrimitive?.content == id } }["selectedAnswers"]!!
                    .jsonArray.map { it.jsonPrimitive.content }
                // The one section of the test, each question with the answer the client chose.
                200 to buildJsonObject { put("id", id); putJsonArray("sections") {
                    add(buildJsonObject {
                        put("id", "s-knowledge"); put("name", "Knowledge and experience"); put("order", 1)
                        putJsonArray("answers") {
                            apQuestions.forEachIndexed { index, (_, name, answers) ->
                                val chosen = answers.firstOrNull { it.first in selected } ?: return@forEachIndexed
                                add(buildJsonObject {
                                    put("question", buildJsonObject { put("name", name); put("order", index + 1) })
                                    put("answer", buildJsonObject { put("name", chosen.second) })
                                })
                            }
                        }
                    })
                } }
            }
            method == "GET" && path == "mapi/kyc-update-questions" -> 200 to apTest()
            method == "GET" && path == "mapi/classification-questions" -> 200 to classificationTest()
            method == "GET" && path == "mapi/account/classification-answers" -> {
                // The answers last sent for this test type, with the documents sent for them; nothing sent yet gives an empty record.
                val last = synchronized(mine) { mine.testAnswers.lastOrNull { it["testId"]?.jsonPrimitive?.content == CLASSIFICATION_TEST_ID } }
                200 to buildJsonObject {
                    put("id", last?.get("id") ?: JsonPrimitive(""))
                    putJsonArray("sections") {}
                    put("documents", JsonArray(synchronized(mine) {
                        mine.documents.filter { it["category"]!!.jsonObject["id"]!!.jsonPrimitive.long() == 7L }
                            .map { buildJsonObject { put("id", it["id"]!!); put("name", it["name"]!!) } }
                    }))
                }
            }
            method == "GET" && path == "mapi/account/classification-tests" -> 200 to JsonArray(synchronized(mine) {
                mine.testAnswers.filter { it["testId"]?.jsonPrimitive?.content == CLASSIFICATION_TEST_ID }.map { answer ->
                    buildJsonObject {
                        put("id", answer["id"]!!)
                        put("dateTaken", answer["dateTaken"]!!)
                        put("outcome", JsonNull)
                        put("test", buildJsonObject { put("id", CLASSIFICATION_TEST_ID); put("name", "Classification") })
                        put("testStatus", idName("2", "Pending"))
                        put("allowRetake", false)
                    }
                }
            })
            method == "POST" && (path == "mapi/tickets/kyc-update" || path == "mapi/tickets/dormant-update") -> ticket(standIn, user, mine, path, body)
            else -> null
        }
    }

    /** The national client identifiers (MiFIR) asked of a nationality, in their order: (rule, short name, document type ids); the last is final. */
    private val nciRules = mapOf(
        "CY" to listOf(Triple("National Passport Number", "Passport number", listOf(3L)), Triple("CONCAT", "CONCAT", emptyList())),
        "GB" to listOf(Triple("National Passport Number", "Passport number", listOf(3L)), Triple("CONCAT", "CONCAT", emptyList())),
        "DE" to listOf(Triple("CONCAT", "CONCAT", emptyList())),
    )

    /** The priorities of the client's primary nationality. */
    private fun nciPriorities(user: BackendStandIn.User): List<JsonObject> {
        val nationality = user.documents.getValue("mapi/account").jsonObject["nationalities"]?.jsonArray
            ?.map { it.jsonObject }?.firstOrNull { it["isPrimary"]?.jsonPrimitive?.booleanOrNull == true } ?: return emptyList()
        val country = nationality["id"]!!.jsonPrimitive.content
        val rules = nciRules[country].orEmpty()
        return rules.mapIndexed { index, (name, shortName, typeIds) ->
            buildJsonObject {
                put("id", "nci-$country-${index + 1}")
                put("country", idName(country, nationality["name"]!!.jsonPrimitive.content))
                put("priority", index + 1)
                put("final", index == rules.lastIndex)
                put("nciRule", buildJsonObject { put("name", name); put("shortName", shortName) })
                putJsonArray("documentTypes") {
                    typeIds.forEach { id -> add(buildJsonObject { put("documentTypeId", id); put("name", types.getValue(1L).first { it.first == id }.second) }) }
                }
            }
        }
    }

    /** An NCI given (status 2, pending, with its document number) or given up on (status 1, with a reason) for one of the client's priorities. */
    private fun nciHistory(standIn: BackendStandIn, user: BackendStandIn.User, mine: Records, body: String): Pair<Int, JsonElement> {
        val request = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull() ?: return 400 to standIn.error("invalid_request", "A body is required")
        val priority = nciPriorities(user).firstOrNull { it["id"] == request["nciPriorityId"] }
            ?: return 400 to standIn.error("invalid_priority", "Unknown NCI priority ${request["nciPriorityId"]}")
        val status = request["statusId"]?.jsonPrimitive?.long()
        val entry = when (status) {
            2L -> {
                val typeId = request["documentTypeId"]?.jsonPrimitive?.long()
                val type = priority["documentTypes"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it["documentTypeId"]!!.jsonPrimitive.long() == typeId }
                    ?: return 400 to standIn.error("invalid_type", "Type $typeId is not asked for by ${priority["id"]}")
                val number = request["nciDocumentNumber"]?.jsonPrimitive?.contentOrNull
                if (number.isNullOrBlank()) return 400 to standIn.error("invalid_number", "The document number is required")
                buildJsonObject {
                    put("status", idName(2L, "Pending")); put("nciDocumentNumber", number)
                    put("documentType", idName(typeId!!, type["name"]!!.jsonPrimitive.content)); put("country", priority["country"]!!)
                }
            }
            1L -> buildJsonObject {
                put("status", idName(1L, "Inactive")); put("nciDocumentNumber", JsonNull); put("documentType", JsonNull); put("country", priority["country"]!!)
                put("reason", request["reason"]?.jsonPrimitive?.contentOrNull.orEmpty())
            }
            else -> return 400 to standIn.error("invalid_status", "Unknown status $status")
        }
        synchronized(mine) { mine.nciHistory += entry }
        return 200 to JsonObject(emptyMap())
    }

    private const val PENDING = 1L
    private const val APPROVED = 2L
    private const val NOT_UPLOADED = 4L

    private fun upload(standIn: BackendStandIn, user: BackendStandIn.User, mine: Records, body: String): Pair<Int, JsonElement> {
        val requests = runCatching { json.parseToJsonElement(body).jsonObject["documents"]!!.jsonArray.map { it.jsonObject } }.getOrNull()
            ?: return 400 to standIn.error("invalid_request", "A documents list is required")
        if (requests.isEmpty()) return 400 to standIn.error("invalid_request", "No documents")
        val stored = requests.map { request ->
            val categoryId = request["categoryId"]?.jsonPrimitive?.longOrNull
            val category = categories[categoryId] ?: return 400 to standIn.error("invalid_category", "Unknown category $categoryId")
            val typeId = request["typeId"]?.jsonPrimitive?.longOrNull
            val type = types.getValue(categoryId!!).firstOrNull { it.first == typeId }
            if (typeId != null && type == null) return 400 to standIn.error("invalid_type", "Type $typeId is not of category $categoryId")
            val file = request["file"]?.jsonPrimitive?.contentOrNull.orEmpty()
            val bytes = runCatching { Base64.getMimeDecoder().decode(file) }.getOrNull()
            if (bytes == null || bytes.isEmpty()) return 400 to standIn.error("invalid_file", "The file is empty")
            if (bytes.size > 4_194_304) return 400 to standIn.error("file_too_large", "The file is larger than 4 MB")
            buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("name", request["filename"]?.jsonPrimitive?.contentOrNull.orEmpty())
                put("uploadedDate", Instant.now().toString())
                put("expiryDate", JsonNull)
                put("downloadHyperlink", JsonNull)
                put("status", idName(PENDING, "Pending approval"))
                put("type", type?.let { idName(it.first, it.second) } ?: idName(0L, "Other"))
                put("category", idName(categoryId, category))
                put("countryId", request["countryId"] ?: JsonNull)
                put("tags", request["tags"] ?: JsonArray(emptyList()))
                put("size", bytes.size)
                put("properties", request["properties"] ?: JsonNull)
            }
        }
        synchronized(mine) {
            mine.documents += stored
            updateGeneralStatus(user, mine)
        }
        // A bank statement (type 11) is also one of the statements the client's bank accounts rest on (MoneyRoutes).
        MoneyRoutes.booksOf(user.email).let { books -> synchronized(books) { books.bankStatements += stored.filter { it["type"]!!.jsonObject["id"]!!.jsonPrimitive.long() == 11L } } }
        return 200 to JsonArray(stored.map { document ->
            buildJsonObject {
                put("id", document["id"]!!)
                put("originalFilename", document["name"]!!)
                put("category", document["category"]!!)
                put("type", document["type"]!!)
            }
        })
    }

    /** The general status follows the identity and address documents held: pending until each has one. */
    private fun updateGeneralStatus(user: BackendStandIn.User, mine: Records) {
        val statuses = listOf(1L, 2L).map { category ->
            val held = mine.documents.filter { it["category"]!!.jsonObject["id"]!!.jsonPrimitive.long() == category }
            val status = when {
                held.isEmpty() -> NOT_UPLOADED to "Not uploaded"
                held.any { it["status"]!!.jsonObject["id"]!!.jsonPrimitive.long() == APPROVED } -> APPROVED to "Approved"
                else -> PENDING to "Pending approval"
            }
            buildJsonObject {
                put("category", buildJsonObject { put("id", category); put("name", categories.getValue(category)); put("title", categories.getValue(category)) })
                put("status", idName(status.first, status.second))
            }
        }
        val codes = statuses.map { it["status"]!!.jsonObject["id"]!!.jsonPrimitive.long() }
        // General status codes: 1 documents required, 2 more documents required, 3 verification pending, 5 approved.
        val general = when {
            codes.all { it == NOT_UPLOADED } -> idName(1L, "Documents required")
            codes.any { it == NOT_UPLOADED } -> idName(2L, "More documents required")
            codes.all { it == APPROVED } -> idName(5L, "Approved")
            else -> idName(3L, "Verification pending")
        }
        user.documents["mapi/documents/general-status"] = buildJsonObject {
            put("generalStatus", general)
            put("categoryStatuses", JsonArray(statuses))
        }
    }

    private fun apTest() = buildJsonObject {
        put("id", AP_TEST_ID)
        put("category", "AppropriatenessTest")
        put("version", 1)
        putJsonArray("sections") {
            add(buildJsonObject {
                put("id", "s-knowledge"); put("code", "KNOWLEDGE"); put("name", "Knowledge and experience"); put("order", 1)
                putJsonArray("questions") {
                    apQuestions.forEachIndexed { index, (id, name, answers) ->
                        add(buildJsonObject {
                            put("id", id); put("name", name); put("code", id.uppercase()); put("order", index + 1)
                            putJsonArray("answers") {
                                answers.forEachIndexed { order, (answerId, answerName) ->
                                    // The test screen labels its first radio with the answer coded "-1" and its second with the other.
                                    val code = if (order == answers.lastIndex) "-1" else answerId
                                    add(buildJsonObject { put("id", answerId); put("order", order + 1); put("code", code); put("key", answerId); put("name", answerName) })
                                }
                            }
                            put("widget", buildJsonObject {
                                put("name", id); put("type", "radio"); put("tooltip", JsonNull)
                                put("options", "{\"hide\":false,\"isMandatory\":true}"); put("errorMessage", "Please choose an answer")
                            })
                        })
                    }
                }
            })
        }
    }

    /** The professional-classification criteria: trading volume (with evidence), then portfolio and work experience. */
    private val classificationSections = listOf(
        "s-volume" to listOf("q-volume" to "Have you carried out ten sizeable trades a quarter over the last year?"),
        "s-experience" to listOf("q-portfolio" to "Does your portfolio exceed 500,000?", "q-work" to "Have you worked in the financial sector for a year?"),
    )

    private fun classificationTest() = buildJsonObject {
        put("id", CLASSIFICATION_TEST_ID)
        put("category", "ClassificationTest")
        put("version", 1)
        putJsonArray("sections") {
            classificationSections.forEachIndexed { index, (sectionId, questions) ->
                add(buildJsonObject {
                    put("id", sectionId); put("code", sectionId.uppercase()); put("name", "Criterion ${index + 1}"); put("order", index + 1)
                    putJsonArray("questions") {
                        questions.forEachIndexed { order, (id, name) ->
                            add(buildJsonObject {
                                put("id", id); put("name", name); put("code", id.uppercase()); put("order", order + 1)
                                putJsonArray("answers") {
                                    add(buildJsonObject { put("id", "$id-yes"); put("order", 1); put("code", "1"); put("key", "yes"); put("name", "Yes") })
                                    add(buildJsonObject { put("id", "$id-no"); put("order", 2); put("code", "-1"); put("key", "no"); put("name", "No") })
                                }
                                put("widget", buildJsonObject {
                                    put("name", id); put("type", "radio"); put("tooltip", JsonNull); put("options", JsonNull); put("errorMessage", JsonNull)
                                })
                            })
                        }
                    }
                })
            }
        }
    }

    /** Records a test's answers; the appropriateness test is passed when every answer shows the experience asked for. */
    private fun submitTest(standIn: BackendStandIn, user: BackendStandIn.User, mine: Records, body: String): Pair<Int, JsonElement> {
        val request = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull()
            ?: return 400 to standIn.error("invalid_request", "A test answer body is required")
        val testId = request["testId"]?.jsonPrimitive?.contentOrNull
        val selected = request["selectedAnswers"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val questions = when (testId) {
            AP_TEST_ID -> apQuestions.map { (id, _, answers) -> id to answers.map { it.first } }
            CLASSIFICATION_TEST_ID -> classificationSections.flatMap { it.second }.map { (id, _) -> id to listOf("$id-yes", "$id-no") }
            else -> return 400 to standIn.error("invalid_test", "Unknown test $testId")
        }
        val unanswered = questions.filter { (_, answers) -> answers.none { it in selected } }
        if (unanswered.isNotEmpty()) {
            return 400 to standIn.error("missing_answers", "Unanswered: ${unanswered.joinToString { it.first }}")
        }
        // Scoring takes the backend a moment, as over a network: the app drops a navigation that comes within 200 ms of
        // the last (navigateSafely), so a test scored at once would leave the submit screen without its result.
        Thread.sleep(300)
        if (testId == AP_TEST_ID) {
            // The client's company has a wait between a failed test and its retake (in days).
            val cooldown = user.documents["mapi/account"]?.jsonObject?.get("companyConfiguration")?.jsonObject
                ?.get("appropriatenessTestCooldownPeriod")?.jsonPrimitive?.long() ?: 0L
            val lastFailed = user.documents["mapi/account/aptests"]?.jsonArray.orEmpty().map { it.jsonObject }
                .filter { it["testStatus"]?.jsonObject?.get("id")?.jsonPrimitive?.content == "2" }
                .mapNotNull { it["dateTaken"]?.jsonPrimitive?.contentOrNull?.let(Instant::parse) }.maxOrNull()
            if (cooldown > 0 && lastFailed != null && lastFailed.plus(Duration.ofDays(cooldown)).isAfter(Instant.now())) {
                return 400 to standIn.error("client_test_resubmission_on_cooldown", "The test can be taken again $cooldown days after it was failed")
            }
        }
        val id = UUID.randomUUID().toString()
        val dateTaken = request["dateTaken"]?.jsonPrimitive?.contentOrNull ?: Instant.now().toString()
        synchronized(mine) { mine.testAnswers += JsonObject(request + ("id" to JsonPrimitive(id))) }
        if (testId == AP_TEST_ID) {
            val passed = selected.filter { answer -> questions.any { answer in it.second } }.all { it in apCorrect }
            mine.submittedTestId = id
            val previous = user.documents["mapi/account/aptests"]?.jsonArray.orEmpty()
            user.documents["mapi/account/aptests"] = JsonArray(listOf(buildJsonObject {
                put("id", id)
                put("dateTaken", dateTaken)
                put("outcome", idName(if (passed) "1" else "2", if (passed) "Appropriate" else "Not appropriate"))
                put("testStatus", idName(if (passed) "1" else "2", if (passed) "Passed" else "Failed"))
                put("allowRetake", !passed)
                put("isClientVulnerable", false)
                put("passed", passed)
                put("completed", true)
            }) + previous)
        }
        return 200 to JsonObject(emptyMap())
    }

    private fun ticket(standIn: BackendStandIn, user: BackendStandIn.User, mine: Records, path: String, body: String): Pair<Int, JsonElement> {
        val request = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull()
            ?: return 400 to standIn.error("invalid_request", "A ticket body is required")
        val required = listOf("phoneNumber", "phoneCountryCode", "city", "street", "zipCode")
        val missing = required.filter { request[it]?.jsonPrimitive?.contentOrNull.isNullOrBlank() }
        val houseNumberMissing = request["streetHouseNo"]?.jsonPrimitive?.contentOrNull.isNullOrBlank() &&
            request["streetHouseNoNotAvailable"]?.jsonPrimitive?.booleanOrNull != true
        if (missing.isNotEmpty() || houseNumberMissing) {
            return 400 to standIn.error("invalid_request", "Missing: ${(missing + listOfNotNull("streetHouseNo".takeIf { houseNumberMissing })).joinToString()}")
        }
        synchronized(mine) { mine.tickets += path to request }
        val account = user.documents.getValue("mapi/account").jsonObject
        val flag = if (path.endsWith("kyc-update")) "isMisaLioNeeded" else "isDormantUpdateNeeded"
        user.documents["mapi/account"] = JsonObject(account + (flag to JsonPrimitive(false)))
        return 200 to JsonObject(emptyMap())
    }

    private fun idName(id: Long, name: String) = buildJsonObject { put("id", id); put("name", name) }
    private fun idName(id: String, name: String) = buildJsonObject { put("id", id); put("name", name) }
    private fun JsonPrimitive.long() = longOrNull ?: intOrNull?.toLong() ?: 0L
}
