/*
 * Supplies a new ComponentImpl, typed as Component, on each call to createStyleResources.
 */
package app.core;

import app.core.api.Component;

public class StyleFactory {

    public static Component createStyleResources() {
        return new ComponentImpl();
    }
}
