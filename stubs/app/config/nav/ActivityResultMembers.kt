// Stand-in for ActivityResultLauncher.launch as DispatchLambda's merged dictation branch calls it (a).
package app.config.nav

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

fun ActivityResultLauncher<Intent>.a(input: Intent) {
    launch(input)
}
