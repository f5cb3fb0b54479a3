// Stand-in for OkHttp's internal RealConnection, with only the TLS handshake the merged lambda in app/repository/LambdaDispatcher.kt (else branch) reads.
package connection

import okhttp3.Handshake

/** A connection and its TLS handshake, null for plain-text connections. */
class ConnectionRecord(@JvmField var handshake: Handshake?)
