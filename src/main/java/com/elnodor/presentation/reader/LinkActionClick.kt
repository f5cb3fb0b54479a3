/*
 * Click handler for a link: the parameter order of the public constructor picks the action, so
 * (context, entity) shares the URL and (entity, context) opens it. Both hand an Intent to the
 * given Context, which must be able to start activities.
 */
package com.elnodor.presentation.reader

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elnodor.data.local.entity.LinkEntity

class LinkActionClick private constructor(
    private val mode: Int,
    private val context: Context,
    private val entity: LinkEntity,
) : Function0<Unit> {
    // Shares the link
    constructor(context: Context, entity: LinkEntity) : this(1, context, entity)

    // Opens the link in a browser
    constructor(entity: LinkEntity, context: Context) : this(0, context, entity)

    override fun invoke() {
        when (mode) {
            0 -> {
                // ACTION_VIEW lets the system pick the app for the URL; a malformed URL still
                // parses.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entity.url))
                context.startActivity(intent)
            }
            else -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, entity.url)
                    putExtra(Intent.EXTRA_SUBJECT, entity.title)
                }
                // The chooser is shown every time, with the title as the subject and the URL as
                // the text.
                context.startActivity(Intent.createChooser(intent, "Partager"))
            }
        }
    }
}
