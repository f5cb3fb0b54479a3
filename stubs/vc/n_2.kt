// Stand-in for the merged update lambda that MultiCaseLambda's Glance session-timeout update applies to the stored deadline: it keeps the later of the stored value and target.
package vc

class n_2(private val target: Long, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(current: Any?): Any? = maxOf((current as? Long) ?: Long.MIN_VALUE, target)
}
