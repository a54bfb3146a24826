/*
 * Stand-in for the app's backend, which can't be had here: a small HTTPS server on this machine that
 * answers the endpoints of app.remote.MapiApi, MobileApi and PaymentProviderVersionsApi that the app's
 * screens call. It keeps users, sessions and their data in memory;
 * its reference data (countries, loss percentages, feature toggles, legal documents, ...) and the
 * record that a new user starts from are read from data.json beside this file; it serves the legal documents
 * themselves at documents/{id} (RegistrationRoutes.legalDocumentPdf). Not the real backend.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BackendStandIn(
    keyStoreFile: File = File(System.getProperty("bravenor.stub.keystore", "target/stub-tls/server.p12")),
    dataFile: File = File("stubs/backend/data.json"),
) : AutoCloseable {

    class User(val email: String, val password: String, val documents: MutableMap<String, JsonElement>)
    class Session(val user: User, val sessionId: String, var refreshToken: String, var accessToken: String) {
        /** The refresh token that [refreshToken] replaced: requests sent before that refresh still carry it. */
        @Volatile var previousRefreshToken: String? = null
        /** When [accessToken] was issued. */
        @Volatile var issuedAt: Long = System.currentTimeMillis()
    }

    /** data.json, its "{stand-in}" read as this server's address (the legal documents' urls). */
    private val data: JsonObject by lazy { Json.parseToJsonElement(dataFile.readText().replace("{stand-in}", address)).jsonObject }
    val users = ConcurrentHashMap<String, User>()
    val sessions = ConcurrentHashMap<String, Session>()

    /** Answers of further endpoints (the routes files beside this one): each returns null for a request it doesn't serve,
     *  and answers 401 itself where its endpoint needs a signed-in client (session is null when none is). */
    val routes = mutableListOf<(method: String, path: String, query: Map<String, String>, body: String, session: Session?) -> Pair<Int, JsonElement>?>()

    /** While set, an access token this many milliseconds old no longer opens its session: requests get 401 until it is refreshed. */
    @Volatile var accessTokenLifetimeMillis: Long? = null

    /** While set, the lowest app version (android) that needs no update, in place of data.json's. */
    @Volatile var minimumAndroidVersion: String? = null

    /** While set, the feature toggles (mapi/feature-toggles) in place of data.json's. */
    @Volatile var featureToggles: JsonElement? = null

    /** While set, every request is answered 503 with this reason in the X-Maintenance header. */
    @Volatile var maintenanceReason: String? = null

    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val password = System.getProperty("bravenor.stub.keystore.password", "changeit").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, password) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        start()
    }

    init {
        // Every routes file serves whenever the stand-in starts, in this order (those that add themselves first go before the
        // rest): a file that answers a shared path only for its own requests goes before one that answers it for all.
        ShellRoutes.register(this)
        RegistrationRoutes.install(this)
        IbCampaignRoutes.register(this)
        KycRoutes.register(this)
        MoneyRoutes.register(this)
        DashboardRoutes.register(this)
        WalletSettingsRoutes.install(this)
    }

    /** The reference data of data.json at [path] (what GET [path] answers). */
    fun reference(path: String): JsonElement? = data.getValue("reference").jsonObject[path]

    /** host:port of this server, as the app's host list takes it. */
    val address: String get() = "127.0.0.1:${server.address.port}"

    /** Registers a client who can sign in; the user's records start as data.json's "newUser" ones. */
    fun addUser(email: String, password: String): User {
        val documents = data.getValue("newUser").jsonObject.toMutableMap()
        val account = documents.getValue("mapi/account").jsonObject
        val primaryEmail = buildJsonObject { put("id", "primary"); put("address", email); put("isPrimary", true) }
        documents["mapi/account"] = JsonObject(account + ("emails" to JsonArray(listOf(primaryEmail))))
        return User(email, password, documents).also { users[email] = it }
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        maintenanceReason?.let {
            exchange.responseHeaders.add("X-Maintenance", it)
            return send(exchange, 503, error("Maintenance", it))
        }
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .groupBy({ it.substringBefore('=') }, { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }).mapValues { it.value.joinToString(",") }
        val body = exchange.requestBody.readBytes().decodeToString()
        if (exchange.requestMethod == "GET" && path.startsWith("documents/")) {
            val pdf = RegistrationRoutes.legalDocumentPdf(this, path.removePrefix("documents/")) ?: return send(exchange, 404, error("NotFound", path))
            exchange.responseHeaders.add("Content-Type", "application/pdf")
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            return exchange.responseBody.use { it.write(pdf) }
        }
        val session = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?.let { token -> sessions.values.firstOrNull { it.accessToken == token } }
            ?.takeIf { session -> accessTokenLifetimeMillis.let { it == null || System.currentTimeMillis() - session.issuedAt < it } }
        val (code, reply) = route(exchange.requestMethod, path, query, body, session)
        send(exchange, code, reply)
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: String, session: Session?): Pair<Int, JsonElement> {
        val reference = data.getValue("reference").jsonObject
        return when {
            method == "GET" && path == "mapi/_versions" -> {
                val minimum = minimumAndroidVersion.takeIf { query["platform"] == "android" }
                    ?: data.getValue("minimumAppVersion").jsonObject[query["platform"]]?.jsonPrimitive?.content
                val version = query["version"].orEmpty()
                200 to buildJsonObject { put("updateRequired", minimum != null && compareVersions(version, minimum) < 0) }
            }
            method == "GET" && path == "mapi/feature-toggles" && featureToggles != null -> 200 to featureToggles!!
            method == "POST" && path == "mapi/sign-in" -> signIn(Json.parseToJsonElement(body).jsonObject)
            method == "POST" && path == "mapi/access-tokens/refresh" -> refresh(Json.parseToJsonElement(body).jsonObject)
            method == "GET" && path in reference -> 200 to reference.getValue(path)
            method == "GET" && path.substringBeforeLast('/') in reference -> {
                val byKey = reference.getValue(path.substringBeforeLast('/')).jsonObject
                byKey[path.substringAfterLast('/')]?.let { 200 to it } ?: (404 to error("NotFound", path))
            }
            method == "GET" && session != null && path in session.user.documents -> 200 to session.user.documents.getValue(path)
            else -> routes.firstNotNullOfOrNull { it(method, path, query, body, session) }
                ?: if (session == null && path.startsWith("mapi/")) 401 to error("Unauthorized", "No valid access token")
                else 404 to error("NotFound", "$method $path")
        }
    }

    private fun signIn(request: JsonObject): Pair<Int, JsonElement> {
        val user = users[request["email"]?.jsonPrimitive?.content]
        if (user == null || user.password != request["password"]?.jsonPrimitive?.content) {
            return 400 to error("InvalidCredentials", "The e-mail or password is wrong")
        }
        // A client with two-factor sign-in on gets its session once the code is right (ShellRoutes).
        ShellRoutes.twoFactorChallenge(user, request["trustDeviceToken"]?.jsonPrimitive?.contentOrNull)?.let { twoFactor ->
            return 200 to buildJsonObject { listOf("refreshToken", "sessionId", "accessToken", "bravenorCompany").forEach { put(it, null as String?) }; put("twoFactor", twoFactor) }
        }
        return 200 to openSession(user)
    }

    /** Opens a session for [user]; its tokens as the sign-in answers them (its twoFactor list empty). */
    fun openSession(user: User): JsonObject {
        val session = Session(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString())
        sessions[session.sessionId] = session
        return tokens(session, withTwoFactor = true)
    }

    private fun refresh(request: JsonObject): Pair<Int, JsonElement> {
        val session = sessions[request["sessionId"]?.jsonPrimitive?.content]
        val refreshToken = request["refreshToken"]?.jsonPrimitive?.content
        // The refresh token just replaced gets the current tokens again, without a new turn.
        if (session != null && refreshToken != null && refreshToken == session.previousRefreshToken) return 200 to tokens(session, withTwoFactor = false)
        if (session == null || session.refreshToken != refreshToken) {
            return 401 to error("InvalidRefreshToken", "The session has ended")
        }
        session.previousRefreshToken = session.refreshToken
        session.refreshToken = UUID.randomUUID().toString()
        session.accessToken = UUID.randomUUID().toString()
        session.issuedAt = System.currentTimeMillis()
        return 200 to tokens(session, withTwoFactor = false)
    }

    private fun tokens(session: Session, withTwoFactor: Boolean) = buildJsonObject {
        put("refreshToken", session.refreshToken)
        put("sessionId", session.sessionId)
        put("accessToken", session.accessToken)
        put("bravenorCompany", session.user.documents.getValue("mapi/account").jsonObject.getValue("bravenorCompany"))
        if (withTwoFactor) put("twoFactor", JsonArray(emptyList()))
    }

    fun error(code: String, message: String) = buildJsonObject {
        put("code", code)
        put("message", message)
    }

    private fun send(exchange: HttpExchange, code: Int, reply: JsonElement) {
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.').map { it.toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val difference = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
