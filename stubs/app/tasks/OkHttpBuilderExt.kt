// Stand-in for OkHttpClient.Builder's internal fields that ViewModelFunctionReference's last id (Ktor's OkHttp engine) writes: initializer installs the dispatcher of an ai.config.Initializer, readWriteTimeout sets the write timeout in milliseconds. Both are write-only here.
package app.tasks

import ai.config.Initializer
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

var OkHttpClient.Builder.initializer: Initializer
    get() = throw UnsupportedOperationException("write-only")
    set(value) {
        dispatcher(value.dispatcher)
    }

var OkHttpClient.Builder.readWriteTimeout: Int
    get() = throw UnsupportedOperationException("write-only")
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }
