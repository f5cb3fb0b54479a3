// Stand-in for the bound that the merged predicate of app/config/nav/DispatchLambda.kt (case 19) compares against; no member is called on it.
package ld

class a_2
