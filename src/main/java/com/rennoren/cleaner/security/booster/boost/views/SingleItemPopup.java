package com.rennoren.cleaner.security.booster.boost.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.databinding.LayoutSingleItemPopupBinding;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.qmuiteam.qmui.widget.popup.c_2;
import com.qmuiteam.qmui.widget.popup.d_2;

import dap.phone.junk.clean.booster.R;

public class SingleItemPopup {

  public interface PopupClickListener {
    void onItemClick(View view);
  }

  public static void show(View v, @StringRes int strId, int gravity,
      boolean dismissWhenTouchOutside, PopupClickListener listener) {
    LayoutSingleItemPopupBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(v.getContext()),
        R.layout.em, null, false);
    itemBinding.itemText.setText(strId);
    itemBinding.getRoot().setOnClickListener(v1 -> {

      // Reads the popup that configurePopup stored as the root's tag; if no tag is set, only the
      // listener runs.
      c_2 popup = (c_2) v1.getTag();
      if (popup != null) {
        popup.b();
      }

      // listener may be null; the click then only affects the popup.
      if (listener != null) {
        listener.onItemClick(v1);
      }
    });

    configurePopup(v, gravity, dismissWhenTouchOutside, itemBinding);
  }

  private static void configurePopup(View v, int gravity,
      boolean dismissWhenTouchOutside,
      ViewDataBinding binding) {
    c_2 popup = d_2.a(v.getContext());
    // The tag is set before the popup is shown, so the click handler can always reach it.
    binding.getRoot().setTag(popup);

    popup.T(binding.getRoot());
    popup.Q(ScreenUtils.dpToPx(16.0F), 0.5f);
    popup.F(0);
    popup.N(ScreenUtils.dpToPx(6.0F));
    popup.D(dismissWhenTouchOutside);
    popup.P(true);
    // gravity is both a selector (0 or not) and a dp distance passed through dpToPx.
    popup.C(gravity == 0 ? 3 : 0);
    popup.K(ScreenUtils.dpToPx(gravity));

    popup.U(v);
  }
}
