// Stand-in for coil's Scale enum (FILL, then FIT, in coil's order) as app.imageloader.ImageUtils switches on its ordinal.
package n6

enum class f_2 { FILL, FIT }
