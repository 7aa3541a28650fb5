/*
 * Profile-screen fragment that shows the stored login state, routes clicks to the login, VIP
 * purchase, settings, help, privacy, feedback and profile screens, and handles logout and link
 * sharing. initAction registers with the default EventBus, loads the stored user, draws it with
 * initUser and starts a sync request. onGetMessage redraws whenever an AvatorEvent arrives, and
 * onDestroyView unregisters, so the subscription lasts exactly as long as the view. initUser
 * decides visibility for the exit, setting, vip and openvip views and sets the card's top margin,
 * and for users of type "1" it fetches the VIP end time asynchronously. Logout posts an event
 * carrying a null user, which redraws the logged-out state, and writes null to the stored session
 * keys.
 */
package com.solrinor.office.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.VipInfo;
import com.solrinor.office.bean.user;
import com.solrinor.office.databinding.FragmentMineBinding;
import com.solrinor.office.event.AvatorEvent;
import com.solrinor.office.executor.user.SyncUser;
import com.solrinor.office.executor.user.UserVipInfo;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.WeChatShareUtils;
import com.solrinor.office.ui.activity.appprivacyActivity;
import com.solrinor.office.ui.activity.bloginActivity;
import com.solrinor.office.ui.activity.buyvipActivity;
import com.solrinor.office.ui.activity.feedbackActivity;
import com.solrinor.office.ui.activity.loginActivity;
import com.solrinor.office.ui.activity.myphoneActivity;
import com.solrinor.office.ui.activity.profileActivity;
import com.solrinor.office.ui.activity.questionActivity;
import com.solrinor.office.ui.activity.settingActivity;
import com.solrinor.office.ui.activity.userprivacyActivity;
import com.solrinor.office.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    /**
     * Snapshot read once in initAction; redraws from events pass their own user and leave this
     * field unchanged.
     */
    private user user;
    /**
     * Obtained in initAction and used by the share click handler.
     */
    private WeChatShareUtils weChatShareUtils;


    @Override
    public void initClick() {
        // With no stored user, this opens login; a stored user whose username fails Tool.isMobiles
        // opens bloginActivity; a mobile-number username does nothing.
        binding.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtil.getUser() == null) {
                    startActivity(new Intent(getActivity(), loginActivity.class));
                } else {
                    if (!Tool.isMobiles(SharedPreferencesUtil.getUser().getUsername())) {
                        startActivity(new Intent(getActivity(), bloginActivity.class));
                    }
                }
            }
        });
        //购买VIP
        binding.buyvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(buyvipActivity.class);
            }
        });
        // Both buyvip and morevip lead to the same purchase screen.
        binding.morevip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(buyvipActivity.class);
            }
        });
        //设置
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(settingActivity.class);
            }
        });
        //常见问题
        binding.question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(questionActivity.class);
            }
        });
        //其他内容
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
        binding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(feedbackActivity.class);
            }
        });
        //退出登录
        binding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty usertag skips the phone check and goes straight to the logout
                // confirmation; otherwise a stored phone that fails Tool.isMobiles triggers the
                // bind-phone prompt and returns, so that account never reaches the confirmation.
                if (SharedPreferencesUtil.getString("usertag", "").equals("")) {

                } else {
                    if (!Tool.isMobiles(SharedPreferencesUtil.getString("phone", ""))) {
                        DialogAlert.show_alert_confirm(context, "您的账号为临时账号,请及时绑定手机，以防止账号数据丢失风险，是否前往绑定手机?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(myphoneActivity.class);
                            }
                        });
                        return;
                    }
                }
                // Logout only happens when the user confirms in this dialog.
                DialogAlert.show_alert_confirm(context, "您确定要退出登录吗?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送消息，清空界面上的用户信息
                        EventBus.getDefault().post(AvatorEvent.getInstance(null));
                        //清空user
                        SharedPreferencesUtil.putString("user", null);
                        // The event is posted before these writes, but initUser(null) draws the
                        // logged-out view without reading storage, so this order does not change
                        // that redraw.
                        SharedPreferencesUtil.putString("username", null);
                        SharedPreferencesUtil.putString("phone", null);
                        SharedPreferencesUtil.putString("token", null);
                        SharedPreferencesUtil.putString("userType", null);
                        SharedPreferencesUtil.putString("userVipUni", null);
                        SharedPreferencesUtil.putString("userLogin", null);
                    }
                });
            }
        });

        binding.shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If sharing is not supported, a plain alert is shown; otherwise a chooser appears
                // whose index selects the share target.
                if (!weChatShareUtils.isSupportWX()) {
                    DialogAlert.show_alert(context, "您的手机未安装微信!");
                } else {
                    DialogAlert.show_sharewx(context, new DialogAlert.OnSelectPayWayListener() {
                        @Override
                        public void which(int which) {
                            switch (which) {
                                // Index 0 shares the link to a chat session and index 1 to the
                                // timeline; both pass the same title, description and launcher
                                // icon, and the last argument is that index.
                                case 0:
                                    //分享到微信会话Session
                                    weChatShareUtils.shareUrl("http://203.0.113.10:888/app/", "河洛扫描王", BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_launcher), "强大的文档扫描转换APP", 0);
                                    break;
                                case 1:
                                    //分享到微信朋友圈Timeline
                                    weChatShareUtils.shareUrl("http://203.0.113.10:888/app/", "河洛扫描王", BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_launcher), "强大的文档扫描转换APP", 1);
                                    break;
                            }
                        }
                    });
                }
            }
        });
        // Tapping the profile area opens the profile screen.
        binding.mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(profileActivity.class);
            }
        });
    }

    @Override
    public void initAction() {
        // Paired with the unregister in onDestroyView; because initAction runs once per created
        // view, each registration is matched by one unregister.
        EventBus.getDefault().register(this);
        weChatShareUtils = WeChatShareUtils.getInstance(context);
        //初始化字段
        user = SharedPreferencesUtil.getUser();
        // Draws the stored user right away, before any network result arrives.
        initUser(user);
        // Runs after initUser, so on the first draw openvip and vip end up hidden whatever the
        // user type; a later AvatorEvent redraw can show them.
        binding.openvip.setVisibility(View.GONE);
        binding.vip.setVisibility(View.GONE);
        if (user != null) {
            // Sync runs only for a stored user, and the token falls back to an empty string;
            // success does nothing here and failure is only logged.
            new SyncUser(user.getUsername(), SharedPreferencesUtil.getString("token", "")) {
                @Override
                public void onSucceed(Response response) {

                }

                @Override
                public void onFails(String message) {
                    Log.e("TAG", "onFails: " + message);
                }
            }.execute();

        }
    }

    /**
     * Branches on the user: null draws the logged-out view; a null or empty username returns and
     * leaves the views as they were; a non-mobile username draws its VIP state and returns early;
     * a mobile-number username sets its labels and then falls through to the shared VIP code
     * below.
     */
    private void initUser(com.solrinor.office.bean.user user) {
        if (user == null) {
            binding.username.setText("点击去登陆  >");
            binding.usertype.setText("未登录");
            binding.exit.setVisibility(View.GONE);
            binding.setting.setVisibility(View.GONE);
            binding.vip.setVisibility(View.GONE);
            binding.openvip.setVisibility(View.GONE);
            // Edits the card's existing params object in place to a 20 dp top margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.card.getLayoutParams();
            layoutParams.topMargin = Tool.dpToPx(context, 20);
            return;
        } else {
            if (user.getUsername() == null) {
                return;
            } else if (user.getUsername().equals("")) {
                return;
            } else {
                // Tool.isMobiles on the username decides which of the two drawing paths is taken.
                if (Tool.isMobiles(user.getUsername())) {
                    binding.username.setText(user.getUsername());
                    // The type is parsed as a number: 0 gives the normal labels and any other
                    // number, for example "1", gives the VIP labels; a non-numeric type throws
                    // NumberFormatException.
                    binding.usertype.setText(Integer.parseInt(user.getUserType()) == 0 ? "普通用户" : "VIP用户");
                    binding.tvbuyvip.setText(Integer.parseInt(user.getUserType()) == 0 ? "开通会员" : "我的VIP");
                } else {
                    // Here the type is compared as text, so only exactly "1" counts as VIP on this
                    // path.
                    if (user.getUserType().equals("1")) {
                        binding.openvip.setVisibility(View.GONE);
                        binding.vip.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.card.getLayoutParams();
                        // The VIP layout pushes the card down to 80 dp; the non-VIP branch uses 20
                        // dp.
                        layoutParams.topMargin = Tool.dpToPx(context, 80);
                        binding.card.setLayoutParams(layoutParams);
                        // Fetches VIP details asynchronously, and the callback writes endtime only
                        // after the response arrives.
                        new UserVipInfo(user.getUsername()) {
                            @Override
                            public void onSucceed(Response response) {
                                // Re-serialises the untyped response data with Gson and parses it
                                // into VipInfo; a null result leaves endtime unchanged.
                                VipInfo vipInfo = new Gson().fromJson(new Gson().toJson(response.getData()), VipInfo.class);
                                if (vipInfo == null) {
                                    return;
                                }
                                binding.endtime.setText(vipInfo.getEndTime());
                            }

                            @Override
                            public void onFails(String message) {
                                Log.e("TAG", "onFails: " + message);
                            }
                        }.execute();
                    } else {
                        binding.openvip.setVisibility(View.VISIBLE);
                        binding.vip.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.card.getLayoutParams();
                        layoutParams.topMargin = Tool.dpToPx(context, 20);
                        binding.card.setLayoutParams(layoutParams);
                    }
                    // A logged-out draw may have hidden these.
                    binding.exit.setVisibility(View.VISIBLE);
                    binding.setting.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // Reached only for mobile-number usernames.
        binding.exit.setVisibility(View.VISIBLE);
        binding.setting.setVisibility(View.VISIBLE);
        // Same VIP and non-VIP layout rule as the non-mobile path, again comparing the type with
        // the text "1".
        if (user.getUserType().equals("1")) {
            binding.openvip.setVisibility(View.GONE);
            binding.vip.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.card.getLayoutParams();
            layoutParams.topMargin = Tool.dpToPx(context, 80);
            binding.card.setLayoutParams(layoutParams);
            new UserVipInfo(user.getUsername()) {
                @Override
                public void onSucceed(Response response) {
                    VipInfo vipInfo = new Gson().fromJson(new Gson().toJson(response.getData()), VipInfo.class);
                    if (vipInfo == null) {
                        return;
                    }
                    // Logs the raw data before endtime is filled in.
                    Log.e("TAG", "onSucceed: " + response.getData());
                    binding.endtime.setText(vipInfo.getEndTime());
                }

                @Override
                public void onFails(String message) {
                    Log.e("TAG", "onFails: " + message);
                }
            }.execute();
        } else {
            binding.openvip.setVisibility(View.VISIBLE);
            binding.vip.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.card.getLayoutParams();
            layoutParams.topMargin = Tool.dpToPx(context, 20);
            binding.card.setLayoutParams(layoutParams);
        }
        binding.exit.setVisibility(View.VISIBLE);

    }

    /**
     * MAIN thread mode makes initUser touch the views on the UI thread even when the event is
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AvatorEvent msg) {
        initUser(msg.user);
    }

    @Override
    public void onDestroyView() {
        // initAction registers again when the view is created anew.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }
}
