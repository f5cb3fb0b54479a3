// Stand-in for Retrofit's CallAdapter as TaggedDispatcher's merged executor call adapter implements it (responseType and adapt under the names d and a).
package df

import java.lang.reflect.Type
import retrofit2.Call

interface e_2 {
    fun d(): Type

    fun a(call: Call<*>): Any
}
