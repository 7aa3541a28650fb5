/*
 * Fills the profile views once from the user saved in SharedPreferencesUtil, and the close button
 * finishes the screen.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.office.bean.user;
import com.solrinor.office.databinding.ActivityProfileBinding;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.base.BaseActivity;

/**
 * Shows the stored user's account and phone; the phone row keeps the layout's text when the user
 * has none.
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
        user u = SharedPreferencesUtil.getUser();
        // With no saved user, both rows keep the layout's text.
        if (u == null) {
            return;
        }
        binding.usernameValue.setText(u.getUsername());
        // Both null and empty phones are skipped, so the row is never set to a blank value.
        if (u.getPhone() != null && !u.getPhone().isEmpty()) {
            binding.phoneValue.setText(u.getPhone());
        }
    }
}
