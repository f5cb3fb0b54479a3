package app.data.mapper

import com.elnodor.data.dto.LinkDto
import com.elnodor.domain.model.ShaarliLink

/**
 * A server link as the domain sees it, or null when the server omitted its id or url. The
 * creation date is kept as the server wrote it; the pin is the `shaarli-pin` tag.
 */
fun LinkDto.toDomainModel(): ShaarliLink? {
    val linkId = id ?: return null
    val linkUrl = url ?: return null
    val linkTags = tags ?: emptyList()
    return ShaarliLink(
        id = linkId,
        url = linkUrl,
        title = title ?: linkUrl,
        description = description ?: "",
        tags = linkTags,
        isPrivate = isPrivate ?: false,
        date = created ?: "",
        isPinned = "shaarli-pin" in linkTags
    )
}
