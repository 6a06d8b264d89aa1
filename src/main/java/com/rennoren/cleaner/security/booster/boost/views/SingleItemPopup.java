/*
 * Shows a small QMUI popup with one text item, anchored to a view. show inflates the item and sets
 * its click handler, and configurePopup builds the popup, stores it in the item's tag and shows
 * it. A tap on the item finds the popup through that tag, dismisses it and then calls the
 * listener.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennoren.cleaner.security.booster.boost.databinding.LayoutSingleItemPopupBinding;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import dap.phone.junk.clean.booster.R;

public class SingleItemPopup {

  public interface PopupClickListener {
    void onItemClick(View view);
  }

  public static void show(View v, @StringRes int strId, int gravity,
      boolean dismissWhenTouchOutside, PopupClickListener listener) {
    LayoutSingleItemPopupBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(v.getContext()),
        R.layout.layout_single_item_popup, null, false);
    itemBinding.itemText.setText(strId);
    itemBinding.getRoot().setOnClickListener(v1 -> {

      QMUIPopup popup = (QMUIPopup) v1.getTag();
      if (popup != null) {
        popup.dismiss();
      }

      if (listener != null) {
        listener.onItemClick(v1);
      }
    });

    configurePopup(v, gravity, dismissWhenTouchOutside, itemBinding);
  }

  private static void configurePopup(View v, int gravity,
      boolean dismissWhenTouchOutside,
      ViewDataBinding binding) {
    QMUIPopup popup = QMUIPopups.popup(v.getContext());
    // The click handler finds the popup through this tag, so it is set before the popup shows.
    binding.getRoot().setTag(popup);

    popup.view(binding.getRoot());
    popup.shadowElevation(ScreenUtils.dpToPx(16.0F), 0.5f);
    popup.borderWidth(0);
    popup.radius(ScreenUtils.dpToPx(6.0F));
    // The flag passed in as dismissWhenTouchOutside only switches the arrow.
    popup.arrow(dismissWhenTouchOutside);
    popup.shadow(true);
    // gravity picks animation style 3 when 0 and style 0 otherwise, and also serves as the x
    // offset in dp.
    popup.animStyle(gravity == 0 ? 3 : 0);
    popup.offsetX(ScreenUtils.dpToPx(gravity));

    popup.show(v);
  }
}
