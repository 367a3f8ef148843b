/*
 * Pairs a drawable with a count, both set once by the package-private constructor and only read
 * afterward.
 */
package com.valbetia.freeludogame;

import android.graphics.drawable.Drawable;

public class IconItem {
    
    private Drawable icon;
    private int count;

    IconItem(Drawable icon, int count) {
        this.icon = icon;
        this.count = count;
    }

    int getCount() {
        return count;
    }

    Drawable getIcon() {
        return icon;
    }
}
