// Stand-in for the platform's Drawable.Callback under its merged name.
package pb

typealias d_2 = android.graphics.drawable.Drawable.Callback
