// Stand-in for fragment's DefaultSpecialEffectsController (internal to the fragment library), which MultiTaskRunnable's kind-2 constructor receives and does not keep.
package androidx.fragment.app

class k
