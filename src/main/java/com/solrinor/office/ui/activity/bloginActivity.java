/*
 * Handles a phone-number login by SMS code, sending the 'username' preference with the number. The
 * send button validates the number, starts a 60-second countdown that locks the button, and
 * requests a code. The login button validates the number and the code and requires the privacy
 * checkbox; it then submits the binding and finishes on success. TimeCount is created in
 * initAction and used by the send button, that request's failure handler and onDestroy, so
 * initAction must run before the send button is tapped. Links open appprivacyActivity and
 * userprivacyActivity.
 */
package com.solrinor.office.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.databinding.ActivityBloginBinding;
import com.solrinor.office.databinding.DialogPrivacyBinding;
import com.solrinor.office.executor.user.UserBindPhone;
import com.solrinor.office.executor.user.UserVisitorBindPhone;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

public class bloginActivity extends BaseActivity<ActivityBloginBinding> {

    /**
     * Null until initAction creates it.
     */
    private TimeCount timeCount;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.sendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, so an empty field gets the 'enter number' alert and never
                // reaches the Tool.isMobiles format check.
                if (binding.username.getText().toString().equals("")){
                    DialogAlert.show_alert(context,"请输入您的手机号!");
                }else if(!Tool.isMobiles(binding.username.getText().toString())){
                    DialogAlert.show_alert(context,"请输入正确的手机号!");
                }else{
                    // The countdown starts before the request is sent, so the button is locked
                    // from the first tick while the request is still pending.
                    timeCount.start();
                    showProgress("发送中···",false);
                    // The account is the 'username' string from SharedPreferences, or empty if
                    // none is stored; the phone comes from the input field.
                    new UserVisitorBindPhone(SharedPreferencesUtil.getString("username",""),binding.username.getText().toString()){
                        @Override
                        public void onSucceed(Response response) {
                            hideProgress();
                            View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                                    findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText("已发送!");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER,0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }

                        @Override
                        public void onFails(String message) {
                            hideProgress();
                            DialogAlert.show_alert(context,message);
                            // cancel on its own does not run onFinish. So onFinish is called first
                            // to make the button clickable again with the retry label, then cancel
                            // stops the remaining ticks so they cannot lock it again.
                            timeCount.onFinish();
                            timeCount.cancel();
                        }
                    }.execute();
                }
            }
        });

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tosmslogin(view);
            }
        });

        binding.appprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(appprivacyActivity.class);
            }
        });

        binding.userprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(userprivacyActivity.class);
            }
        });
    }

    /**
     *短信登录
     * @param view
     */
    private void tosmslogin(View view) {
        // Uses the same order of checks as the send button, plus an empty-code check. Only when
        // all of them pass does the checkbox decide between the privacy dialog and the request.
        if (binding.username.getText().toString().equals("")){
            DialogAlert.show_alert(context,"请输入您的手机号!");
        }else if(!Tool.isMobiles(binding.username.getText().toString())){
            DialogAlert.show_alert(context,"请输入正确的手机号!");
        }else if (binding.yzm.getText().toString().equals("")){
            DialogAlert.show_alert(context,"请输入验证码!");
        } else {
            if (!binding.checkbox.isChecked()){
                Dialog privacyDialog = new Dialog(context);
                DialogPrivacyBinding dialogPrivacyBinding = DialogPrivacyBinding.inflate(LayoutInflater.from(context));
                privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                privacyDialog.setContentView(dialogPrivacyBinding.getRoot());
                privacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ViewGroup.LayoutParams layoutParams = dialogPrivacyBinding.getRoot().getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The dialog width is the screen width less 10 dp. For example, a 1080 px screen
                // less a 30 px result from dpToPx leaves 1050 px.
                layoutParams.width = Tool.getScreenWidth(context)-Tool.dpToPx(context,10);
                dialogPrivacyBinding.getRoot().setLayoutParams(layoutParams);

                // Touching outside does not close the dialog; the decline and agree buttons
                // dismiss it.
                privacyDialog.setCanceledOnTouchOutside(false);
                privacyDialog.show();

                dialogPrivacyBinding.appprivacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,appprivacyActivity.class));
                    }
                });

                dialogPrivacyBinding.userprivacy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,userprivacyActivity.class));
                    }
                });

                dialogPrivacyBinding.no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        privacyDialog.dismiss();
                    }
                });

                dialogPrivacyBinding.login.setText("同意");
                dialogPrivacyBinding.login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Agreeing only ticks the checkbox and closes the dialog. No request is
                        // sent, so the user must tap login again to submit.
                        privacyDialog.dismiss();
                        binding.checkbox.setChecked(true);
                    }
                });
            }else{
                // Login stays disabled while the request runs and is re-enabled only in onFails;
                // on success the activity finishes instead.
                binding.login.setEnabled(false);//登陆中禁止重复点击
                showProgress("登陆中···",false);
                // Sends the stored 'username', the phone number and the SMS code.
                new UserBindPhone(SharedPreferencesUtil.getString("username",""),binding.username.getText().toString(),binding.yzm.getText().toString()){
                    @Override
                    public void onSucceed(Response response) {
                        hideProgress();
                        // File search preloading starts with this context before the activity
                        // finishes.
                        FileSearchPreload.get().init(context);
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                                findViewById(R.id.custom_toast_layout_id));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText("登录成功!");
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER,0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        finish();
                    }

                    @Override
                    public void onFails(String message) {
                        hideProgress();
                        binding.login.setEnabled(true);
                        DialogAlert.show_alert(context,message);
                    }
                }.execute();
            }
        }
    }



    @Override
    public void initAction() {
        // A 60000 ms total with 1000 ms ticks gives about 60 countdown labels before onFinish
        // restores the button.
        timeCount = new TimeCount(60000,1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to this activity's views after
        // it is destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    //计时器
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick keeps the send button unclickable and grey while it shows the remaining
         * seconds.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            binding.sendsms.setClickable(false);
            // Integer division drops the remainder, e.g. 59400 ms left shows "59s".
            binding.sendsms.setText(String.valueOf(millisUntilFinished/1000 + "s"));
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

        @Override
        public void onFinish() {
            // Restores the clickable, black retry state; onFails also calls this directly to end
            // the lock early.
            binding.sendsms.setClickable(true);
            binding.sendsms.setText("重新获取");
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.black));
        }
    }
}
