// Stand-in for media3's SubtitleParser as TaggedDispatcher's merged WebVTT parser implements it (parse under the name f).
package e4

import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser

interface i_2 {
    fun f(bytes: ByteArray, offset: Int, length: Int, options: SubtitleParser.OutputOptions, output: Consumer<CuesWithTiming>)
}
