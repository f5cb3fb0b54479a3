/*
 * Registers a JCA provider under the name AndroidKeyStore, so
 * KeyStore.getInstance("AndroidKeyStore") and an AES KeyGenerator from that provider reach the
 * classes below. MemoryKeyGenerator creates an AES key of the spec's size with SunJCE and files it
 * under the spec's keystore alias. MemoryKeyStore answers lookups, deletions and alias queries
 * from that same shared map. Keys last only as long as the JVM, and the store holds no
 * certificates.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the Android Keystore, which Robolectric lacks: a JCA provider named
 * "AndroidKeyStore" that keeps AES keys in memory, generated from a KeyGenParameterSpec's alias.
 * The app's encrypted preferences (MasterKey, Tink's keyset manager) use it unchanged.
 */
object AndroidKeyStoreStandIn {
    /**
     * One map for every provider instance and engine object, synchronized for calls from different
     * threads. install never clears it, so a key generated in one test is still found by its alias
     * in the next.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, SecretKey>())

    fun install() {
        // addProvider does nothing when a provider of that name is already installed, so removing
        // first keeps a single provider however often install runs; ShaarliApp calls it on every
        // construction.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory Android Keystore stand-in") {
            init {
                // Each entry maps "type.algorithm" to an engine class name, which JCA instantiates
                // by reflection through its no-argument constructor.
                put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
                put("KeyGenerator.AES", MemoryKeyGenerator::class.java.name)
            }
        })
    }

    class MemoryKeyStore : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept: a present key reports the moment of the call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            // Only secret keys are accepted; any other key fails this cast with
            // ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Copies the aliases first, so the enumeration does not see later changes to the map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * The KeyStore API requires load before use; here it accepts any stream and reads nothing.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class MemoryKeyGenerator : KeyGeneratorSpi() {
        /**
         * Only the spec overload of engineInit sets this; the others leave it null, so
         * engineGenerateKey fails until a KeyGenParameterSpec has been given.
         */
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other kind of parameter spec fails this cast.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "init with a KeyGenParameterSpec first" }
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(spec.keySize)
            // A new key replaces any key already held under the same alias.
            return generator.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }
}
