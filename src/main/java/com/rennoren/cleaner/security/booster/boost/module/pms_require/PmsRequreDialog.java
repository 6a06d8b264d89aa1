/*
 * Shows a centred, non-cancelable permission-request dialog whose text comes from
 * PmsRequireViewModel for the given type. onCreateView inflates the data-binding layout and calls
 * setupWindow, which sizes the window, creates and binds the view model, and attaches
 * ConfirmClickListener and CancelClickListener. Those listeners read type, viewModel,
 * confirmListener and cancelListener straight from this fragment. onViewCreated makes the window
 * transparent and switches it to fullscreen immersive once it is shown. shouldShow tells callers
 * whether to offer the dialog at all, and show and dismiss print exceptions instead of throwing
 * them.
 */
package com.rennoren.cleaner.security.booster.boost.module.pms_require;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.rennoren.cleaner.security.booster.boost.databinding.DialogPmsRequireBinding;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.ads.RemoteConfig;
import com.rennoren.cleaner.security.booster.boost.tools.ScreenUtils;

import dap.phone.junk.clean.booster.R;

public class PmsRequreDialog extends DialogFragment {
    private DialogPmsRequireBinding binding;
    int type;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;
    private boolean resumed = false;
    PmsRequireViewModel viewModel;

    @Override
    public void dismiss() {
        try {
            // Uses the state-loss-tolerant dismiss, so closing after the state has been saved does
            // not throw; any other exception is printed and ignored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type selects the text in loadTexts, the preference index that confirm writes and the tag
     * suffix in showWithTag.
     */
    public PmsRequreDialog(int type) {
        this.type = type;
    }

    /**
     * Bind button listeners
     *
     * @param view root
     */
    private void bindButtons(View view) {
        // R.id.bu gets the confirm listener and R.id.fh gets the cancel listener; both keep a
        // reference to this dialog.
        view.findViewById(R.id.bu).setOnClickListener(new ConfirmClickListener(this));
        view.findViewById(R.id.fh).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Returns false when the remote switch is off; otherwise it returns true until the boolean at
     * index 2 is set, which a confirmed type-2 dialog does.
     */
    public static boolean shouldShow() {
        if (!RemoteConfig.getInstance().isPmsRequireEnabled()) {
            return false;
        }
        PreferenceStore store = PreferenceStore.getInstance();
        boolean done = store.getBooleanForIndex(2);
        return !done;
    }

    /**
     * Setup window attributes
     *
     * @param view the view to use as the root.
     */
    protected void setupWindow(View view) {
        // Puts 20 dp of horizontal padding on the decor view and gives the window a fixed width of
        // 340 dp, with the height following the content.
        int padding = ScreenUtils.dpToPx(20.0F);
        getDialog().getWindow().getDecorView().setPadding(padding, 0, padding, 0);
        getDialog().getWindow().setLayout(ScreenUtils.dpToPx(340.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so back presses and outside touches do not close the dialog.
        setCancelable(false);
        // The view model is scoped to this fragment. It is bound through binding, so setupWindow
        // must run after binding is assigned in onCreateView.
        viewModel = new ViewModelProvider(this).get(PmsRequireViewModel.class);
        viewModel.loadTexts(this.type);
        binding.setViewModel(viewModel);
        bindButtons(view);
    }

    public boolean isShowing() {
        // True only while the fragment is attached and visible.
        return isAdded() && isVisible();
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;

    }

    public void showWithTag(@NonNull FragmentManager manager) {
        // The tag is the class name plus the type, for example "PmsRequreDialog_2" for type 2.
        show(manager, getClass().getSimpleName() + "_" + type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pms_require, container, false);
        // The lifecycle owner lets LiveData bindings such as checked update the layout.
        binding.setLifecycleOwner(this);
        setupWindow(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumed) {
            resumed = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a dialog or a window there is nothing to style, so each check returns quietly.
        if (getDialog() == null)
            return;
        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Keep the window unfocusable until the dialog is shown
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // A transparent background, so the window draws nothing of its own behind the inflated
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // Once shown, make the window focusable again and switch to fullscreen immersive mode
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second show while the fragment is already added is ignored; exceptions from the
        // fragment transaction are printed rather than thrown.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
