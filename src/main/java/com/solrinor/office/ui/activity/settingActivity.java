/*
 * Settings screen whose rows each open another screen: logout, notification settings and the phone
 * number page, with the close button finishing it. initAction hides the phone row when the stored
 * username is empty, so that page is offered only to a user who is logged in.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.office.databinding.ActivitySettingBinding;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

public class settingActivity extends BaseActivity<ActivitySettingBinding> {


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

        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row opens its screen through BaseActivity's startActivity(Class) helper;
                // this screen stays on the back stack.
                startActivity(logoutActivity.class);
            }
        });

        binding.notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(notifysettingActivity.class);
            }
        });
        binding.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(myphoneActivity.class);
            }
        });
    }

    @Override
    public void initAction() {
       // Hide the phone entry when no user is logged in
       if (SharedPreferencesUtil.getString("username","").equals("")){
           binding.phone.setVisibility(View.GONE);
       }
    }
}
