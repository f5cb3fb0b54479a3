// Stand-in for ConstraintController.hasConstraint, which CoroutineTask's merged case 15 calls through t5.c_2.b: the stand-in controller does not know which constraint it tracks, so any work spec with constraints counts.
package t5

import androidx.work.impl.model.WorkSpec

fun c_2.b(spec: WorkSpec): Boolean = spec.hasConstraints()
