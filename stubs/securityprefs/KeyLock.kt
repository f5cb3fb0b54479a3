// Stand-in for security-crypto's MasterKeys lock (sLock), under which the master key is looked up and generated, as in the merged TokenManager lambda of app/repository/LambdaDispatcher.kt.
package securityprefs

object KeyLock {
    /** Held while checking for and generating a master key in the Android Keystore. */
    @JvmField
    val LOCK = Any()
}
