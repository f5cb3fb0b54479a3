// Stand-in for Guava's InternalFutureFailureAccess under its merged name.
package z7

typealias a_2 = com.google.common.util.concurrent.internal.InternalFutureFailureAccess
