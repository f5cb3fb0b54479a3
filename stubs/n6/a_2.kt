// Stand-in for coil's Dimension.Pixels (a size in pixels, px under the name f) as app.imageloader.ImageUtils reads it.
package n6

class a_2(@JvmField val f: Int)
