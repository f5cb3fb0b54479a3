// Stand-in for paging-compose's LazyPagingItems internals (its presenter and snapshot state are private) that DelegatingHolder's merged list-update callbacks refresh.
package app.paging

import androidx.compose.runtime.MutableState
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingDataPresenter

class PagingItems(
    @JvmField val presenter: PagingDataPresenter<Any>,
    @JvmField val snapshotState: MutableState<ItemSnapshotList<Any>>,
)
