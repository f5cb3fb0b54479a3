// Stand-in for media3's ParsingLoadable.Parser as TaggedDispatcher's merged filtering manifest parser implements it (parse under the name m).
package e3

import android.net.Uri
import androidx.media3.datasource.DataSourceInputStream
import java.io.IOException

interface s_2 {
    @Throws(IOException::class)
    fun m(uri: Uri, inputStream: DataSourceInputStream): Any
}
