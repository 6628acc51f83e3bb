package com.zentetro.base.route_base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;
import com.zentetro.databinding.ActivityBaseToolbarBinding;

/**
 * Base of the screens with a plain toolbar: the title comes from getToolbarTitle and the sync icon
 * calls onSyncClicked. The photo and permission helpers come from RouteBaseActivity.
 */
public abstract class BaseToolbarActivity extends RouteBaseActivity {

    private ActivityBaseToolbarBinding toolbarBinding;

    protected abstract String getToolbarTitle();

    protected abstract void onSyncClicked(View view);

    /**
     * Sets activity_base_toolbar as content and inflates layoutId into baseTContent.
     */
    protected ViewDataBinding inflateToolbarContent(int layoutId) {
        toolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_toolbar);
        toolbarBinding.toolbarLayout.tvNavTitle.setText(getToolbarTitle());
        toolbarBinding.toolbarLayout.imgSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSyncClicked(view);
            }
        });
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, toolbarBinding.baseTContent, false);
        toolbarBinding.baseTContent.addView(binding.getRoot());
        return binding;
    }

    protected void showSyncIcon() {
        toolbarBinding.toolbarLayout.imgSync.setVisibility(View.VISIBLE);
    }

    protected void hideSyncIcon() {
        toolbarBinding.toolbarLayout.imgSync.setVisibility(View.GONE);
    }
}
