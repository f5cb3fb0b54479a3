// Stand-in for paging's internal PageEvent as ViewModelEmitter's merged kind-5 collector forwards it (under the name t4.h0_2); no member is called on it.
package t4

class h0_2
