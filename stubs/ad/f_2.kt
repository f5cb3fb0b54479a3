// Stand-in for kotlinx.coroutines' SelectInstance (an internal API): the select that a clause completes.
package ad

interface f_2
