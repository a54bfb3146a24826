/*
 * Part of the backend stand-in (see BackendStandIn.kt): the app shell and sign-in endpoints that the
 * built-in routes don't serve - sign-out, password change and reset, and the two-factor settings
 * (authenticator app, other methods, recovery codes), and the splash's device-integrity check of the integrity
 * service's token (stubs/integrity). Answers are worked out from the request and each
 * user's in-memory state kept here. Not the real backend.
 */
package stubs.backend

import com.bravenor.common.LegalEntity

import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.integrity.PlayIntegrityStandIn

object ShellRoutes {

    /** A user's two-factor and password-reset state. */
    class Shell {
        /** Active two-factor methods: type id -> auth medium (e-mail address, phone, or null for the app). */
        val providers = ConcurrentHashMap<Int, String>()
        @Volatile var authenticatorSecret: String? = null
        @Volatile var recoveryCodes: List<String> = emptyList()
        /** Password-reset e-mails "sent" to this address. */
        @Volatile var resetEmailsSent = 0
        /** Sign-ins waiting for their two-factor code, by the token handed out with it. */
        val challenges = ConcurrentHashMap<String, Challenge>()
        /** Tokens of the devices this client trusts: a sign-in that sends one is asked for no code. */
        val trustedDevices = ConcurrentHashMap.newKeySet<String>()
    }

    /** A code "sent" for a sign-in (or, for the authenticator app, none: its code is the app's); [sessionId] once it was right. */
    class Challenge(val typeId: Int, val code: String?, val resends: Int = 0) {
        @Volatile var attempts = 0
        @Volatile var sessionId: String? = null
    }

    const val CODE_ATTEMPTS = 3
    const val CODE_RESENDS = 3

    const val RESET_ATTEMPTS = 3
    private val providerNames = mapOf(1 to "Email", 2 to "SMS", 3 to "AuthenticatorApp")
    private val dateFormats = mapOf(1 to "dd/MM/yyyy", 2 to "MM/dd/yyyy", 3 to "yyyy-MM-dd")
    private val random = SecureRandom()

    val shells = ConcurrentHashMap<String, Shell>()

    /** The integrity tokens checked (mapi/integrity/verify-jwt): the request's nonce and whether the device met device integrity. */
    val integrityChecks = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Boolean>>()
    fun shellOf(email: String): Shell = shells.getOrPut(email) { Shell() }

    private var registered = false

    /** Adds these routes to the stand-in once. */
    @Synchronized
    fun register(standIn: BackendStandIn): BackendStandIn {
        if (!registered) {
            standIn.routes += { method, path, query, body, session -> route(standIn, method, path, query, body, session) }
            registered = true
        }
        return standIn
    }

