/*
 * Wraps a view's context in a ThemeContextWrapper when the attribute set or the default style
 * names a materialThemeOverlay. It then layers any android:theme or app theme attribute from the
 * same attribute set on top of that wrapper. The overlay id is read first. If that id is zero, or
 * the context is already a wrapper for the same id, the context is returned unchanged, so the same
 * overlay is never stacked twice.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elnodor.R;

import app.view.ThemeContextWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] ANDROID_THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray themeOverlay = context.obtainStyledAttributes(attributeSet, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeResId = themeOverlay.getResourceId(0, 0);
        // The TypedArray is a pooled resource, so it is recycled as soon as the id has been read.
        themeOverlay.recycle();

        // True when the context already carries this overlay, so no new wrapper is needed
        boolean forceCreateContextThemeWrapper =
                (context instanceof ThemeContextWrapper) && ((ThemeContextWrapper) context).themeResId == themeResId;
        if (themeResId == 0 || forceCreateContextThemeWrapper) {
            return context;
        } else {
            ThemeContextWrapper createdContext = new ThemeContextWrapper(context, themeResId);
            // This read passes no default style attribute or resource, unlike the overlay lookup
            // above.
            TypedArray androidThemeOverlay = context.obtainStyledAttributes(attributeSet, ANDROID_THEME_ATTRS);
            int androidThemeResId = androidThemeOverlay.getResourceId(0, 0);
            int themeAttrResId = androidThemeOverlay.getResourceId(1, 0);
            androidThemeOverlay.recycle();

            // android:theme takes precedence. For example, if both ids are set, the android value
            // is used; if only the app attribute is set, its id is used.
            int resolvedThemeAttrResId = androidThemeResId != 0 ? androidThemeResId : themeAttrResId;
            if (resolvedThemeAttrResId != 0) {
                // With force true, these values replace any the overlay already set on the new
                // theme.
                createdContext.getTheme().applyStyle(resolvedThemeAttrResId, true);
            }

            return createdContext;
        }
    }
}
