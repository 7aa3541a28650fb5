/*
 * Runs a membership purchase screen with three plan buttons, a grid of member features,
 * testimonials, level descriptions, a purchase ticker loaded from the server and an auto-advancing
 * image slider. Pressing done creates an order for the chosen plan through VipWx or VipAli. Both
 * results are handed to mHandler on the main thread: message 2 carries a WeChat order that becomes
 * a PayReq, and message 1 carries the Alipay result map. VipEvent results arrive in onGetMessage,
 * and a successful Alipay status is handled in mHandler; both paths re-sync the user with SyncUser
 * before the success dialog. The static field select holds the chosen plan and is read both when
 * ordering and after a successful Alipay payment.
 */
package com.solrinor.office.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.adapter.CommonRecyclerAdapter;
import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.office.bean.PayResult;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.TakeOrder;
import com.solrinor.office.bean.VipLevel;
import com.solrinor.office.bean.img;
import com.solrinor.office.bean.vipComment;
import com.solrinor.office.bean.vipPermisson;
import com.solrinor.office.bean.vipdata;
import com.solrinor.office.bean.wx;
import com.solrinor.office.databinding.ActivityBuyvipBinding;
import com.solrinor.office.event.VipEvent;
import com.solrinor.office.executor.pay.VipAli;
import com.solrinor.office.executor.pay.VipWx;
import com.solrinor.office.executor.user.SyncUser;
import com.solrinor.office.executor.user.Vipdata;
import com.solrinor.office.tool.Activate;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.HtmlTagHandler;
import com.solrinor.office.tool.RomUtils;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class buyvipActivity extends BaseActivity<ActivityBuyvipBinding> {

    /**
     * Chosen plan, 1 to 3, set by the vip1 to vip3 buttons and reset to 3 in initAction. Because
     * it is static, one value is shared by every instance of this screen and outlives it.
     */
    public static int select = 3;

    private CommonRecyclerAdapter<vipPermisson> adapter;

    private CommonRecyclerAdapter<vipComment> adapterComment;
    private CommonRecyclerAdapter<VipLevel> adapterLevel;
    /**
     * Created and registered in initAction, and used by mHandler's message 2 to send the payment
     * request, so initAction must run before any WeChat order returns.
     */
    IWXAPI msgApi;
    private AdapterImageSlider adapterImageSlider;

    /**
     * Self-reposting slide task created by startAutoSlider; onDestroy removes it from handler so
     * no slide fires after the screen is gone.
     */
    private Runnable runnable = null;
    private Handler handler = new Handler();

    @Override
    public void initClick() {
        binding.close.setOnClickListener(v -> finish());
        binding.done.setOnClickListener(v -> {
            if (RomUtils.isVivo()){
                if (!Tool.isMobiles(SharedPreferencesUtil.getString("phone",""))){
                    if (SharedPreferencesUtil.getString("bindvipalert","").equals("")){
                        DialogAlert.show_bind_vip(context);
                        SharedPreferencesUtil.putString("bindvipalert","aaaa");
                        return;
                    }
                }
            }
            // The chooser reports 0 for WeChat and 1 for Alipay. The progress dialog is shown
            // before either request and is hidden by the failure callbacks, by mHandler for
            // Alipay, or by onGetMessage.
            DialogAlert.show_payway(context,OrderpaywayNum -> {
                showProgress("下单中···", false);
                switch (OrderpaywayNum) {
                case 0://wx
                    // The server plan code is zero-based and built by string concatenation, so
                    // select 3 becomes 3-1 = 2 and then "2", and select 1 becomes "0".
                    new VipWx(select-1+"") {
                        @Override
                        public void onSucceed(Response result) {
                            // The response is handed to mHandler as what=2, so the PayReq is built
                            // and sent from the main thread rather than from the callback.
                            new Thread(new Runnable() {//新建一个线程来处理，通过msg发回调给主线程
                                @Override
                                public void run() {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }).start();
                        }

                        @Override
                        public void onFails(String err) {
                            hideProgress();
                            DialogAlert.show_alert(context, err);
                        }
                    }.execute();

                    break;
                case 1:
                    // Uses the same zero-based plan code as the WeChat branch.
                    new VipAli(select-1+"") {
                        @Override
                        public void onSucceed(final Response result) {
                            Log.e("TAG", "onSucceed: " + new Gson().toJson(result));
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Round-trips the generic result.getData() payload through
                                    // JSON to get a typed TakeOrder. Its payData string is the
                                    // order info handed to the Alipay SDK.
                                    TakeOrder takeOrder = new Gson().fromJson(new Gson().toJson((Object) result.getData()), TakeOrder.class);
                                    PayTask alipay = new PayTask(buyvipActivity.this);
                                    // payV2 blocks until the Alipay flow ends, which is why it
                                    // runs on a separate thread; passing true lets the SDK show
                                    // its own loading indicator.
                                    Map<String, String> payResult = alipay.payV2(takeOrder.getData().getPayData(), true);

                                    Message msg = new Message();
                                    // what=1 tells mHandler that obj is the raw Alipay result map.
                                    msg.what = 1;
                                    msg.obj = payResult;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onFails(String err) {
                            hideProgress();
                            DialogAlert.show_alert(context, err);
                        }
                    }.execute();
                    break;
                }
            });
        });


        // The three plan buttons act as a single-choice group: each click marks only its own
        // button selected and records its number in select.
        binding.vip1.setOnClickListener(v -> {
            binding.vip1.setSelected(true);
            binding.vip2.setSelected(false);
            binding.vip3.setSelected(false);
            select = 1;
        });

        binding.vip2.setOnClickListener(v -> {
            binding.vip1.setSelected(false);
            binding.vip2.setSelected(true);
            binding.vip3.setSelected(false);
            select = 2;
        });

        binding.vip3.setOnClickListener(v -> {
            binding.vip1.setSelected(false);
            binding.vip2.setSelected(false);
            binding.vip3.setSelected(true);
            select = 3;
        });

        binding.userLevel.setOnClickListener(v -> {
            binding.userLevel.setTypeface(Typeface.DEFAULT_BOLD);
            binding.userComment.setTypeface(Typeface.DEFAULT);
            binding.userLevel.setTextColor(Color.parseColor("#ff333333"));
            binding.userComment.setTextColor(Color.parseColor("#ff666666"));
            // Moves the indicator half of the tab width to the left, and the comment tab moves it
            // the same distance to the right. For example, a 200 px tab gives translationX -100
            // here and +100 there, animated over 200 ms.
            binding.indicator.animate().translationX(-binding.userLevel.getWidth()/2)
                    .setDuration(200L).start();
            // Only one of the two lists is visible at a time, toggled together with the tab
            // styling.
            binding.recyclerViewViplevel.setVisibility(View.VISIBLE);
            binding.recyclerViewVipcomment.setVisibility(View.GONE);
        });
        binding.userComment.setOnClickListener(v -> {
            binding.userComment.setTypeface(Typeface.DEFAULT_BOLD);
            binding.userLevel.setTypeface(Typeface.DEFAULT);
            binding.userComment.setTextColor(Color.parseColor("#ff333333"));
            binding.userLevel.setTextColor(Color.parseColor("#ff666666"));
            binding.indicator.animate().translationX(binding.userComment.getWidth()/2)
                    .setDuration(200L).start();
            binding.recyclerViewVipcomment.setVisibility(View.VISIBLE);
            binding.recyclerViewViplevel.setVisibility(View.GONE);
        });

    }

    private int orderpaywaynum = 0;

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. It receives results from both payment paths: what 1 carries the Alipay map and
     * what 2 carries the WeChat order response.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The Alipay flow has ended at this point whatever its outcome, so the order
                    // progress dialog is dismissed first.
                    hideProgress();
                    // The cast holds because the only sender of what=1 is the Alipay thread, which
                    // posts the Map returned by payV2.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Re-fetches the user with the stored username and token so the membership
                        // state is refreshed before the congratulation dialog. If this fails, an
                        // error dialog is shown even though the payment returned a success status.
                        new SyncUser(SharedPreferencesUtil.getUser().getUsername(),SharedPreferencesUtil.getString("token","")) {
                            @Override
                            public void onSucceed(Response result) {
                                DialogAlert.show_alert(context, "恭喜您成为vip用户!", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // When the dialog is dismissed, a fixed string chosen by
                                        // select is passed to Activate().orders, and then the
                                        // screen closes. Select values outside 1 to 3 skip the
                                        // call but still finish.
                                        switch (select) {
                                            case 1:
                                                new Activate().orders("3800");
                                                break;
                                            case 2:
                                                new Activate().orders("5800");
                                                break;
                                            case 3:
                                                new Activate().orders("12800");
                                                break;
                                        }
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onFails(String err) {
                                DialogAlert.show_alert(context, "开通失败!");
                                Log.e("TAG", "onFails: "+err);
                            }
                        }.execute();

                    } else {
                        DialogAlert.show_alert(context, "支付失败了奥!");
                        // 判断resultStatus 为非9000则代表可能支付失败
                    }
                    // Logged for every Alipay outcome, success or not.
                    Log.e("TAG", "handleMessage: " + new Gson().toJson(payResult));
                }
                break;
                case 2:
                    Response result = (Response) msg.obj;
                    Log.e("TAG", "handleMessage: " + new Gson().toJson(result));
                    // Uses the same JSON round-trip as the Alipay path, but here payData is itself
                    // a JSON string, which is parsed into wx to fill the request fields.
                    TakeOrder takeOrder = new Gson().fromJson(new Gson().toJson(result.getData()), TakeOrder.class);
                    wx dataa = new Gson().fromJson(takeOrder.getData().getPayData(), wx.class);
                    PayReq req = new PayReq();
                    req.appId = dataa.getAppId();
                    req.partnerId = dataa.getPartnerId();
                    req.prepayId = dataa.getPrepayId();
                    // packageValue is a constant rather than a field taken from the server
                    // response.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = dataa.getNonceStr();
                    req.timeStamp = dataa.getTimeStamp();
                    req.sign = dataa.getSign();

                    // Hands the request to the WeChat app and returns immediately. Nothing in this
                    // branch waits for the payment outcome or hides the progress dialog;
                    // onGetMessage does that when a VipEvent arrives.
                    msgApi.sendReq(req);

                    Log.e("TAG", "handleMessage: " + dataa.getSign());
                    break;
            }
        }
    };

    /**
     * Backing lists shared with the three adapters by reference. The fill methods change them in
     * place and then call notifyDataSetChanged on the matching adapter.
     */
    private List<vipPermisson> list = new ArrayList<>();
    private List<vipComment> listComment = new ArrayList<>();
    private List<VipLevel> listLevel = new ArrayList<>();

    @Override
    public void initAction() {
        OverScrollDecoratorHelper.setUpOverScroll(binding.scroll);
        // Registration lets EventBus deliver VipEvent posts to onGetMessage on the main thread.
        EventBus.getDefault().register(this);

        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");


        binding.vip1.setText(Html.fromHtml("购买一个月<br /><br /><myfont size='48px' color='#F65A51'>￥38</myfont>", null, new HtmlTagHandler("myfont")));
        binding.vip2.setText(Html.fromHtml("购买半年<br /><br /><myfont size='48px' color='#F65A51'>￥58</myfont>", null, new HtmlTagHandler("myfont")));
        binding.vip3.setText(Html.fromHtml("购买一年<br /><br /><myfont size='48px' color='#F65A51'>￥88</myfont>", null, new HtmlTagHandler("myfont")));

        // Plan 3 is preselected, and select is reset to match because the static field may still
        // hold a choice from an earlier visit.
        binding.vip3.setSelected(true);
        select = 3;
        // The adapters are built before setDataFunction, setDataComment and setDataVipLevel run,
        // because those methods call notifyDataSetChanged on them.
        adapter = new CommonRecyclerAdapter<vipPermisson>(context, R.layout.item_vip_permission, list) {
            @Override
            public void convert(RecyclerHolder holder, vipPermisson o, int pos) {
                holder.setImageResource(R.id.url, o.getUrl());
                holder.setText(R.id.title, o.getTitle());
            }
        };

        // Four columns, so the twelve feature entries from setDataFunction fill three rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off on all three lists so they move with the outer
        // binding.scroll instead of scrolling on their own.
        binding.recyclerView.setNestedScrollingEnabled(false);

        adapterComment = new CommonRecyclerAdapter<vipComment>(context, R.layout.item_vip_comment, listComment) {
            @Override
            public void convert(RecyclerHolder holder, vipComment o, int pos) {

                holder.setImageResource(R.id.avator, o.getAvator());

                TextView gn1 = holder.getView(R.id.gn1);
                gn1.setText(o.getGn1());
                gn1.setTextColor(o.getGn1_tc());

                TextView gn2 = holder.getView(R.id.gn2);
                gn2.setText(o.getGn2());
                gn2.setTextColor(o.getGn2_tc());

                // Each tag's background is tinted with the item's color, so one item layout can
                // show tags of different colors.
                holder.getView(R.id.gn1_bg).setBackgroundTintList(ColorStateList.valueOf(o.getGn1_bg()));
                holder.getView(R.id.gn2_bg).setBackgroundTintList(ColorStateList.valueOf(o.getGn2_bg()));

                holder.setText(R.id.username, o.getUsername());
                holder.setText(R.id.content, o.getContent());
            }
        };

        binding.recyclerViewVipcomment.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewVipcomment.setAdapter(adapterComment);
        binding.recyclerViewVipcomment.setNestedScrollingEnabled(false);

        adapterLevel = new CommonRecyclerAdapter<VipLevel>(context, R.layout.item_leveldetail, listLevel) {
            @Override
            public void convert(RecyclerHolder holder, VipLevel o, int pos) {
                holder.setImageResource(R.id.img, o.getImg());
                holder.setText(R.id.title, o.getTitle());
                holder.setText(R.id.content, o.getContent());
            }
        };

        binding.recyclerViewViplevel.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewViplevel.setAdapter(adapterLevel);
        binding.recyclerViewViplevel.setNestedScrollingEnabled(false);

        // The 200 ms delay gives userLevel time to be laid out; before layout getWidth returns 0
        // and the indicator would not move.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.indicator.animate().translationX(-binding.userLevel.getWidth()/2)
                        .setDuration(200L).start();
            }
        },200);


        setDataFunction();
        setDataComment();
        setDataVipLevel();
        setVipData();
        // The slider adapter starts with an empty list. setItems then swaps in two local images
        // and notifies the pager before it is attached.
        adapterImageSlider = new AdapterImageSlider(this, new ArrayList<>());
        List<img> items = new ArrayList<>();
        img _img1= new img();
        _img1.setResid(R.mipmap.vip_slider_one);
        img _img2 = new img();
        _img2.setResid(R.mipmap.vio_slider_two);
        items.add(_img1);
        items.add(_img2);
        adapterImageSlider.setItems(items);
        binding.pager.setAdapter(adapterImageSlider);
        binding.pager.setCurrentItem(0);
        // Draws the dots with page 0 highlighted, and onPageSelected redraws the whole row for
        // each new page.
        addBottomDots(binding.layoutDots, adapterImageSlider.getCount(), 0);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                addBottomDots(binding.layoutDots, adapterImageSlider.getCount(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts the 5 second auto-advance with a count taken now. The count stays 2 even if the
        // items change later.
        startAutoSlider(adapterImageSlider.getCount());

    }



    /**
     * Fetches purchase records with the argument "100" and turns each record into one ticker line:
     * when, a run of spaces, who, "购买了", time, then "会员". The ticker keeps each line on screen for
     * 3000 ms. On failure nothing is shown or changed.
     */
    private void setVipData(){
        new Vipdata("100"){

            @Override
            public void onSucceed(Response result) {
                List<vipdata> datalist = new Gson().fromJson(new Gson().toJson(result.getData()),
                        new TypeToken<List<vipdata>>() {
                        }.getType());
                // A null payload stops the method early. An empty list still reaches setResources,
                // as a zero-length array.
                if (datalist==null)return;
                String[] list = new String[datalist.size()];
                int i = 0;
                for (vipdata d:datalist){
                    list[i] = d.getWhen()+"         "+d.getWho()+"购买了"+d.getTime()+"会员";
                    i++;
                }
                binding.textswitcher.setResources(list);
                binding.textswitcher.setTextStillTime(3000L);
            }

            @Override
            public void onFails(String err) {

            }
        }.execute();


    }

    /**
     * Builds the six level entries that the level tab shows, in display order. The list is cleared
     * first, so calling this again replaces the entries rather than adding to them.
     */
    private void setDataVipLevel(){
        listLevel.clear();
        VipLevel level = new VipLevel();
        level.setImg(R.mipmap.level_pdf);
        level.setTitle("PDF转word");
        level.setContent("PDF转word1:1原版在线编辑，快速转换");

        VipLevel level1 = new VipLevel();
        level1.setImg(R.mipmap.level_scan);
        level1.setTitle("高清画质扫描");
        level1.setContent("优质滤镜选择可对文件进行高清分辨率扫描");

        VipLevel level2 = new VipLevel();
        level2.setImg(R.mipmap.level_cz);
        level2.setTitle("图片转Excel");
        level2.setContent("表格识别神奇，拍摄表格秒变电子版");

        VipLevel level3 = new VipLevel();
        level3.setImg(R.mipmap.level_ar);
        level3.setTitle("拍图识字");
        level3.setContent("对文档图片进行识别，可将图中文字识别出来");

        VipLevel level4 = new VipLevel();
        level4.setImg(R.mipmap.level_lisence);
        level4.setTitle("证件模式");
        level4.setContent("将扫描的证件自动适配到纸上，供银行卡开户、信用卡办理等事宜打印使用");

        VipLevel level5 = new VipLevel();
        level5.setImg(R.mipmap.level_word);
        level5.setTitle("word转PDF");
        level5.setContent("PDF转word1:1，快速转换");

        listLevel.add(level);
        listLevel.add(level1);
        listLevel.add(level2);
        listLevel.add(level3);
        listLevel.add(level4);
        listLevel.add(level5);

        adapterLevel.notifyDataSetChanged();
    }

    /**
     * Appends six fixed testimonial entries, each with an avatar, a name, two tags given as color
     * values and a label, and a body text. The list is not cleared, and the adapter is refreshed
     * once after all six are added.
     */
    private void setDataComment(){
        vipComment c1 = new vipComment(R.mipmap.vip_comment_user1,"赵明",
                Color.parseColor("#ffe8f2fe"),Color.parseColor("#4F93F6"),"文档转换",
                Color.parseColor("#ffe7faf5"),Color.parseColor("#19D49D"),"文字识别",
                "一键式操作，只需3步即可完成转换。强速内核转化快速，在线操作提升效率。");
        vipComment c2 = new vipComment(R.mipmap.vip_comment_user2,"钱芳",
                Color.parseColor("#fff6f5fe"),Color.parseColor("#A087FB"),"图片转换",
                Color.parseColor("#ffe8f2fe"),Color.parseColor("#4F93F6"),"文档转换",
                "感觉使用下来太方便了，简直是懒人的最佳必备品，图片两三秒就变成了文字的形式。");
        vipComment c3 = new vipComment(R.mipmap.vip_comment_user3,"孙磊",
                Color.parseColor("#ffe8f2fe"),Color.parseColor("#4F93F6"),"文档转换",
                Color.parseColor("#fffdeeed"),Color.parseColor("#F65E55"),"万物识图",
                "一键式操作，准确率超级高！在线操作提升效率。");
        vipComment c4 = new vipComment(R.mipmap.vip_comment_user4,"周静",
                Color.parseColor("#ffe8f2fe"),Color.parseColor("#4F93F6"),"文档转换",
                Color.parseColor("#ffe7faf5"),Color.parseColor("#19D49D"),"文字识别",
                "用了这款软件之后，发现直接复制粘贴就可以了识别能力好厉害，准确率高，工作效率都提高了。");
        vipComment c5 = new vipComment(R.mipmap.vip_comment_user5,"吴涛",
                Color.parseColor("#ffe8f2fe"),Color.parseColor("#4F93F6"),"文档转换",
                Color.parseColor("#fffdeeed"),Color.parseColor("#F65E55"),"万物识图",
                "识别好多不认识的东西，日常来说寓教于乐，儿子也很喜欢。");
        vipComment c6 = new vipComment(R.mipmap.vip_comment_user6,"郑丽",
                Color.parseColor("#fff6f5fe"),Color.parseColor("#A087FB"),"图片转换",
                Color.parseColor("#ffe8f2fe"),Color.parseColor("#4F93F6"),"文档转换",
                "还能扫描身份证和驾驶证，，可以图片一键转文字，很方便！");

        listComment.add(c1);
        listComment.add(c2);
        listComment.add(c3);
        listComment.add(c4);
        listComment.add(c5);
        listComment.add(c6);
        adapterComment.notifyDataSetChanged();
    }


    /**
     * Appends twelve fixed feature entries, each an icon resource and a label; the order here is
     * the order they appear in the four-column grid.
     */
    private void setDataFunction() {
        vipPermisson o;

        o = new vipPermisson(R.mipmap.scantext, "拍照识字");
        list.add(o);
        o = new vipPermisson(R.mipmap.scanid, "证件复印");
        list.add(o);
        o = new vipPermisson(R.mipmap.scanpdf, "扫描pdf");
        list.add(o);
        o = new vipPermisson(R.mipmap.scanexcel, "表格识别");
        list.add(o);
        o = new vipPermisson(R.mipmap.scanthing, "万物识别");
        list.add(o);
        o = new vipPermisson(R.mipmap.wordtoword, "word格式");
        list.add(o);
        o = new vipPermisson(R.mipmap.wordtoexcel, "表格格式");
        list.add(o);
        o = new vipPermisson(R.mipmap.wordtoppt, "ppt格式");
        list.add(o);
        o = new vipPermisson(R.mipmap.pdftoexcel, "转表格");
        list.add(o);
        o = new vipPermisson(R.mipmap.pdftoppt, "转ppt");
        list.add(o);
        o = new vipPermisson(R.mipmap.pdftoword, "转word格式");
        list.add(o);
        o = new vipPermisson(R.mipmap.pdftopic, "转图片");
        list.add(o);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    /**
     * A stats value of 0 is treated as success: the user is re-synced and, if that works, a dialog
     * is shown whose button closes the screen. Any other value shows a failure alert. Both
     * branches hide the order progress dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VipEvent event) {
        if (event.stats == 0) {
            hideProgress();
            new SyncUser(SharedPreferencesUtil.getUser().getUsername(),SharedPreferencesUtil.getString("token","")) {
                @Override
                public void onSucceed(Response result) {
                    // The dialog is skipped while the activity is finishing, so no window is
                    // attached to a screen that is going away.
                    if (!((Activity) context).isFinishing())
                        DialogAlert.show_alert(context, "恭喜您开通成功!", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                }

                @Override
                public void onFails(String err) {
                    Log.e("TAG", "onFails: " + err);
                    DialogAlert.show_alert(context,"开通失败！");
                }
            }.execute();

        } else {
            hideProgress();
            if (!((Activity) context).isFinishing())
                DialogAlert.show_alert(context, "开通失败！");
        }
    }



    /**
     * Pager adapter for the banner images. It keeps the activity only to get a LayoutInflater and
     * to load each image resource.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        private Activity act;
        private List<img> items;

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener monItemClickListener) {
            this.onItemClickListener = monItemClickListener;
        }

        private interface OnItemClickListener {
            void onItemClick(View view, img obj);
        }

        private AdapterImageSlider(Activity activity, List<img> items) {
            this.act = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public img getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Keeps the given list by reference rather than copying it. notifyDataSetChanged makes the
         * ViewPager re-read getCount.
         */
        public void setItems(List<img> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the inflated root view itself, so matching a
            // page to its view is an identity check. The cast requires that root to be a
            // RelativeLayout.
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final img o = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with attachToRoot false and added to the pager explicitly
            // below; destroyItem removes that same object.
            View v = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = v.findViewById(R.id.image);
            // The click listener is attached to the R.id.content view and only does anything once
            // setOnItemClickListener has been called.
            RelativeLayout lyt_parent = v.findViewById(R.id.content);


            // Passes the item's drawable id and the target ImageView to Tool.imgResrcous.
            Tool.imgResrcous(act, o.getResid(), image);

            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, o);
                    }
                }
            });

            ((ViewPager) container).addView(v);

            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

    }

    /**
     * Rebuilds the whole dot row on every call. Each dot is 15 by 15 px with 10 px side margins,
     * given in raw pixels. Every dot starts as a grey outline, and the dot at current is then
     * switched to the filled shape. current must be below size.
     */
    private void addBottomDots(LinearLayout layoutDots, int size, int current) {
        ImageView[] dots = new ImageView[size];

        layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            int width_height = 15;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width_height, width_height));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dots[i].setColorFilter(ContextCompat.getColor(context, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
            layoutDots.addView(dots[i]);
        }

        // The guard stops dots[current] from being indexed when there are no pages.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
            dots[current].setColorFilter(ContextCompat.getColor(context, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Each run advances one page and wraps to the first page. With count 2, from page 1 the
     * position becomes 2, which is at least 2, so it goes back to 0. The runnable then schedules
     * itself again 5000 ms later, so the loop runs until it is removed.
     */
    private void startAutoSlider(final int count) {
        runnable = new Runnable() {
            @Override
            public void run() {
                int pos = binding.pager.getCurrentItem();
                pos = pos + 1;
                if (pos >= count) pos = 0;
                binding.pager.setCurrentItem(pos);
                handler.postDelayed(runnable, 5000);
            }
        };
        handler.postDelayed(runnable, 5000);
    }
    /**
     * Removes the pending slide before the superclass tears down, so the reposting runnable cannot
     * touch binding.pager after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
