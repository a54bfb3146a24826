package stubs.backend

import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The one backend stand-in of the test JVM: the app reads its host list once, so every test talks to this server.
 * Tests give each their own user e-mail. Touching it also puts in the device keystore's stand-in.
 */
object TestBackend {
    val standIn: BackendStandIn by lazy {
        AndroidKeyStoreStandIn.install()
        BackendStandIn().also { System.setProperty("bravenor.api.hosts", it.address) }
    }
}
