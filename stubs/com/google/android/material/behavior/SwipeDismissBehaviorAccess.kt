// Stand-in for the read access to SwipeDismissBehavior's swipe direction that DelegatingHolder's merged dismiss action uses; the field is package-private and Material has no getter.
package com.google.android.material.behavior

val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = this.swipeDirection
