// Stand-in for the value that the merged predicate of app/config/nav/DispatchLambda.kt (case 19) compares; no member is called on it.
package ue

class k