    private fun route(
        standIn: BackendStandIn, method: String, path: String, query: Map<String, String>, body: String,
        session: BackendStandIn.Session?,
    ): Pair<Int, JsonElement>? {
        val request = body.takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
        fun text(key: String) = request[key]?.jsonPrimitive?.content
        // Requests of a client who forgot the password come without a session; so does the live chat's page.
        when {
            method == "GET" && path == "livechat" -> {
                val group = LegalEntity.entries.firstOrNull { it.liveChatGroupId == query["group"] }
                    ?: return 404 to standIn.error("NotFound", "No chat group ${query["group"]}")
                return 200 to buildJsonObject {
                    put("chat", "${group.shortName} support")
                    put("visitor", query["name"].orEmpty())
                    put("email", query["email"].orEmpty())
                }
            }
            method == "GET" && path == "mapi/password-reset/attempts" -> {
                val shell = shellOf(query["email"].orEmpty())
                return 200 to buildJsonObject {
                    put("attempts", shell.resetEmailsSent.toString())
                    put("attemptsLeft", (RESET_ATTEMPTS - shell.resetEmailsSent).coerceAtLeast(0).toString())
                }
            }
            method == "POST" && path == "mapi/identity/password-reset/start" -> {
                val email = text("email").orEmpty()
                if (!standIn.users.containsKey(email)) return 400 to standIn.error("invalid_email", "No client has this e-mail")
                val shell = shellOf(email)
                if (shell.resetEmailsSent >= RESET_ATTEMPTS) return 400 to standIn.error("too_many_attempts", "Try again later")
                shell.resetEmailsSent++
                return 200 to JsonObject(emptyMap())
            }
            method == "POST" && path == "mapi/integrity/verify-jwt" -> {
                // The token as Google would decode it for the backend: signed by the integrity service, for this nonce and app.
                val (payload, signature) = query["jwt"].orEmpty().split('.').takeIf { it.size == 2 } ?: listOf("", "")
                if (payload.isEmpty() || signature != PlayIntegrityStandIn.sign(payload)) return 400 to standIn.error("invalid_token", "The integrity token is not valid")
                val claims = Json.parseToJsonElement(Base64.getUrlDecoder().decode(payload).decodeToString()).jsonObject
                val details = claims.getValue("requestDetails").jsonObject
                if (details["nonce"]?.jsonPrimitive?.content != query["id"] || details["requestPackageName"]?.jsonPrimitive?.content != "com.bravenor") {
                    return 400 to standIn.error("invalid_token", "The integrity token is not for this request")
                }
                val verdicts = claims["deviceIntegrity"]?.jsonObject?.get("deviceRecognitionVerdict")?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
                val meets = "MEETS_DEVICE_INTEGRITY" in verdicts
                integrityChecks += query["id"].orEmpty() to meets
                return 200 to buildJsonObject { put("meetsDeviceIntegrity", meets) }
            }
            method == "POST" && path == "mapi/2fa/codes/verify" -> {
                val (shell, challenge) = challengeOf(text("token")) ?: return 400 to standIn.error("two_factor_authentication_expired_token", "The sign-in has expired")
                val secret = shell.authenticatorSecret
                val right = if (challenge.typeId == 3) secret != null && (-1..1).any { totp(secret, System.currentTimeMillis() + it * 30_000L) == text("code") }
                    else challenge.code == text("code")
                if (!right || challenge.sessionId != null) {
                    if (++challenge.attempts < CODE_ATTEMPTS) return 400 to standIn.error("two_factor_authentication_invalid_code", "The code is wrong")
                    shell.challenges.remove(text("token"))
                    return 400 to standIn.error("two_factor_auth_too_many_insert_code_attempts", "Too many wrong codes")
                }
                val email = shells.entries.first { it.value === shell }.key
                return 200 to standIn.openSession(standIn.users.getValue(email)).also { challenge.sessionId = it["sessionId"]?.jsonPrimitive?.content }
            }
            method == "POST" && path == "mapi/2fa/codes/resend" -> {
                val (shell, challenge) = challengeOf(text("token")) ?: return 400 to standIn.error("two_factor_authentication_expired_token", "The sign-in has expired")
                if (challenge.resends >= CODE_RESENDS) return 400 to standIn.error("two_factor_auth_too_many_resend_code_attempts", "No more codes can be sent")
                shell.challenges.remove(text("token"))
                return 200 to JsonArray(listOf(challenge(shell, challenge.typeId, shell.providers[challenge.typeId].orEmpty(), challenge.resends + 1)))
            }
            method == "POST" && path == "mapi/2fa/recoverycodes/verify" -> {
                val email = text("username").orEmpty()
                val shell = shellOf(email)
                val code = text("recoveryCode")
                if (code == null || code !in shell.recoveryCodes) return 400 to standIn.error("two_factor_authentication_invalid_recovery_code", "The recovery code is not valid")
                // Each recovery code signs in once.
                shell.recoveryCodes -= code
                return 200 to standIn.openSession(standIn.users.getValue(email))
            }
        }
        session ?: return null
        val email = session.user.email
        val user = standIn.users.getValue(email)
        val shell = shellOf(email)
        return when {
            method == "POST" && path == "mapi/sign-out" -> {
                if (text("sessionId") != session.sessionId) return 400 to standIn.error("invalid_session", "Unknown session")
                standIn.sessions.remove(session.sessionId)
                200 to JsonObject(emptyMap())
            }
            method == "PUT" && path == "mapi/me/password" -> {
                val accountId = user.documents["mapi/account"]?.jsonObject?.get("id")?.jsonPrimitive?.content
                when {
                    text("userId") != accountId -> 400 to standIn.error("invalid_user", "Not this client's id")
                    text("currentPassword") != user.password -> 400 to standIn.error("invalid_password", "The current password is wrong")
                    text("newPassword").isNullOrBlank() -> 400 to standIn.error("invalid_new_password", "The new password is empty")
                    else -> {
                        standIn.users[email] = BackendStandIn.User(email, text("newPassword")!!, user.documents)
                        200 to JsonObject(emptyMap())
                    }
                }
            }
            method == "POST" && path == "mapi/2fa/trustdevice" -> {
                val challenge = shell.challenges[text("token")]
                if (challenge == null || challenge.sessionId != session.sessionId || text("sessionId") != session.sessionId) {
                    return 400 to standIn.error("invalid_token", "No two-factor sign-in of this session")
                }
                shell.challenges.remove(text("token"))
                val trustToken = java.util.UUID.randomUUID().toString()
                shell.trustedDevices += trustToken
                200 to buildJsonObject { put("id", session.sessionId); put("isDeviceTrusted", true); put("trustUserDeviceToken", trustToken) }
            }
            method == "GET" && path == "mapi/date-format-types" -> 200 to buildJsonArray { dateFormats.forEach { (id, name) -> add(idName(id, name)) } }
            method == "PUT" && path == "mapi/me/date-format" -> {
                val id = request["dateFormatTypeId"]?.jsonPrimitive?.int
                val name = dateFormats[id] ?: return 400 to standIn.error("invalid_date_format", "Unknown date format")
                val me = user.documents.getValue("mapi/me").jsonObject
                user.documents["mapi/me"] = JsonObject(me + ("dateFormatType" to idName(id!!, name)))
                200 to JsonObject(emptyMap())
            }
            method == "PUT" && path.startsWith("mapi/me/communication-language/") -> {
                val id = path.substringAfterLast('/')
                val name = RegistrationRoutes.languages.toMap()[id] ?: return 400 to standIn.error("invalid_language", "Unknown language")
                val account = user.documents.getValue("mapi/account").jsonObject
                user.documents["mapi/account"] = JsonObject(account + ("communicationLanguage" to buildJsonObject { put("id", id); put("name", name) }))
                200 to JsonObject(emptyMap())
            }
            method == "PUT" && path.startsWith("mapi/me/newsletter/") -> {
                val account = user.documents.getValue("mapi/account").jsonObject
                val subscribed = path.substringAfterLast('/').toBooleanStrictOrNull() ?: return 400 to standIn.error("invalid_choice", "true or false")
                user.documents["mapi/account"] = JsonObject(account + ("shouldReceiveNewsletter" to JsonPrimitive(subscribed)))
                200 to JsonObject(emptyMap())
            }
            method == "GET" && path == "mapi/2fa/providers/types" ->
                200 to buildJsonArray { providerNames.forEach { (id, name) -> add(idName(id, name)) } }
            method == "GET" && path == "mapi/2fa/providers" -> 200 to buildJsonArray {
                shell.providers.toSortedMap().forEach { (id, medium) ->
                    add(buildJsonObject { put("type", idName(id, providerNames.getValue(id))); put("authMedium", medium.ifEmpty { null }) })
                }
            }
            // The same path both asks for an authenticator key (typeId only) and turns a method on (with password).
            method == "POST" && path == "mapi/2fa/providers" -> {
                val typeId = request["typeId"]?.jsonPrimitive?.int
                when {
                    typeId !in providerNames -> 400 to standIn.error("invalid_type", "Unknown two-factor type")
                    "password" in request -> when {
                        text("password") != user.password -> 400 to standIn.error("invalid_credentials", "The password is wrong")
                        typeId == 3 -> 400 to standIn.error("invalid_type", "The authenticator app is turned on with a code")
                        else -> {
                            shell.providers[typeId!!] = text("authMedium").orEmpty()
                            200 to JsonObject(emptyMap())
                        }
                    }
                    typeId == 3 -> {
                        val secret = base32((1..20).map { random.nextInt(256).toByte() }.toByteArray())
                        shell.authenticatorSecret = secret
                        200 to buildJsonObject { put("data", buildJsonObject { put("manualToken", secret) }) }
                    }
                    else -> 400 to standIn.error("invalid_request", "A password is needed")
                }
            }
            method == "DELETE" && path == "mapi/2fa/providers" -> {
                val typeId = request["typeId"]?.jsonPrimitive?.int
                when {
                    text("password") != user.password -> 400 to standIn.error("invalid_credentials", "The password is wrong")
                    typeId == null || shell.providers.remove(typeId) == null -> 400 to standIn.error("invalid_type", "The method is not on")
                    else -> 200 to JsonObject(emptyMap())
                }
            }
            method == "POST" && path == "mapi/2fa/codes/verify-fist-time-use" -> {
                val secret = shell.authenticatorSecret
                val code = text("code").orEmpty()
                val now = System.currentTimeMillis()
                if (secret == null || (-1..1).none { totp(secret, now + it * 30_000L) == code }) {
                    400 to standIn.error("two_factor_auth_invalid_code", "The code is wrong")
                } else {
                    shell.providers[3] = ""
                    200 to JsonObject(emptyMap())
                }
            }
            method == "GET" && (path == "mapi/2fa/recoverycodes/generate" || path == "mapi/2fa/recoverycodes/regenerate") -> {
                if (shell.providers.isEmpty()) return 400 to standIn.error("two_factor_auth_disabled", "Two-factor sign-in is off")
                if (path.endsWith("/regenerate") || shell.recoveryCodes.isEmpty()) {
                    shell.recoveryCodes = List(10) { (1..10).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("") }
                }
                200 to buildJsonObject {
                    put("recoveryCodesDto", JsonArray(shell.recoveryCodes.map { buildJsonObject { put("recoveryCode", it); put("isInvalid", false) } }))
                }
            }
            else -> null
        }
    }

