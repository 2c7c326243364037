/*
 * An immutable clickable range for DialogContent.linkText. start and end are char indexes into the
 * text of that call, and end is exclusive.
 */
package shared.kit.dialog.core.content.link;

import android.view.View;

/**
 * 文字中 [start, end) 一段可点击
 */
public class DialogLink {
    public final int start;
    public final int end;
    public final View.OnClickListener callback;

    public DialogLink(int start, int end, View.OnClickListener callback) {
        this.start = start;
        this.end = end;
        this.callback = callback;
    }
}
