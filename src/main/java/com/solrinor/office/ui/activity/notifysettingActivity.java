/*
 * Keeps one notification setting in preferences under "switchernotify", saved as the inverse of
 * the on-screen switch.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.solrinor.office.databinding.ActivityNotifySettingBinding;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.base.BaseActivity;

public class notifysettingActivity extends BaseActivity<ActivityNotifySettingBinding> {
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

        binding.switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made by the user's touch are saved; the setChecked call in
                // initAction does not write the value back.
                if (buttonView.isPressed()) {
                    // Checked saves false and unchecked saves true, so the stored flag is always
                    // the opposite of the switch.
                    if (binding.switcher.isChecked()) {
                        SharedPreferencesUtil.putBoolean("switchernotify", false);
                    } else {
                        SharedPreferencesUtil.putBoolean("switchernotify", true);

                    }
                }
            }
        });
    }

    @Override
    public void initAction() {
        // Inverts the stored flag again for display; with nothing stored the default false shows
        // the switch on.
        binding.switcher.setChecked(!SharedPreferencesUtil.getBoolean("switchernotify", false));
    }
}
