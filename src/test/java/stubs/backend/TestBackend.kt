package stubs.backend

import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The one backend stand-in of the test JVM: the app reads its host list once, so every test talks to this server.
 * Tests give each their own user e-mail. Touching it also puts in the device keystore's stand-in and starts
 * Firebase's provider, as Android does at process start (Robolectric doesn't start the manifest's providers).
 */
object TestBackend {
    val standIn: BackendStandIn by lazy {
        AndroidKeyStoreStandIn.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.bravenor.firebaseinitprovider")
        BackendStandIn().also { System.setProperty("bravenor.api.hosts", it.address) }
    }
}
