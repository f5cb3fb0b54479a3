/*
 * Turns an action id into one SettingsViewModel call when invoked, so it can be passed as a plain
 * () -> Unit; any id outside 0..4 clears the import result.
 */
package com.elnodor.presentation.settings

class SettingsActionHandler(
    private val viewModel: SettingsViewModel,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> viewModel.saveShaarliCredentials()
            1 -> viewModel.triggerManualSync()
            2 -> viewModel.scanAndClassify()
            3 -> viewModel.triggerHealthCheck()
            4 -> viewModel.saveGeminiApiKey()
            else -> viewModel.clearImportResult()
        }
    }
}
