/*
 * Turns an integer index into a no-argument click callback. Indices 0 and 1 set the content type,
 * 2 fetches metadata, 3 runs AI analysis, and any other value generates tags.
 */
package com.elnodor.presentation.edit

import com.elnodor.presentation.add.AddContentType

class EditLinkClickAction(
    private val viewModel: EditLinkViewModel,
    private val actionIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {
            0 -> viewModel.setContentType(AddContentType.BOOKMARK)
            1 -> viewModel.setContentType(AddContentType.NOTE)
            2 -> viewModel.fetchMetadataClassic()
            3 -> viewModel.analyzeUrlWithAi()
            else -> viewModel.generateTagsWithAi()
        }
    }
}
