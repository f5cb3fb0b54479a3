// Stand-in for paging's MutableCombinedLoadStateCollection.computeNewState (w5.k.k) as DispatchLambda's merged load-state update calls it with the t4 stand-ins: the new combined states of source and mediator.
package app.config.nav

/**
 * Ignores collection and previous, which paging uses when combining the new states.
 */
fun w5.k.Companion.k(collection: w5.k, previous: t4.h_2?, source: t4.y_2, mediator: t4.y_2?): t4.h_2 =
    t4.h_2(source, mediator)
