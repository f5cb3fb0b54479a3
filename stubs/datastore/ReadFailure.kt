// Stand-in for the name ReadFailure, under which app/config/nav/DispatchLambda2.kt names DataStore's Final state (the stand-in e1.f_2): the store ended with an error.
package datastore

typealias ReadFailure = e1.f_2<Any?>
