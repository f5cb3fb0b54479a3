// Stand-in for the obfuscated v(alias, spec), which builds security-crypto's MasterKey from a key alias and its KeyGenParameterSpec (the constructor MasterKey.Builder calls), for the merged TokenManager lambda in app/repository/LambdaDispatcher.kt.
package androidx.navigation

import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.MasterKey

/**
 * The MasterKey for a key already generated in the Android Keystore under [alias] with [spec].
 * MasterKey's (alias, spec) constructor is package-private, so it is reached by reflection.
 */
fun v(alias: String, spec: KeyGenParameterSpec): MasterKey {
    val constructor = MasterKey::class.java.getDeclaredConstructor(String::class.java, Any::class.java)
    constructor.isAccessible = true
    return constructor.newInstance(alias, spec)
}
