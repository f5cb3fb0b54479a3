/*
 * Asks WorkManager to run one widget update as soon as it can.
 */
package widget

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elnodor.widget.glance.WidgetUpdateWorker

/**
 * Met à jour les widgets d'écran d'accueil sans attendre le passage périodique : la mise à jour
 * est confiée à WidgetUpdateWorker.
 */
class WidgetRefresher {
    fun refresh(context: Context) {
        // This is not unique work, so each call queues another update even while one is still
        // pending.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(WidgetUpdateWorker::class.java))
    }
}
