// Stand-in for the name vc.p_2, under which CoroutineTask's merged case 24 (kotlinx.coroutines' scopedFlow) names its block type.
package vc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

typealias p_2 = suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
