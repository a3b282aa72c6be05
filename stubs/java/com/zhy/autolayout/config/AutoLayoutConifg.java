// Stand-in for the com.zhy autolayout library's config (not served by any registry; the class name is
// spelt as in the library): the screen width and the width the px designs were drawn for, so a design
// px value scales as value * getScreenWidth() / getDesignWidth().
package com.zhy.autolayout.config;

import android.content.res.Resources;

public class AutoLayoutConifg {

    /**
     * The library reads this from the manifest; there is none to read, so it is fixed here. 750 px is
     * the usual design width for this library's px layouts (a 750 px wide phone design).
     */
    private static final int DESIGN_WIDTH = 750;

    private static AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    /** Callers ask without a context, so the width comes from the system display metrics. */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getDesignWidth() {
        return DESIGN_WIDTH;
    }
}
