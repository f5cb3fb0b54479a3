// Stand-in for the read access to SwipeDismissBehavior's drag helper that MultiTaskRunnable's merged settle runnable (kind 22) uses; the field is package-private and Material has no getter.
package com.google.android.material.behavior

import androidx.customview.widget.ViewDragHelper

val SwipeDismissBehavior<*>.dragHelper: ViewDragHelper?
    get() = this.viewDragHelper
