package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.office.databinding.ActivityProfileBinding;
import com.solrinor.office.ui.base.BaseActivity;

/**
 * Only the close button is wired; onCreateView and initAction do nothing here.
 */
public class profileActivity extends BaseActivity<ActivityProfileBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });

    }

    @Override
    public void initAction() {

    }
}
