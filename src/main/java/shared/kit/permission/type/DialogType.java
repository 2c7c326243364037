/*
 * Chooses whether a final denial also opens the lack-permission page (MAIN_DIALOG).
 */
package shared.kit.permission.type;

public enum DialogType {
    MAIN_DIALOG, NONE
}
