// Stand-in for kotlinx.coroutines' Job under its merged name.
package sc

typealias i1_2 = kotlinx.coroutines.Job
