/*
 * Captures one content type with its count and total and, when invoked inside composition, draws a
 * single ContentTypeBar for them.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.elnodor.data.local.entity.ContentType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentTypeCardLambda(
    private val type: ContentType,
    private val count: Int,
    private val total: Int,
    private val changedBase: Int,
) {
    @Composable operator fun invoke() {
        ContentTypeBar(type, count, total)
    }
}
