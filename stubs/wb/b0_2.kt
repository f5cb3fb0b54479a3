// Stand-in for the value type that ViewModelEmitter's merged kind-3 collector forwards (under the name wb.b0_2); no member is called on it.
package wb

class b0_2
