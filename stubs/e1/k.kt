// Stand-in for DataStore's internal Message, what the store's actor queue holds.
package e1

abstract class k
