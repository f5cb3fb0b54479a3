// Stand-in for kotlinx.coroutines' internal JobSupport: points at the public Job interface it implements.
package sc

typealias w1_2 = kotlinx.coroutines.Job
