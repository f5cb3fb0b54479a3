// Stand-in for DataStore's internal State (androidx.datastore.core.State), the base of the cached-data states that AddLinkSuspendLambda's merged DataStore check compares.
package e1

abstract class a0_2<T>
