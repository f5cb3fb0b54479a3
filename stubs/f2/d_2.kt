// Stand-in for MediaBrowserServiceCompat's framework service (MediaBrowserServiceApi21, internal): the platform MediaBrowserService it extends.
package f2

typealias d_2 = android.service.media.MediaBrowserService
