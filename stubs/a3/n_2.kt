// Stand-in for the library-internal holder that ViewModelEmitter's merged kind-3 collector forwards into (under the name a3.n_2): j is its shared flow, i its sink; SwitchLambda's merged header callback (case 17) adds headers to its OkHttp request builder k.
package a3

class n_2(@JvmField val j: Any?, @JvmField val i: Any?) {
    @JvmField
    var k: Any? = null
}
