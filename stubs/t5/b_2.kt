// Stand-in for the ConstraintListener that BaseConstraintController.track registers on its tracker (androidx.work.impl.constraints.controllers); TodoActionLambda's merged kind 14 only casts it before removing it.
package t5

class b_2
