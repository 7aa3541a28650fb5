/*
 * Static screen with light system bars whose close button finishes the activity; it sets up
 * nothing else when it starts.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.office.databinding.ActivityLogoutBinding;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

public class logoutActivity extends BaseActivity<ActivityLogoutBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(this);
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {

    }
}
