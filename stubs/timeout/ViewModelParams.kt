// Stand-in for Ktor's HttpTimeoutConfig (Ktor is not served) as ViewModelFunctionReference's last id applies it to an OkHttp client builder: the connect (named callTimeoutMillis there) and socket (readTimeoutMillis) timeouts in milliseconds, null when unset.
package timeout

class ViewModelParams(
    @JvmField val callTimeoutMillis: Long?,
    @JvmField val readTimeoutMillis: Long?,
)
