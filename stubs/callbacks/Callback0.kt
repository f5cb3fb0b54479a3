// Stand-in name for the invalidation callback type paging's PagingSource keeps (a () -> Unit).
package callbacks

typealias Callback0 = () -> Unit
