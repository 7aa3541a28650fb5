/*
 * Home screen that hosts three fragments (tools, documents, mine) in a ViewPager with a hand-built
 * bottom tab bar that setCurrentItem recolours on every page change. On creation it registers with
 * the default EventBus, fetches the latest app version and shows an update dialog if the server's
 * version code is higher, and on API 26+ creates a visitor account once. Multi-selection in
 * AofficeFragment is mirrored into list, which swaps the camera button for a delete button that
 * confirms before sending the selected ids to deleteoffices. TBEvent messages drive a progress
 * indicator while a kernel loads.
 */
package com.solrinor.office.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solrinor.office.R;
import com.solrinor.office.bean.AppVersion;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.databinding.ActivityMainBinding;
import com.solrinor.office.databinding.DialogUpdateAlertBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.event.TBEvent;
import com.solrinor.office.executor.appVersion;
import com.solrinor.office.executor.office.deleteoffices;
import com.solrinor.office.executor.user.UserVisitor;
import com.solrinor.office.tool.Activate;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UniqueIDUtils;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.ui.fragment.AofficeFragment;
import com.solrinor.office.ui.fragment.MineFragment;
import com.solrinor.office.ui.fragment.ToolFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The fragments are created once and added to the pager adapter. afragment is also used
     * directly for selection clearing, back handling and refreshing after deletes.
     */
    private ToolFragment tfragment = new ToolFragment();
    private AofficeFragment afragment = new AofficeFragment();
    private MineFragment mfragment = new MineFragment();
    /**
     * Documents currently selected in afragment. onMore replaces the contents, and the delete
     * button reads them to build the id array.
     */
    private List<office> list = new ArrayList<>();


    @Override
    public void onCreateView(Bundle savedInstanceState) {

        // Must run before the getString and putString calls below and in usercheck.
        SharedPreferencesUtil.init(this);

        // Without this registration, onGetMessage would receive no TBEvent posts.
        EventBus.getDefault().register(this);

        // Asynchronous version check. execute starts the request, and the outcome arrives in
        // onSucceed or onFails.
        new appVersion() {
            @Override
            public void onSucceed(Response response) {
                // Serialising response.getData() back to JSON and parsing it as AppVersion turns
                // whatever generic structure the response holds into the typed bean.
                AppVersion appVersion = new Gson().fromJson(new Gson().toJson(response.getData()), AppVersion.class);
                int installedVersion = Tool.getPackageVersionCode(MainActivity.this.context, "com.solrinor.office");
                // A result of -1 from getPackageVersionCode ends the check without any dialog.
                if (installedVersion == -1) {
                    return;
                }
                // The server sends the code as a string. For example, "12" against an installed 11
                // shows the dialog, while "11" or lower shows nothing. A non-numeric string makes
                // Integer.parseInt throw NumberFormatException.
                if (Integer.parseInt(appVersion.getVersionCode()) > installedVersion) {
                    Dialog mdialog = new Dialog(MainActivity.this.context);
                    DialogUpdateAlertBinding dialogbinding = DialogUpdateAlertBinding.inflate(LayoutInflater.from(MainActivity.this.context));
                    mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mdialog.setContentView(dialogbinding.getRoot());
                    mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //获取根布局的加载参数，就是在页面布局中的最外出配置信息
                    ViewGroup.LayoutParams layoutParams = dialogbinding.getRoot().getLayoutParams();
                    // The height wraps the content, and the width is the screen width minus 60 dp
                    // converted by Tool.dpToPx. For example, a 1080 px screen where 60 dp comes to
                    // 180 px gives a 900 px wide dialog.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    //给一个控件的宽赋值，也就是 你的屏幕分辨率的宽减去左右的dp值
                    layoutParams.width = Tool.getScreenWidth(MainActivity.this.context) - Tool.dpToPx(MainActivity.this.context, 60);
                    //重新给控件设置宽度
                    dialogbinding.getRoot().setLayoutParams(layoutParams);
                    //设置点击非dialog区域，是否取消dialog，true（取消），false（未取消）
                    mdialog.setCanceledOnTouchOutside(false);
                    mdialog.show();

                    dialogbinding.tv1.setText("检测到最新版本:" + appVersion.getAppVersion());
                    // The server log uses the literal sequence %n as a line break. For example,
                    // "fix A%nfix B" is shown on two lines.
                    dialogbinding.msg.setText(appVersion.getAppLog().replaceAll("%n", "\n"));

                    // The click opens the download URL with ACTION_VIEW in whatever app handles
                    // it. It does not dismiss the dialog, and touches outside were disabled above.
                    dialogbinding.update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse(appVersion.getAppHttpUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                }
            }


            @Override
            public void onFails(String error) {
                Log.e("TAG", "onFails: " + error);
            }
        }.execute();
        // Runs at most once per install on API 26+, because the hasLuser marker is written right
        // after usercheck returns. The asynchronous login's outcome is not awaited, so a failed
        // attempt is not repeated through this path on later launches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SharedPreferencesUtil.getString("hasLuser", "").equals("")) {
                usercheck();
                SharedPreferencesUtil.putString("hasLuser", "have");
            }
        }
    }

    /**
     * Prevents a second visitor request while one is pending. It is set before the request and
     * reset only in onFails.
     */
    private boolean loginone = false;

    /**
     * Calls Activate.register, then, if no username is stored, builds one by encrypting the
     * device's unique id and sends a UserVisitor request. On success it posts ConvertEvent "ok" on
     * the default EventBus.
     */
    public void usercheck() {

        Log.e("TAG", "usercheck:aaaa ");
        Activate activate = new Activate();
        activate.register();
        if (SharedPreferencesUtil.getString("username", "").equals("")) {
            Log.e("TAG", "usercheck:bbbb ");
            if (!loginone) {
                loginone = true;
                try {
                    // If getUniqueID or encrypt throws, the catch shows an alert and loginone
                    // stays true, so this activity instance makes no further attempt.
                    String username = Tool.encrypt(UniqueIDUtils.getUniqueID(this));
                    new UserVisitor(username) {
                        @Override
                        public void onSucceed(Response response) {
                            EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                        }

                        @Override
                        public void onFails(String error) {
                            Log.e("TAssG", "onFails: " + error);
                            // Clearing the guard lets a later usercheck call try again.
                            MainActivity.this.loginone = false;
                        }
                    }.execute();
                } catch (Exception e) {
                    DialogAlert.show_alert(MainActivity.this, "无法为您创建临时用户登录");
                    Log.e("TAssG", "usercheck: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void initClick() {
        // Both swipes and tab taps end in setCurrentItem, because taps change the pager page and
        // the pager reports the selection here.
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.navCliTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab indices follow the order of addFragment in initAction: 0 is tools, 1 is
                // documents, 2 is mine.
                binding.viewpager.setCurrentItem(0);
            }
        });

        binding.navCliAoffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(1);
            }
        });

        binding.navCliMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(2);
            }
        });
        binding.tocamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action extra tells scanActivity which mode to start in.
                Intent intent = new Intent(context, scanActivity.class);
                intent.putExtra("action", "scanthing");
                startActivity(intent);
            }
        });

        afragment.setonSelectMoreDeleteListener(new AofficeFragment.onSelectMoreDeleteListener() {
            @Override
            public void onMore(List<office> list) {
                // 保存选中的文档
                MainActivity.this.list.clear();
                MainActivity.this.list.addAll(list);
                // A non-empty selection swaps the camera button for the delete button, and an
                // empty one swaps them back. For example, selecting 2 documents shows delete and
                // deselecting both restores the camera button.
                if (MainActivity.this.list.size() > 0) {
                    binding.tocamera.hide();
                    binding.delete.show();
                } else {
                    binding.tocamera.show();
                    binding.delete.hide();
                }
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, only a toast is shown and no dialog or request is made.
                if (list.size() == 0) {
                    Toast.makeText(context, "暂未选中呢", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("TAG", "onClick: " + new Gson().toJson(list));
                    DialogAlert.show_alert_confirm(context, "您确定要删除这" + list.size() + "项吗?(此操作不可恢复!)", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ids are copied in list order. For example, three selected
                            // documents give an array of three ids.
                            String[] ids = new String[list.size()];
                            for (int x = 0; x < list.size(); x++) {
                                ids[x] = list.get(x).getId();
                            }
                            // On success the fragment is refreshed through notofy and the buttons
                            // return to their no-selection state. On failure only a toast appears,
                            // and the selection and buttons are left as they were.
                            new deleteoffices(ids) {
                                @Override
                                public void onSucceed(Response response) {
                                    // 刷新view
                                    MainActivity.this.afragment.notofy();
                                    MainActivity.this.binding.tocamera.show();
                                    MainActivity.this.binding.delete.hide();
                                    Toast.makeText(MainActivity.this.context, "删除成功啦", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFails(String error) {
                                    Toast.makeText(MainActivity.this.context, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }.execute();
                        }
                    });
                }
            }
        });

    }


    @Override
    public void initAction() {
        // Starts in the no-selection state, with the camera button visible and delete hidden.
        binding.delete.hide();
        // The order of the addFragment calls fixes each page's index, which the tab handlers and
        // setCurrentItem rely on.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(tfragment, "工具");
        adapter.addFragment(afragment, "文档");
        adapter.addFragment(mfragment, "我的");
        binding.viewpager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both non-visible pages alive from any position.
        binding.viewpager.setOffscreenPageLimit(2);//设置页面预加载，切换页面时其他页面保持在内存中，不会被销毁
        // Called directly because setting the adapter does not fire onPageSelected for the first
        // page, so the tab colours would otherwise stay unset.
        setCurrentItem(0);
        checkinstall();

    }

    /**
     * First calls afragment.cleardelate, then gives the chosen tab's text and icon the mainbg
     * colour and the other two tvcolor. A position outside 0 to 2 only runs cleardelate and leaves
     * the colours unchanged.
     */
    public void setCurrentItem(int position) {
        afragment.cleardelate();
        switch (position) {
            case 0:
                binding.tvTool.setTextColor(getResources().getColor(R.color.mainbg));
                binding.tvAoffice.setTextColor(getResources().getColor(R.color.tvcolor));
                binding.tvMine.setTextColor(getResources().getColor(R.color.tvcolor));
                binding.navTool.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.mainbg)));
                binding.navAoffice.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.tvcolor)));
                binding.navMine.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.tvcolor)));
                break;
            case 1:
                binding.tvTool.setTextColor(getResources().getColor(R.color.tvcolor));
                binding.tvAoffice.setTextColor(getResources().getColor(R.color.mainbg));
                binding.tvMine.setTextColor(getResources().getColor(R.color.tvcolor));
                binding.navTool.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.tvcolor)));
                binding.navAoffice.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.mainbg)));
                binding.navMine.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.tvcolor)));
                break;
            case 2:
                binding.tvTool.setTextColor(getResources().getColor(R.color.tvcolor));
                binding.tvAoffice.setTextColor(getResources().getColor(R.color.tvcolor));
                binding.tvMine.setTextColor(getResources().getColor(R.color.mainbg));
                binding.navTool.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.tvcolor)));
                binding.navAoffice.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.tvcolor)));
                binding.navMine.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.mainbg)));
                break;
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so index i
     * in both lists refers to the same page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // An index at or beyond the number of added fragments throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void checkinstall() {

    }

    @Override
    public void onBackPressed() {
        // When afragment reports selection mode, back cancels the selection instead of leaving the
        // activity.
        if (afragment.getCheck()) {
            //  如果处于选择状态就取消
            afragment.cancelSelect();
        } else {
            super.onBackPressed();
        }
    }

    // 在主线程处理内核加载事件，以便操作UI
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void onGetMessage(TBEvent event) {
        // A not-ready event shows a progress indicator only if one is not already showing, so
        // repeated events do not stack. A ready event hides it and shows a success alert.
        // ThreadMode.MAIN delivers events on the UI thread, so these view calls are allowed.
        if (!event.tbload.isIsok()) {
            if (!isProgress())
                showProgress("正在加载内核···", false);
        } else {
            hideProgress();
            DialogAlert.show_alert(context, "内核加载成功!");
        }
    }
}
