package stubs.backend

/**
 * The one backend stand-in of the test JVM: the app reads its host list once, so every test talks to this server.
 * Tests give each their own user e-mail.
 */
object TestBackend {
    val standIn: BackendStandIn by lazy {
        BackendStandIn().also { System.setProperty("bravenor.api.hosts", it.address) }
    }
}
