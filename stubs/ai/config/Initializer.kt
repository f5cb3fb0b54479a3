// Stand-in for the merged class (kind 13) that Ktor's OkHttp engine installs in each new client builder, as ViewModelFunctionReference's last id does: a fresh OkHttp dispatcher.
package ai.config

import okhttp3.Dispatcher

class Initializer(private val kind: Int) {
    @JvmField
    val dispatcher: Dispatcher = Dispatcher()
}
