/*
 * Fixed integer ids for string, layout, view, colour, dimension, animation and style resources,
 * with each kind in its own nested holder, so callers write ResourceIds.ColorRes.title_text_color
 * and the like. The values are literals rather than read from generated resource classes. Each one
 * must therefore equal the id the build gives that resource. Nothing here checks this, and a
 * mismatched value points at a different resource or at none.
 */
package app.core;

/**
 * Integer resource ids grouped by resource kind; the private constructors keep every holder class
 * from being instantiated.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class StringRes {

        /**
         * These are compile-time constants, so callers inline the values, and changing one takes
         * effect only once every user is recompiled.
         */
        public static final int app_name = 2131820600;
        public static final int back_button_text = 2131820602;

        private StringRes() {
        }
    }

    public static final class LayoutRes {
        public static final int bridge_container = 2131558479;

        private LayoutRes() {
        }
    }

    /**
     * View ids are looked up inside an inflated layout, unlike bridge_container above, which names
     * a whole layout. A view id that is absent from the current layout finds nothing.
     */
    public static final class IdRes {
        public static final int button = 2131361905;
        public static final int content = 2131361940;
        public static final int divider = 2131361962;
        public static final int webView = 2131362576;

        private IdRes() {
        }
    }

    public static final class ColorRes {
        public static final int back_button_color = 2131099691;
        public static final int title_text_color = 2131099942;
        public static final int AU_COLOR7 = 2131099648;

        private ColorRes() {
        }
    }

    public static final class DimenRes {
        public static final int AU_DIVIDER_SPACE1 = 2131165184;
        public static final int AU_HEIGHT4 = 2131165185;
        public static final int AU_SPACE12 = 2131165186;
        public static final int AU_SPACE3 = 2131165187;
        public static final int AU_TEXT_SIZE4 = 2131165188;
        public static final int back_button_text_size = 2131165293;

        private DimenRes() {
        }
    }

    /**
     * Animation ids are a separate resource type from the style ids below, so dialog_enter and
     * dialog_exit can't be passed where a style is expected.
     */
    public static final class AnimRes {
        public static final int dialog_enter = 2130771996;
        public static final int dialog_exit = 2130771997;

        private AnimRes() {
        }
    }

    public static final class StyleRes {
        public static final int dialogAnim = 2131886860;
        public static final int fullscreen = 2131886877;

        private StyleRes() {
        }
    }
}
