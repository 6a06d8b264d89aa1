/*
 * Inflates a row layout with two icons and three text lines, fills the title, subtitle and two
 * drawables from XML attributes, and switches the row between a normal look and a status-set look.
 * The status flag drives refreshState. That method swaps the main icon between the two drawables,
 * sets the small status icon and dims the title and subtitle. Callers can also reveal the third
 * text line or replace the subtitle with smaller styled text.
 */
package com.rennoren.cleaner.security.booster.boost.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dap.phone.junk.clean.booster.R.styleable;

import dap.phone.junk.clean.booster.R;

public class PmsHintItemView extends ConstraintLayout {

    private ImageView iconView;
    private ImageView statusIcon;
    private TextView titleText;
    private TextView subtitleText;
    private TextView extraText;
    private Drawable selectedDrawable;
    private Drawable normalDrawable;
    /**
     * Read from attribute index 1 during inflation, and set later only through setStatus.
     */
    private boolean status = false;

    public PmsHintItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attaching to this view with attachToRoot true makes the layout's views children of this
        // ConstraintLayout, so the lookups below find them.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_per_hint_item, this, true);
        View anchorView = binding.getRoot();

        iconView = anchorView.findViewById(R.id.mi);
        statusIcon = anchorView.findViewById(R.id.mh);
        titleText = anchorView.findViewById(R.id.a26);
        subtitleText = anchorView.findViewById(R.id.a24);
        extraText = anchorView.findViewById(R.id.a25);
        if (attrs != null) {
            // Indices follow the styleable array: 2 is the title, 0 the subtitle, 4 and 3 the
            // normal and selected drawables, and 1 the starting status, which defaults to false.
            TypedArray a = context.getResources().obtainAttributes(attrs, styleable.PmsHintItemView);
            try {
                String title = a.getString(2);
                titleText.setText(title);

                String subtitle = a.getString(0);
                subtitleText.setText(subtitle);

                normalDrawable = a.getDrawable(4);
                selectedDrawable = a.getDrawable(3);
                status = a.getBoolean(1, false);
            } finally {
                // Done in finally so the TypedArray is returned even if one of the reads throws.
                a.recycle();
            }
        }
        // Runs even without attrs; the drawables are then null and the main icon shows nothing.
        refreshState();
    }

    private void refreshState() {
        if (status) {
            iconView.setImageDrawable(selectedDrawable);
            statusIcon.setImageResource(R.drawable.k5);
            // With status set, the title drops to 30% opacity and the subtitle to 33%. The else
            // branch restores 100% and 60%.
            titleText.setAlpha(0.3F);
            subtitleText.setAlpha(0.33F);
        } else {
            iconView.setImageDrawable(normalDrawable);
            statusIcon.setImageResource(R.drawable.ig);
            titleText.setAlpha(1F);
            subtitleText.setAlpha(0.6F);
        }

    }

    public void setDesSubTextAndShow(@StringRes int resId) {
        extraText.setText(resId);
        // Nothing in this class hides the line again once it is shown.
        extraText.setVisibility(VISIBLE);
    }

    public void setDesTextSmall(Spanned unit) {
        // Fixed at 12 dp, so this text does not follow the user's font scale.
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        subtitleText.setText(unit);
    }

    public void setStatus(boolean s) {
        // Skips the redraw when the value is unchanged.
        if (status != s) {
            status = s;
            refreshState();
        }
    }
}
