/*
 * Holds an installed app's label, package name and icon, plus a selection flag that can be
 * changed.
 */
package com.drabevik.beyondwifi.model;

import android.graphics.drawable.Drawable;

/**
 * 已安装的应用
 */
public class AppFileModel {
    public final String name;
    public final String packageName;
    public final Drawable icon;
    /**
     * Starts true, so every app is selected until something clears it.
     */
    private boolean select = true;

    public AppFileModel(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
