// Stand-in for media3's Assertions.checkState as DispatchLambda's merged play body calls it (l2.b_2.j).
package app.config.nav

fun l2.b_2.j(expression: Boolean) {
    check(expression)
}
