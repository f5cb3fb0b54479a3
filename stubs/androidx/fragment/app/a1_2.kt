// Stand-in for fragment's SpecialEffectsController.Operation, which is internal to the fragment library; TaggedDispatcher's merged animator-cancel listener only prints it in a log line.
package androidx.fragment.app

open class a1_2
