/*
 * Dialog styles. positiveColor becomes the positive button's background in BuiltDialog.
 */
package shared.kit.dialog.core.style;

public enum DialogStyle {
    FRAMEWORK_DIALOG_POSITIVE_BLUE(0xFF1E88E5);

    public final int positiveColor;

    DialogStyle(int positiveColor) {
        this.positiveColor = positiveColor;
    }
}
