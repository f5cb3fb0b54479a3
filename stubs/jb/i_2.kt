// Stand-in for the rule owner that TaggedDispatcher's merged rule walk asks for the contributor registered under a rule's name (Z).
package jb

import ai.config.RuleContext

class i_2 {
    /** Handles a rule (and its children) in place of the walk. */
    fun interface Contributor {
        fun a(context: RuleContext, owner: i_2, rule: e_2)
    }

    @JvmField
    val contributors: MutableMap<String, Contributor> = HashMap()

    fun Z(name: String): Contributor? = contributors[name]
}
