/*
 * Binds a phone number to the logged-in user in two steps. The done button checks that the number
 * is non-empty and passes Tool.isMobiles, then UserVisitorBindPhone requests a code; on success
 * the form swaps done for ok, shows the code section and starts a 120-second countdown that keeps
 * sendsms disabled. The ok button sends username, number and code through UserBindPhone. After the
 * success dialog is clicked, the number is saved in preferences, a BindPhoneEvent is posted and
 * the screen closes.
 */
package com.solrinor.office.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.Gson;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.user;
import com.solrinor.office.databinding.ActivityTranmyphoneBinding;
import com.solrinor.office.event.BindPhoneEvent;
import com.solrinor.office.executor.user.UserBindPhone;
import com.solrinor.office.executor.user.UserVisitorBindPhone;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class tranmyphoneActivity extends BaseActivity<ActivityTranmyphoneBinding> {
    /**
     * Created in initAction and started only after a code request succeeds; onDestroy cancels it
     * so no tick touches the views after the activity is gone.
     */
    private TimeCount timeCount;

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

       binding.done.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (binding.phone.getText().toString().equals("")){
                       DialogAlert.show_alert(context,"请输入您的手机号!");
               }else if (!Tool.isMobiles(binding.phone.getText().toString())){
                   DialogAlert.show_alert(context,"请输入正确的手机号!");
               }else {
                   // The username comes from the stored user, so SharedPreferencesUtil.getUser()
                   // must return a user here.
                   new UserVisitorBindPhone(SharedPreferencesUtil.getUser().getUsername(), binding.phone.getText().toString()){
                       @Override
                       public void onSucceed(Response obj) {
                           DialogAlert.show_alert(context,"验证码已发送!");
                           binding.done.setVisibility(View.GONE);
                           binding.ok.setVisibility(View.VISIBLE);
                           binding.smsGroup.setVisibility(View.VISIBLE);
                           timeCount.start();
                       }

                       @Override
                       public void onFails(String errmsg) {
                           DialogAlert.show_alert(context,errmsg);
                       }
                   }.execute();
               }
           }
       });

       // "重新获取" once the countdown has ended: sends a new code for the number, as done does.
       binding.sendsms.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // performClick reruns done's empty and format checks on the number, and a
               // successful resend starts the countdown again.
               binding.done.performClick();
           }
       });

       binding.ok.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (binding.sms.getText().toString().equals("")){
                   DialogAlert.show_alert(context,"请输入验证码!");
               }else {
                   new UserBindPhone(SharedPreferencesUtil.getUser().getUsername(), binding.phone.getText().toString(), binding.sms.getText().toString()){
                       @Override
                       public void onSucceed(Response obj) {
                           DialogAlert.show_alert(context,"绑定成功!",new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   // The number is saved twice, under the "phone" key and inside
                                   // the serialized user under "user", so readers of either key
                                   // see it.
                                   SharedPreferencesUtil.putString("phone",binding.phone.getText().toString());
                                   user user = SharedPreferencesUtil.getUser();
                                   user.setPhone(binding.phone.getText().toString());
                                   SharedPreferencesUtil.putString("user",new Gson().toJson(user));
                                   // Subscribers to BindPhoneEvent receive the new number before
                                   // this screen closes.
                                   EventBus.getDefault().post(BindPhoneEvent.getInstance(binding.phone.getText().toString()));
                                   finish();
                               }
                           });
                       }

                       @Override
                       public void onFails(String errmsg) {
                           DialogAlert.show_alert(context,errmsg);
                       }
                   }.execute();

               }
           }
       });
    }

    @Override
    public void initAction() {
        // 120000 ms in total with 1000 ms ticks gives a two-minute wait before another code can be
        // requested.
        timeCount = new TimeCount(120000, 1000);
    }

    @Override
    protected void onDestroy() {
        timeCount.cancel();
        super.onDestroy();
    }


    /**
     * Countdown tied to sendsms: each tick disables the button and shows the remaining whole
     * seconds, and finishing re-enables it as a resend button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            binding.sendsms.setClickable(true);
            binding.sendsms.setSelected(false);
            binding.sendsms.setText("重新获取");
            binding.sendsms.setTextColor(Color.parseColor("#3977FF"));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            binding.sendsms.setClickable(false);
            // Integer division truncates, so 119600 ms remaining shows as "119s".
            binding.sendsms.setText(String.valueOf(millisUntilFinished / 1000+"s"));
            binding.sendsms.setTextColor(getResources().getColor(android.R.color.darker_gray));
            binding.sendsms.setSelected(true);
        }
    }
}
