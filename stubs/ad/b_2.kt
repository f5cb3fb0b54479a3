// Stand-in for kotlinx.coroutines' OnTimeout select clause (private): the clause object that MultiTaskRunnable's merged kind 1 selects once the timeout fires.
package ad

class b_2
