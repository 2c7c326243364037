/*
 * Identifies which dialog button was tapped and is passed to the DialogBuilder click callback.
 */
package shared.kit.dialog.core.style;

public enum DialogButtonStyle {
    POSITIVE, NEGATIVE
}
