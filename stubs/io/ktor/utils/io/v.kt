// Stand-in for ktor-io's ByteReadChannel (ktor is not a dependency of the app): the channel type that the merged toInputStream fragment in com/elnodor/presentation/settings/TimezoneSettingsEffect.kt takes.
package io.ktor.utils.io

interface v
