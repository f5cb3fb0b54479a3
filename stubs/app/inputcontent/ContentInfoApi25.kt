// Stand-in for androidx.core InputContentInfoCompat's private API 25+ implementation: it wraps the framework InputContentInfo.
package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi

@RequiresApi(25)
class ContentInfoApi25(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(contentUri, description, linkUri)
}
