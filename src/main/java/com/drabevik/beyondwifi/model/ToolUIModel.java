/*
 * One tool entry made of a title, a description, an icon resource and a ClickType constant that
 * identifies the tool. All fields are final.
 */
package com.drabevik.beyondwifi.model;

/**
 * 工具箱中的一个工具
 */
public class ToolUIModel {
    public final String title;
    public final String desc;
    public final int iconRes;
    public final ClickType clickType;

    public ToolUIModel(String title, String desc, int iconRes, ClickType clickType) {
        this.title = title;
        this.desc = desc;
        this.iconRes = iconRes;
        this.clickType = clickType;
    }

    /**
     * The fixed set of tool identifiers. FinishAdapter uses four of them.
     */
    public enum ClickType {
        WE_CHAT, TIK_TOK, WATER_MELON, KS, DEEP_CLEAN, APP_MANAGER, SUPER_POWER, NOTIFY_MANAGER, PHONE_COOL, SHARED_WIFI
    }
}
