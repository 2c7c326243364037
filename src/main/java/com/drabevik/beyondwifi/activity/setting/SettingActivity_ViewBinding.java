/*
 * Binds SettingActivity's version label and sends taps on its four rows to onClick. Only the label
 * becomes a field; the rows are looked up just to receive debounced listeners, and a missing id
 * throws during binding.
 */
package com.drabevik.beyondwifi.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabevik.beyondwifi.R;

import shared.app.core.StringCrypt;

public class SettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.version = Utils.findRequiredViewAsType(source, R.id.version_text, StringCrypt.decrypt(""),TextView.class);
    View view;
    // The same view variable is reused for each row. onClick tells the rows apart by v.getId(), so
    // a row added here also needs a case there or it falls into the default return.
    view = Utils.findRequiredView(source, R.id.agreement_layout, StringCrypt.decrypt(""));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, StringCrypt.decrypt(""));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_layout, StringCrypt.decrypt(""));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, StringCrypt.decrypt(""));
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
