/*
 * Shows a feedback form where the user picks one of five category buttons, types up to 500
 * characters of feedback plus an optional link, and submits it by handing an email-style Intent to
 * a system chooser. initView sets up the toolbar, the channel label, a live character counter and
 * the length cap. onSortItemClick restyles the buttons and records the tapped button's label in
 * selectedSort. sendFeedback reads that label when onSubmitClick fires. The view fields are
 * assigned by FeedbackActivity_ViewBinding, so they hold views only after binding has run.
 */
package com.drabevik.beyondwifi.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabevik.beyondwifi.base.BaseActivity;
import com.drabevik.beyondwifi.R;
import com.squareup.component.common.core.publish.CoreCacheManagerKt;

import shared.app.core.StringCrypt;
import lib.common.core.utils.view.click.ClickLimiter;
import lib.device.info.DebugInfoUtils;

import java.text.MessageFormat;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.sort_suggest)
    public Button sortSuggest;
    @BindView(R.id.sort_stuck)
    public Button sortStuck;
    @BindView(R.id.sort_delete)
    public Button sortDelete;
    @BindView(R.id.sort_clean)
    public Button sortClean;
    @BindView(R.id.sort_other)
    public Button sortOther;
    @BindView(R.id.feedback_content)
    public EditText feedContent;
    @BindView(R.id.feedback_content_count)
    public TextView contentCount;
    @BindView(R.id.feedback_link)
    public EditText feedLink;

    @BindView(R.id.sub_channel)
    public TextView subChannel;

    @BindView(R.id.feedback_ads_layout)
    public RelativeLayout fadsLayout;

    /**
     * Label text of the last tapped category button. It stays null until a button is tapped, and
     * in that case sendFeedback substitutes R.string.feedback_default_sort.
     */
    public String selectedSort; //选中的问题类型
    /**
     * Length of the current streak of fast taps on the "other" button. It goes back to zero on any
     * tap that is not fast and again after the debug toast fires.
     */
    public int sortClickCount = 0;
    /**
     * Built with a 3000L window; its isFastClick result decides whether a tap on the "other"
     * button extends the streak in sortClickCount.
     */
    public final ClickLimiter clickLimiter = new ClickLimiter(3000L);

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        initToolbar();

        setToolbarTitle(getString(R.string.feedback_title));
        setToolbarRightText(getString(R.string.feedback_submit));

        // The channel label keeps its layout text when getSubChannel returns null or an empty
        // string, since TextUtils.isEmpty covers both.
        String channel = CoreCacheManagerKt.getSubChannel();
        if(!TextUtils.isEmpty(channel)) {
            subChannel.setText(channel);
        }

        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the field's full current length rather than the change counts, so the label
                // stays right after pastes and deletions alike. The label is first set on the
                // first edit and shows its layout text until then. The format pattern gets the
                // length as its only argument.
                contentCount.setText(MessageFormat.format(StringCrypt.decrypt(""), feedContent.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Caps the feedback at 500 characters, and longer pasted text is cut at the limit.
        // setFilters replaces any filters the layout declared, so further filters must go into
        // this array rather than a second setFilters call.
        InputFilter inputFilter = new InputFilter.LengthFilter(500);
        feedContent.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void onSubmitClick() {
        // Submitting only delegates. The category fallback lives in sendFeedback, and empty
        // feedback text is not rejected.
        sendFeedback();
    }

    /**
     * Each case gives the tapped button the selected background with white text and resets the
     * other four to the normal background with black text, so exactly one button looks selected. A
     * new category needs an id in this annotation, a binding in FeedbackActivity_ViewBinding and
     * its own case that resets every other button.
     */
    @OnClick({R.id.sort_suggest, R.id.sort_stuck, R.id.sort_delete, R.id.sort_clean, R.id.sort_other})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onSortItemClick(View view) {
        switch (view.getId()) {
            case R.id.sort_suggest:
                sortSuggest.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_selected));
                sortStuck.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortDelete.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortClean.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortOther.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortSuggest.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                // Stores the button's visible label, so the submitted category follows the current
                // locale's string rather than a fixed code.
                selectedSort = sortSuggest.getText().toString();
                break;
            case R.id.sort_stuck:
                sortStuck.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_selected));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortDelete.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortClean.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortOther.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortStuck.setTextColor(getResources().getColor(R.color.white));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortStuck.getText().toString();
                break;
            case R.id.sort_delete:
                sortDelete.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_selected));
                sortStuck.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortClean.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortOther.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortDelete.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortDelete.getText().toString();
                break;
            case R.id.sort_clean:
                sortClean.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_selected));
                sortStuck.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortDelete.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortOther.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortClean.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortClean.getText().toString();
                break;
            case R.id.sort_other:
                sortOther.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_selected));
                sortStuck.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortDelete.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortClean.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_sort_normal));
                sortOther.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortOther.getText().toString();

                //检测内部触发程序
                if (clickLimiter.isFastClick()) {
                    sortClickCount++;
                    if (sortClickCount > 10) {
                        sortClickCount = 0;
                        Toast.makeText(this, DebugInfoUtils.getDebugInfo(this), Toast.LENGTH_LONG).show();
                    }
                } else {
                    sortClickCount = 0;
                }

                break;
        }
    }

    public final void sendFeedback() {
        // A null value (nothing tapped yet) and an empty one are treated the same and replaced by
        // the default category string. The fallback is written back into selectedSort, so it stays
        // for later submits.
        if (TextUtils.isEmpty(selectedSort)) {
            selectedSort = getString(R.string.feedback_default_sort);
        }

        try {
            // The Intent's action, its data URI and all extra keys come from StringCrypt.decrypt
            // at call time.
            Intent sendTo = new Intent(StringCrypt.decrypt(""));
            Uri data = Uri.parse(StringCrypt.decrypt(""));
            sendTo.setData(data);
            // The recipient is passed as a one-element String array holding
            // R.string.feedback_email.
            sendTo.putExtra(StringCrypt.decrypt(""), new String[]{getString(R.string.feedback_email)});
            sendTo.putExtra(StringCrypt.decrypt(""), selectedSort);
            // The body pattern gets the feedback text as argument 0 and the link text as argument
            // 1, and either may be empty.
            sendTo.putExtra(StringCrypt.decrypt(""), MessageFormat.format(StringCrypt.decrypt(""), feedContent.getText().toString(), feedLink.getText().toString()));
            // Wrapping the Intent in a chooser makes the user pick the sending app each time,
            // titled by R.string.feedback_chooser.
            startActivity(Intent.createChooser(sendTo, getString(R.string.feedback_chooser)));

        } catch (Exception e) {
            // Any exception thrown while building or starting the Intent ends here and is reported
            // with the feedback_no_app toast instead of crashing the screen. Nothing is retried.
            Toast.makeText(this, R.string.feedback_no_app, Toast.LENGTH_LONG).show();
        }
    }


}
