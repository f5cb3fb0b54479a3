/*
 * Adds the Object-typed invoke to composable function classes by unboxing the erased arguments and
 * calling the typed overload that the class defines.
 */
package app.ui;

import androidx.compose.runtime.Composer;

/**
 * The erased FunctionN.invoke for a class that implements a @Composable function type. The Compose
 * compiler gives such a class only invoke(..., Composer, int), so Compose and Navigation, which
 * call invoke(Object...), would stop with AbstractMethodError. OfN is for a type with N
 * parameters; the class's own invoke(..., Composer, int) overrides the second method.
 */
public final class ComposableClassBridge {
    /**
     * Holds only nested interfaces; the class itself is never instantiated.
     */
    private ComposableClassBridge() {}

    public interface Of0 {
        /**
         * A null or non-Integer changed fails on the cast before the typed overload is reached.
         */
        default Object invoke(Object composer, Object changed) { return invoke((Composer) composer, (int) (Integer) changed); }
        /**
         * Thrown only when the implementing class did not define its own typed invoke.
         */
        default Object invoke(Composer composer, int changed) { throw new AbstractMethodError(); }
    }

    public interface Of1 {
        /**
         * Same bridge with one parameter, which is passed on uncast.
         */
        default Object invoke(Object p1, Object composer, Object changed) { return invoke(p1, (Composer) composer, (int) (Integer) changed); }
        default Object invoke(Object p1, Composer composer, int changed) { throw new AbstractMethodError(); }
    }

    public interface Of2 {
        default Object invoke(Object p1, Object p2, Object composer, Object changed) { return invoke(p1, p2, (Composer) composer, (int) (Integer) changed); }
        default Object invoke(Object p1, Object p2, Composer composer, int changed) { throw new AbstractMethodError(); }
    }
}
