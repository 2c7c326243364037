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
import com.library.bi.R;
import com.squareup.component.common.core.publish.CoreCacheManagerKt;

import shared.app.core.StringCrypt;
import lib.common.core.utils.view.click.ClickLimiter;
import lib.device.info.DebugInfoUtils;

import java.text.MessageFormat;

public class FeedbackActivity extends BaseActivity {

    @BindView(2131297899)
    public Button sortSuggest;
    @BindView(2131297898)
    public Button sortStuck;
    @BindView(2131297896)
    public Button sortDelete;
    @BindView(2131297895)
    public Button sortClean;
    @BindView(2131297897)
    public Button sortOther;
    @BindView(2131296802)
    public EditText feedContent;
    @BindView(2131296803)
    public TextView contentCount;
    @BindView(2131296804)
    public EditText feedLink;

    @BindView(2131297945)
    public TextView subChannel;

    @BindView(2131296796)
    public RelativeLayout fadsLayout;

    public String selectedSort; //选中的问题类型
    public int sortClickCount = 0;
    public final ClickLimiter clickLimiter = new ClickLimiter(3000L);

    @Override
    public int getLayoutId() {
        return 2131492903;
    }

    @Override
    public void initView() {
        initToolbar();

        setToolbarTitle(getString(2131820672));
        setToolbarRightText(getString(2131820653));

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
                contentCount.setText(MessageFormat.format(StringCrypt.decrypt(""), feedContent.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InputFilter inputFilter = new InputFilter.LengthFilter(500);
        feedContent.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void onSubmitClick() {
        sendFeedback();
    }

    @OnClick({2131297899, 2131297898, 2131297896, 2131297895, 2131297897})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onSortItemClick(View view) {
        switch (view.getId()) {
            case 2131297899:
                sortSuggest.setBackground(ContextCompat.getDrawable(this, 2131230998));
                sortStuck.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortDelete.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortClean.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortOther.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortSuggest.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortSuggest.getText().toString();
                break;
            case 2131297898:
                sortStuck.setBackground(ContextCompat.getDrawable(this, 2131230998));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortDelete.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortClean.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortOther.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortStuck.setTextColor(getResources().getColor(R.color.white));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortStuck.getText().toString();
                break;
            case 2131297896:
                sortDelete.setBackground(ContextCompat.getDrawable(this, 2131230998));
                sortStuck.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortClean.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortOther.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortDelete.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortDelete.getText().toString();
                break;
            case 2131297895:
                sortClean.setBackground(ContextCompat.getDrawable(this, 2131230998));
                sortStuck.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortDelete.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortOther.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortClean.setTextColor(getResources().getColor(R.color.white));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                selectedSort = sortClean.getText().toString();
                break;
            case 2131297897:
                sortOther.setBackground(ContextCompat.getDrawable(this, 2131230998));
                sortStuck.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortDelete.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortClean.setBackground(ContextCompat.getDrawable(this, 2131230999));
                sortSuggest.setBackground(ContextCompat.getDrawable(this, 2131230999));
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
        if (TextUtils.isEmpty(selectedSort)) {
            selectedSort = getString(2131821251);
        }

        try {
            Intent sendTo = new Intent(StringCrypt.decrypt(""));
            Uri data = Uri.parse(StringCrypt.decrypt(""));
            sendTo.setData(data);
            sendTo.putExtra(StringCrypt.decrypt(""), new String[]{getString(2131820646)});
            sendTo.putExtra(StringCrypt.decrypt(""), selectedSort);
            sendTo.putExtra(StringCrypt.decrypt(""), MessageFormat.format(StringCrypt.decrypt(""), feedContent.getText().toString(), feedLink.getText().toString()));
            startActivity(Intent.createChooser(sendTo, getString(2131820649)));

        } catch (Exception e) {
            Toast.makeText(this, 2131820661, Toast.LENGTH_LONG).show();
        }
    }


}
