/*
 * A group of tools with a title and an int type.
 */
package com.drabevik.beyondwifi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具箱中的一组工具
 */
public class ToolChestUIModel {
    public final String title;
    public final int type;
    public final List<ToolUIModel> tools;

    public ToolChestUIModel(String title, int type, List<ToolUIModel> tools) {
        this.title = title;
        this.type = type;
        // The list is stored as passed in, not copied.
        this.tools = tools;
    }

    /**
     * Supplies an empty ArrayList so that tools can be added later.
     */
    public ToolChestUIModel(String title, int type) {
        this(title, type, new ArrayList<>());
    }
}
