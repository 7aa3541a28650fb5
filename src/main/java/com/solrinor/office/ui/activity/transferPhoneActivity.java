/*
 * Screen that only offers a close button, which finishes it; onCreateView and initAction do
 * nothing, so any content comes from its layout binding alone.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinor.office.databinding.ActivityTransferPhoneBinding;
import com.solrinor.office.ui.base.BaseActivity;

public class transferPhoneActivity extends BaseActivity<ActivityTransferPhoneBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {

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
