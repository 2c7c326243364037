/*
 * Collects a title, content parts, button texts, a cancelable flag, a style and a click callback,
 * and build hands the builder to a BuiltDialog fragment. The fragment lays out its views in code:
 * the title, then one TextView per content part, then a row with the negative button on the left
 * and the positive button on the right. A button tap dismisses the dialog and then reports
 * POSITIVE or NEGATIVE to the callback. The setters return void, so each setter call is a separate
 * statement.
 */
package shared.kit.dialog.core;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;

import shared.kit.dialog.core.style.DialogButtonStyle;
import shared.kit.dialog.core.style.DialogStyle;

/**
 * 标题、正文与两个按钮的对话框
 */
public class DialogBuilder {
    private final String title;
    /**
     * Defaults are empty content, a cancelable dialog and the blue positive style.
     */
    private DialogContent content = DialogContent.create();
    private boolean cancelable = true;
    private DialogStyle style = DialogStyle.FRAMEWORK_DIALOG_POSITIVE_BLUE;
    private String positiveText;
    private String negativeText;
    private Consumer<DialogButtonStyle> onButtonClick;

    private DialogBuilder(String title) {
        this.title = title;
    }

    public static DialogBuilder title(String title) {
        return new DialogBuilder(title);
    }

    public void content(DialogContent content) {
        this.content = content;
    }

    public void cancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void style(DialogStyle style) {
        this.style = style;
    }

    public void positiveText(String text) {
        positiveText = text;
    }

    public void negativeText(String text) {
        negativeText = text;
    }

    public void onButtonClick(Consumer<DialogButtonStyle> listener) {
        onButtonClick = listener;
    }

    public DialogFragment build() {
        BuiltDialog dialog = new BuiltDialog();
        dialog.builder = this;
        // Only cancelable is copied at this point. The other fields are read from the builder when
        // the view is created, so setters called after build still take effect for them.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static class BuiltDialog extends DialogFragment {
        DialogBuilder builder;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = requireContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // setPadding takes pixels, so these values do not scale with screen density.
            root.setPadding(48, 48, 48, 48);
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
            for (CharSequence part : builder.content.parts) {
                TextView text = new TextView(context);
                text.setText(part);
                // LinkMovementMethod makes the ClickableSpans added by DialogContent.linkText
                // respond to taps.
                text.setMovementMethod(LinkMovementMethod.getInstance());
                root.addView(text);
            }
            LinearLayout buttons = new LinearLayout(context);
            // The framework ids button2 and button1 mark the negative and positive buttons. The
            // negative button uses a fixed background color, and only the positive button follows
            // the style.
            buttons.addView(button(context, android.R.id.button2, builder.negativeText, 0xFFB0BEC5, DialogButtonStyle.NEGATIVE));
            buttons.addView(button(context, android.R.id.button1, builder.positiveText, builder.style.positiveColor, DialogButtonStyle.POSITIVE));
            root.addView(buttons);
            return root;
        }

        private Button button(Context context, int id, String text, int color, DialogButtonStyle choice) {
            Button button = new Button(context);
            button.setId(id);
            button.setText(text);
            button.setTextColor(0xFFFFFFFF);
            button.setBackgroundColor(color);
            // Zero width with weight 1 splits the row equally between the two buttons.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(v -> {
                // Dismiss is requested before the callback runs, and the same order applies to
                // both buttons.
                dismiss();
                builder.onButtonClick.accept(choice);
            });
            return button;
        }
    }
}
