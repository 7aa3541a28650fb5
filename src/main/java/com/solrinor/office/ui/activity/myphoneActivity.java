/*
 * Shows whether a phone number is bound and sends the user to the screen for binding a first
 * number or changing the current one. initAction reads the saved phone and sets the text, the
 * button label and hasmobile. A BindPhoneEvent later sets the same three to the bound state. The
 * bind button reads hasmobile to pick which screen to open.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.solrinor.office.databinding.ActivityMyphoneBinding;
import com.solrinor.office.event.BindPhoneEvent;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class myphoneActivity extends BaseActivity<ActivityMyphoneBinding> {
    /**
     * True only when a saved phone passes Tool.isMobiles or a BindPhoneEvent has arrived; false
     * means the bind button opens the first-binding screen.
     */
    private boolean hasmobile=false;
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

        binding.bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a number already bound, the button opens the transfer screen; otherwise it
                // opens the screen for binding a first number.
                if(hasmobile){
                    startActivity(transferPhoneActivity.class);
                }else {
                    startActivity(tranmyphoneActivity.class);
                }
            }
        });
    }

    @Override
    public void initAction() {
        // Registers before the views are filled, so a bind event posted after this point updates
        // the screen.
        EventBus.getDefault().register(this);
        // The empty-string default makes a missing key and an empty value take the same unbound
        // branch.
        String phone=SharedPreferencesUtil.getString("phone","");
        Log.e("TAG", "initAction: "+phone );
        if(!phone.equals("")){
            // A saved value that Tool.isMobiles rejects is shown the same way as no number.
            if(Tool.isMobiles(phone)) {
                binding.textphone.setText("您的手机号:" + phone);
                binding.bind.setText("更换");
                hasmobile=true;
            }else
            {
                binding.textphone.setText("您还没有绑定手机号码,点击绑定。");
                binding.bind.setText("绑定");
                hasmobile=false;
            }
        }else {
            binding.textphone.setText("您还没有绑定手机号码,点击绑定。");
            binding.bind.setText("绑定");
            hasmobile=false;
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the binding views can be set
     * directly; the event's phone is shown without the isMobiles check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(BindPhoneEvent e) {
        binding.textphone.setText("您的手机号:"+e.phone);
        binding.bind.setText("更换");
        hasmobile=true;
    }
}
