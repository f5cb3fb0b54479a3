/*
 * Reusable receiver blocks for Navigation's builder DSL, picked by index: some set popUpTo
 * inclusive, some pop up to a fixed route using one of those, two URL-encode strings, and the rest
 * set an argument's NavType, default and nullability. Callers cast a companion instance to the
 * receiver type they need, such as NavOptionsBuilder.() -> Unit or (String) -> CharSequence. That
 * cast must match the branch the index runs, or a ClassCastException follows. Blocks refer to each
 * other only through companion instances, which already exist when any invoke runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda

// Shared navigation option and argument builders; the index selects which one runs.
class NavRouteBuilder(arity: Int, private val index: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (index) {
        // Indices 0, 1, 3, 5, 7, 9, 16, 18 and 20 all just set inclusive, so the popUpTo
        // destination itself leaves the back stack as well.
        0  -> { value as PopUpToBuilder; value.inclusive = true }
        1  -> { value as PopUpToBuilder; value.inclusive = true }
        // Used as a joinToString transform for tags; UTF-8 encoding turns "a,b" into "a%2Cb", so a
        // comma inside a tag does not collide with the separator.
        2  -> URLEncoder.encode(value as String, ENCODING)
        3  -> { value as PopUpToBuilder; value.inclusive = true }
        // Indices 4, 6, 8 and 10 each pop up to "login" inclusively, so pressing back after
        // leaving login does not return to it.
        4  -> { value as NavOptionsBuilder; value.popUpTo("login", LOGIN_ARG_FALSE as PopUpToBuilder.() -> Unit) }
        5  -> { value as PopUpToBuilder; value.inclusive = true }
        6  -> { value as NavOptionsBuilder; value.popUpTo("login", LOGIN_ARG_TRUE as PopUpToBuilder.() -> Unit) }
        7  -> { value as PopUpToBuilder; value.inclusive = true }
        8  -> { value as NavOptionsBuilder; value.popUpTo("login", LOGIN_ARG_NULL as PopUpToBuilder.() -> Unit) }
        9  -> { value as PopUpToBuilder; value.inclusive = true }
        10 -> { value as NavOptionsBuilder; value.popUpTo("login", LOGIN_ARG_ZERO as PopUpToBuilder.() -> Unit) }
        11 -> URLEncoder.encode(value as String, ENCODING)
        // Boolean argument that reads false when the route omits it.
        12 -> { value as NavArgumentBuilder; value.type = NavType.BoolType; value.defaultValue = false }
        // Nullable string that defaults to the empty string when absent.
        13 -> { value as NavArgumentBuilder; value.type = NavType.StringType; value.defaultValue = ""; value.nullable = true }
        14 -> { value as NavArgumentBuilder; value.type = NavType.StringType; value.defaultValue = ""; value.nullable = true }
        // Only the type is set, with no default, so this argument is not optional.
        15 -> { value as NavArgumentBuilder; value.type = NavType.IntType }
        16 -> { value as PopUpToBuilder; value.inclusive = true }
        // Pops up to "tags" inclusively, so the new destination replaces the tag list instead of
        // stacking on it.
        17 -> { value as NavOptionsBuilder; value.popUpTo("tags", TAGS_ROUTE_ARG as PopUpToBuilder.() -> Unit) }
        18 -> { value as PopUpToBuilder; value.inclusive = true }
        19 -> { value as NavOptionsBuilder; value.popUpTo("collections", COLLECTIONS_ROUTE_ARG as PopUpToBuilder.() -> Unit) }
        20 -> { value as PopUpToBuilder; value.inclusive = true }
        21 -> { value as NavArgumentBuilder; value.type = NavType.IntType }
        // Nullable string whose default is null rather than empty, so an absent value and an empty
        // one can be told apart.
        22 -> { value as NavArgumentBuilder; value.type = NavType.StringType; value.nullable = true; value.defaultValue = null }
        23 -> { value as NavArgumentBuilder; value.type = NavType.IntType }
        24 -> { value as NavArgumentBuilder; value.type = NavType.StringType }
        // Non-null Long with a -1 default, so a missing value reads as -1L.
        25 -> { value as NavArgumentBuilder; value.type = NavType.LongType; value.nullable = false; value.defaultValue = -1L }
        26 -> { value as NavArgumentBuilder; value.type = NavType.StringType; value.defaultValue = ""; value.nullable = true }
        27 -> { value as NavArgumentBuilder; value.type = NavType.StringType; value.defaultValue = ""; value.nullable = true }
        else -> { value as NavArgumentBuilder; value.type = NavType.BoolType; value.defaultValue = false }
    }

    companion object {
        /**
         * Charset shared by both encoding branches.
         */
        private const val ENCODING = "UTF-8"

        /**
         * Each instance is a shared singleton with arity 1, matching the one-parameter invoke;
         * only the index decides what it does, not the constant's name.
         */
        val POP_UP_TO_DASHBOARD              = NavRouteBuilder(1, 0)
        val POP_UP_TO_ROOT                   = NavRouteBuilder(1, 1)
        val ENCODE_URL                       = NavRouteBuilder(1, 2)
        val LOGIN_ARG_FALSE                  = NavRouteBuilder(1, 3)
        val SHARE_ARG_FALSE                  = NavRouteBuilder(1, 4)
        val LOGIN_ARG_TRUE                   = NavRouteBuilder(1, 5)
        val SHARE_FILE_ARG                   = NavRouteBuilder(1, 6)
        val LOGIN_ARG_NULL                   = NavRouteBuilder(1, 7)
        val SHARE_URL_ARG                    = NavRouteBuilder(1, 8)
        val LOGIN_ARG_ZERO                   = NavRouteBuilder(1, 9)
        val SHARE_EMPTY_ARG                  = NavRouteBuilder(1, 10)
        val SHARE_TAGS_ARG                   = NavRouteBuilder(1, 11)
        val NAV_ARG_TAGS                     = NavRouteBuilder(1, 12)
        val NAV_ARG_TITLE                    = NavRouteBuilder(1, 13)
        val NAV_ARG_URL                      = NavRouteBuilder(1, 14)
        val NAV_ARG_DESCRIPTION              = NavRouteBuilder(1, 15)
        val TAGS_ROUTE_ARG                   = NavRouteBuilder(1, 16)
        val TAG_ARG                          = NavRouteBuilder(1, 17)
        val COLLECTIONS_ROUTE_ARG            = NavRouteBuilder(1, 18)
        val NAV_ARG_COLLECTION               = NavRouteBuilder(1, 19)
        val COLLECTION_ARG                   = NavRouteBuilder(1, 20)
        val NAV_ARG_LONG_DEFAULT             = NavRouteBuilder(1, 21)
        val NAV_ARG_EMPTY_STRING             = NavRouteBuilder(1, 22)
        val NAV_ARG_ID                       = NavRouteBuilder(1, 23)
        val NAV_ARG_PATH                     = NavRouteBuilder(1, 24)
        val NAV_ARG_QUERY                    = NavRouteBuilder(1, 25)
        val NAV_ARG_FLAG                     = NavRouteBuilder(1, 26)
        val NAV_ARG_SORT                     = NavRouteBuilder(1, 27)
        val NAV_ARG_MISC                     = NavRouteBuilder(1, 28)
    }
}
