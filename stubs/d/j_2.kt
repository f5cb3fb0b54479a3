// Stand-in for the name d.j_2, under which app/config/nav/DispatchLambda.kt names the activity-result launcher of a speech-recognition Intent.
package d

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias j_2 = ActivityResultLauncher<Intent>
