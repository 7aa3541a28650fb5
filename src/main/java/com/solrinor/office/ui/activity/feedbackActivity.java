/*
 * Checks that the feedback text is not empty, submits it through SuggestUser with a progress
 * dialog, and reports the outcome in a dialog. On success the screen closes once the user
 * dismisses the dialog; on failure it stays open.
 */
package com.solrinor.office.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.solrinor.office.bean.Response;
import com.solrinor.office.databinding.ActivityFeedbackBinding;
import com.solrinor.office.executor.user.SuggestUser;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

/**
 * Sends free-text feedback with the stored username and closes once it is accepted.
 */
public class feedbackActivity extends BaseActivity<ActivityFeedbackBinding> {


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(this);
    }

    @Override
    public void initClick() {

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty text is rejected; text made only of spaces is sent.
                if (binding.text.getText().toString().equals("")){
                    DialogAlert.show_alert(context,"请输入反馈内容!");
                }else{
                    showProgress("提交中",false);
                    // With no stored username, the feedback is sent under "visitor".
                    new SuggestUser(binding.text.getText().toString(), SharedPreferencesUtil.getString("username","visitor")){

                        @Override
                        public void onSucceed(Response response) {
                            hideProgress();
                            DialogAlert.show_alert(context,"反馈成功,感谢您的支持!",new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onFails(String error) {
                            // The progress dialog is hidden on both outcomes before any alert is
                            // shown, so the two never overlap.
                            hideProgress();
                            // The screen stays open with the text, so it can be sent again.
                            DialogAlert.show_alert(context,error);
                        }
                    }.execute();

                    new Handler().postDelayed(new Runnable(){
                        public void run() {

                        }

                    }, 2 * 1000);
                }


            }
        });

    }

    @Override
    public void initAction() {

    }


}