    /** At sign-in: for a client with two-factor on, on a device it doesn't trust, a new challenge per method
     *  (the sign-in answer's twoFactor list); null when no code is needed. */
    fun twoFactorChallenge(user: BackendStandIn.User, trustDeviceToken: String?): JsonArray? {
        val shell = shellOf(user.email)
        if (shell.providers.isEmpty() || (trustDeviceToken != null && trustDeviceToken in shell.trustedDevices)) return null
        return JsonArray(shell.providers.toSortedMap().map { (typeId, medium) -> challenge(shell, typeId, medium, resends = 0) })
    }

    private fun challenge(shell: Shell, typeId: Int, medium: String, resends: Int): JsonObject {
        val token = java.util.UUID.randomUUID().toString()
        val code = if (typeId == 3) null else (random.nextInt(1_000_000)).toString().padStart(6, '0')
        shell.challenges[token] = Challenge(typeId, code, resends)
        return buildJsonObject { put("token", token); put("provider", idName(typeId, providerNames.getValue(typeId))); put("authMedium", medium.ifEmpty { null }) }
    }

    /** The client's shell and challenge that [token] was handed out with. */
    private fun challengeOf(token: String?): Pair<Shell, Challenge>? =
        shells.values.firstNotNullOfOrNull { shell -> shell.challenges[token]?.let { shell to it } }

    private fun idName(id: Int, name: String) = buildJsonObject { put("id", id); put("name", name) }

    private fun base32(bytes: ByteArray): String {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val bits = bytes.joinToString("") { (it.toInt() and 0xff).toString(2).padStart(8, '0') }
        return bits.chunked(5).joinToString("") { alphabet[it.padEnd(5, '0').toInt(2)].toString() }
    }

    private fun unbase32(text: String): ByteArray {
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
        val bits = text.uppercase().filter { it in alphabet }.map { alphabet.indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        return bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
    }

    /** The 6-digit time-based code (RFC 6238, 30 s steps, HMAC-SHA1) an authenticator app shows for this key. */
    fun totp(secret: String, timeMillis: Long = System.currentTimeMillis()): String {
        val counter = java.nio.ByteBuffer.allocate(8).putLong(timeMillis / 30_000L).array()
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(unbase32(secret), "HmacSHA1")) }.doFinal(counter)
        val offset = hash.last().toInt() and 0x0f
        val value = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return (value % 1_000_000).toString().padStart(6, '0')
    }
}
