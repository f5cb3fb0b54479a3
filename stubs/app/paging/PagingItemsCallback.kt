// Stand-in for LazyPagingItems' private list-update callback object: it keeps the holder whose delegate is the paging items.
package app.paging

import app.media.DelegatingHolder

class PagingItemsCallback(@JvmField val holder: DelegatingHolder)
