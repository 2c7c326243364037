/*
 * Builds an ordered list of CharSequence parts, which BuiltDialog renders as one TextView each. A
 * part can be a plain string, a spannable with clickable ranges, or fully colored text.
 */
package shared.kit.dialog.core;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import shared.kit.dialog.core.content.link.DialogLink;
import shared.kit.dialog.core.style.ButtonColor;

/**
 * 对话框正文：普通文字、带链接的文字、高亮文字，按添加顺序显示
 */
public class DialogContent {
    /**
     * Package-private so that BuiltDialog can read the parts directly.
     */
    final List<CharSequence> parts = new ArrayList<>();

    public static DialogContent create() {
        return new DialogContent();
    }

    public void text(String text) {
        parts.add(text);
    }

    public void linkText(String text, DialogLink... links) {
        SpannableString span = new SpannableString(text);
        // Each DialogLink becomes a ClickableSpan over [start, end). Indexes outside the text make
        // setSpan throw IndexOutOfBoundsException.
        for (DialogLink link : links) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The span forwards the tapped widget to the link's own listener.
                    link.callback.onClick(widget);
                }
            }, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        parts.add(span);
    }

    public void highlightText(String text, ButtonColor color) {
        SpannableString span = new SpannableString(text);
        // The span covers the whole string with the color value from ButtonColor.
        span.setSpan(new ForegroundColorSpan(color.color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        parts.add(span);
    }
}
