// Stand-in for androidx.core's ResourcesCompat.FontCallback under its merged name.
package j0

typealias o_2 = androidx.core.content.res.ResourcesCompat.FontCallback
