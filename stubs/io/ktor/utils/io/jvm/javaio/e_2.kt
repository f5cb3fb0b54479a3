// Stand-in for the ktor-io blocking-adapter singleton whose field (a) the merged toInputStream fragment in com/elnodor/presentation/settings/TimezoneSettingsEffect.kt reads.
package io.ktor.utils.io.jvm.javaio

object e_2 {
    @JvmField
    val a: Any? = null
}
