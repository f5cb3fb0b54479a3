// Stand-in for the name t4.z_2, under which the merged paging code names LoadType.
package t4

typealias z_2 = androidx.paging.LoadType
