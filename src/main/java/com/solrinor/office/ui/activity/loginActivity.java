/*
 * SMS-code login screen: the send button checks the phone number, starts a 60-second countdown and
 * requests a code through UserSendSms. The login button checks the phone, the code and the privacy
 * checkbox before calling UserLogin. An unticked box opens a privacy dialog whose agree button
 * only ticks the box, so the user taps login again. On success the activity starts file search
 * preloading and finishes. timeCount is created in initAction, used by the send handler and
 * cancelled in onDestroy.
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
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.databinding.ActivityLoginBinding;
import com.solrinor.office.databinding.DialogPrivacyBinding;
import com.solrinor.office.executor.user.UserLogin;
import com.solrinor.office.executor.user.UserSendSms;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

public class loginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Countdown that keeps the send button unclickable while it runs; built in initAction, so it
     * exists before any click.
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
            public void onClick(View view) {
                finish();
            }
        });
        binding.sendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.username.getText().toString().equals("")) {
                    DialogAlert.show_alert(context, "请输入您的手机号!");
                    return;
                }
                if (!Tool.isMobiles(binding.username.getText().toString())) {
                    DialogAlert.show_alert(context, "请输入正确的手机号!");
                    return;
                }
                // The countdown starts before the request, so repeat taps are blocked at once
                // through setClickable(false) in onTick.
                timeCount.start();
                showProgress("发送中···", false);
                new UserSendSms(binding.username.getText().toString()) {
                    @Override
                    public void onSucceed(Response response) {
                        hideProgress();

                        LayoutInflater inflater = getLayoutInflater();
                        // The toast uses a custom layout so its text shows centred on screen.
                        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
                        TextView text = layout.findViewById(R.id.text);
                        text.setText("已发送!");

                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                    @Override
                    public void onFails(String message) {
                        hideProgress();

                        DialogAlert.show_alert(context, message);
                        // Calling onFinish directly restores the button's text, colour and
                        // clickability, and cancel then stops further ticks, so the user can
                        // request again at once after a failure.
                        timeCount.onFinish();
                        timeCount.cancel();
                    }
                }.execute();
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
            public void onClick(View view) {
                startActivity(appprivacyActivity.class);
            }
        });
        binding.userprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(userprivacyActivity.class);
            }
        });
    }

    /**
     * Checks run in order (empty phone, phone format, empty code, privacy consent), and the first
     * that fails shows its alert and returns.
     */
    private void tosmslogin(View view) {
        if (binding.username.getText().toString().equals("")) {
            DialogAlert.show_alert(context, "请输入您的手机号!");
            return;
        }
        if (!Tool.isMobiles(binding.username.getText().toString())) {
            DialogAlert.show_alert(context, "请输入正确的手机号!");
            return;
        }
        if (binding.yzm.getText().toString().equals("")) {
            DialogAlert.show_alert(context, "请输入验证码!");
            return;
        }
        if (!binding.checkbox.isChecked()) {
            Dialog privacyDialog = new Dialog(context);
            DialogPrivacyBinding dialogPrivacyBinding = DialogPrivacyBinding.inflate(LayoutInflater.from(context));
            privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            privacyDialog.setContentView(dialogPrivacyBinding.getRoot());
            privacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//重点!解决圆角
            ViewGroup.LayoutParams layoutParams = dialogPrivacyBinding.getRoot().getLayoutParams();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The dialog spans the screen width minus 10 dp, leaving a margin on each side.
            layoutParams.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 10);
            dialogPrivacyBinding.getRoot().setLayoutParams(layoutParams);
            // Outside touches cannot dismiss it, so the user must choose no or agree.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
            dialogPrivacyBinding.appprivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, appprivacyActivity.class));
                }
            });
            dialogPrivacyBinding.userprivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, userprivacyActivity.class));
                }
            });
            dialogPrivacyBinding.no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                }
            });
            dialogPrivacyBinding.login.setText("同意");
            dialogPrivacyBinding.login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing only ticks the checkbox and closes the dialog; login is not sent
                    // until the login button is tapped again.
                    privacyDialog.dismiss();
                    binding.checkbox.setChecked(true);
                }
            });
            return;
        }
        // The button stays disabled while the request runs so a second tap cannot send it twice;
        // onFails enables it again and success finishes the screen.
        binding.login.setEnabled(false);
        showProgress("登陆中···", false);
        new UserLogin(binding.username.getText().toString(), binding.yzm.getText().toString()) {
            @Override
            public void onSucceed(Response response) {
                hideProgress();

                FileSearchPreload.get().init(context);//开启文件搜索
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
                TextView text = layout.findViewById(R.id.text);
                text.setText("登录成功!");

                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                finish();
            }

            @Override
            public void onFails(String message) {
                hideProgress();

                binding.login.setEnabled(true);
                DialogAlert.show_alert(context, message);
            }
        }.execute();
    }

    @Override
    public void initAction() {
        // 60000 ms in total with a tick every 1000 ms; for example, 45300 ms remaining shows "45s"
        // because the division drops the fraction.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to the send button after the
        // screen is gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /*
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * Inner class, so its callbacks can reach the activity's binding and resources.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            binding.sendsms.setClickable(true);
            binding.sendsms.setText("重新获取");
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.black));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            binding.sendsms.setClickable(false);
            // millisUntilFinished / 1000 is whole-number division on a long, then "s" is appended.
            binding.sendsms.setText(String.valueOf(millisUntilFinished / 1000 + "s"));
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

    }
}
