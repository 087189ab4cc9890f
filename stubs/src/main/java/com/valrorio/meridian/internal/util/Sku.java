// Stands in for the indoor-map SDK's product tier (com.valrorio.meridian.internal.util.Sku): which features the
// licence includes. The stand-in has one tier with tags shown unless the app turns them off.
package com.valrorio.meridian.internal.util;

public final class Sku {

    private static final Sku shared = new Sku();

    private boolean showTags = true;

    private Sku() {
    }

    public static Sku getShared() {
        return shared;
    }

    public boolean showTags() {
        return showTags;
    }

    public void setShowTags(boolean showTags) {
        this.showTags = showTags;
    }
}
