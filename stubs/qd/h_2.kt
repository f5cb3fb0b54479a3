// Stand-in for the object whose monitor the merged case 20 of app/config/nav/DispatchLambda.kt holds; no member is called on it.
package qd

class h_2
