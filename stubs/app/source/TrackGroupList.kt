// Stand-in for media3's TrackGroupArray constructor as DelegatingHolder calls it (with an array instead of varargs); it builds the real TrackGroupArray.
package app.source

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray

fun TrackGroupList(trackGroups: Array<TrackGroup?>): TrackGroupArray =
    TrackGroupArray(*trackGroups.requireNoNulls())
