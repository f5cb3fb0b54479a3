// Stand-in for androidx.core's BundleCompat as MultiTaskRunnable calls it under this merged name: b is putBinder.
package q0

import android.os.Bundle
import android.os.IBinder
import androidx.core.os.BundleCompat

object e_2 {
    fun b(bundle: Bundle, key: String?, binder: IBinder?) {
        BundleCompat.putBinder(bundle, key, binder)
    }
}
