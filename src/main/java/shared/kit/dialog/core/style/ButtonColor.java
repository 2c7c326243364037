/*
 * Named text colors. color is the packed int that DialogContent.highlightText applies.
 */
package shared.kit.dialog.core.style;

public enum ButtonColor {
    GREEN(0xFF43A047);

    public final int color;

    ButtonColor(int color) {
        this.color = color;
    }
}
