// Stand-in for the private implementation interface that androidx.core's ContentInfoCompat wraps; DelegatingHolder only holds it.
package app.compat

interface ContentDelegate
