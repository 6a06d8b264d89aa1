package com.rennoren.cleaner.security.booster.boost;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the data-bound fragments: inflates getLayoutId into binding, creates the view model when
 * getViewModelClass is not null, then calls bindViewModel and setupViews once the view exists.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {
    protected B binding;
    protected VM viewModel;

    protected abstract int getLayoutId();

    protected Class<VM> getViewModelClass() {
        return null;
    }

    protected void bindViewModel() {
    }

    protected void setupViews() {
    }

    /** Top padding kept free for the host's toolbar when isToolbarEnabled. */
    protected int getHeaderHeight() {
        return 0;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        if (isToolbarEnabled()) {
            View root = binding.getRoot();
            root.setPadding(root.getPaddingLeft(), getHeaderHeight(), root.getPaddingRight(), root.getPaddingBottom());
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> vmClass = getViewModelClass();
        if (vmClass != null) {
            viewModel = new ViewModelProvider(this).get(vmClass);
        }
        bindViewModel();
        setupViews();
    }
}
