/*
 * A linear search that returns the first MenuItemType whose id matches, or fallback when none
 * does.
 */
package shared.app.core.util;

import shared.app.core.drawer.MenuItemType;

public class MenuItemHelper {

    public static MenuItemType find(MenuItemType[] values, int id, MenuItemType fallback) {
        for (MenuItemType type : values) {
            if (type.id == id) return type;
        }
        return fallback;
    }
}
