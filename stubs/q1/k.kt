// Stand-in for the merged Glance composable lambda holding a session's widget content, which CapturingLambda's merged provideGlance body draws inside its composition locals; it draws nothing here.
package q1

import android.content.Context
import androidx.compose.runtime.Composer

class k(private val session: m_2, private val context: Context) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
