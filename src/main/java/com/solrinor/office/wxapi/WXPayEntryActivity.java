/*
 * The WeChat SDK delivers its result by starting this activity. initAction hands the starting
 * intent to the api object, and onNewIntent hands over any later one; both reach onResp through
 * the IWXAPIEventHandler callback. onResp posts the event only for pay responses and then
 * finishes. The close and done buttons finish without posting anything.
 */
package com.solrinor.office.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrinor.office.databinding.ActivityWxPayEntryBinding;
import com.solrinor.office.event.VipEvent;
import com.solrinor.office.ui.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by the WeChat SDK with the result of a payment that buyvipActivity started. The result
 * goes to buyvipActivity as a VipEvent carrying WeChat's errCode (0 paid; -1 failed and -2
 * cancelled are not paid), then this screen closes.
 */
public class WXPayEntryActivity extends BaseActivity<ActivityWxPayEntryBinding> implements IWXAPIEventHandler {

    private IWXAPI api;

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
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {
        // The same app id that buyvipActivity registers before sending the PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // first created the screen.
        setIntent(intent);
        // Relies on api having already been created by initAction.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types post nothing and leave the screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(VipEvent.getInstance(resp.errCode));
            finish();
        }
    }
}
