// Stand-in for ktor-io's InputAdapter (parent job, channel), which the merged toInputStream fragment in com/elnodor/presentation/settings/TimezoneSettingsEffect.kt constructs.
package io.ktor.utils.io.jvm.javaio

import io.ktor.utils.io.v

/**
 * Not an InputStream here, unlike ktor-io's InputAdapter, which reads the channel as one.
 */
class i_2(val parent: Any?, val channel: v)
