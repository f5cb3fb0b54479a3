// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor as the merged toString lambda of app/config/nav/DispatchLambda2.kt reads it: its (private) element names and getElementDescriptor.
package builtins

import kotlinx.serialization.descriptors.SerialDescriptor

class GeneratedDescriptor(
    @JvmField val elementNames: Array<String>,
    private val elementDescriptors: Array<SerialDescriptor>,
) {
    fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
}
