// Stand-in for the part of navigation-compose's NavHost body that draws an entry: the content its
// ComposeNavigator.Destination holds, which the library keeps internal.
package navhost;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class BrowserScreen {
  private BrowserScreen() {
  }

  /** The composable content the entry's destination was declared with. */
  public static Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> destinationContent(
      NavBackStackEntry entry) {
    return ((ComposeNavigator.Destination) entry.getDestination()).getContent$navigation_compose();
  }
}
