/*
 * Lets the user pick a source document for the conversion or extraction named by the launching
 * intent's "action" extra, either from pager pages of file-list fragments or from the system
 * content picker. init builds the pager, with the first page always present and up to three more
 * depending on installed packages, and setFileType hands the action to every fragment and stores
 * the accepted extensions in two static fields. The select button opens the picker with a request
 * code chosen by the action. onActivityResult resolves the chosen Uri to a path, checks its
 * extension for that request code, and starts previewsActivity with the path and an action string.
 * Request codes in the click handler and the blocks in onActivityResult must stay in step, because
 * on return only the code decides which check and forwarded action apply.
 */
package com.solrinor.office.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrinor.office.R;
import com.solrinor.office.databinding.ActivityFileSearchBinding;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileHelper;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.ui.fragment.ddFileFragment;
import com.solrinor.office.ui.fragment.qqFileFragment;
import com.solrinor.office.ui.fragment.usFileFragment;
import com.solrinor.office.ui.fragment.wxFileFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The binding and context fields used throughout come from BaseActivity, which also declares the
 * onCreateView, initClick and initAction callbacks overridden here.
 */
public class fileSearchActivity extends BaseActivity<ActivityFileSearchBinding> {

    /**
     * First accepted extension for the current action, written only by setFileType. Being static,
     * it is shared by every instance and keeps its value after this screen closes. An action that
     * setFileType does not list leaves the previous value in place.
     */
    public static String supportE = "";
    /**
     * Second accepted extension, such as ".pptx" next to ".ppt"; actions with a single extension
     * set it to an empty string.
     */
    public static String supportE2 = "";

    /**
     * All four page fragments are created together in init and all receive the action, but only
     * this first one is always added to the pager; the other three are added only when their
     * package check passes.
     */
    private usFileFragment ufragment;
    private wxFileFragment wfragment;
    private qqFileFragment qfragment;
    private ddFileFragment dfragment;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(this);

        // The dialog is shown if either storage permission is missing, not only when both are.
        int writePermission = this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        int readPermission = this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
            DialogAlert.show_permission(this);//在这里调用一次显示
        }
    }

    @Override
    public void initClick() {
        // The close button ends the activity without setting a result.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each time a page becomes current its fragment's loadlocal is called again, so returning
        // to a page triggers another load.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 are matched to the fragments in the order init adds them, and
                // each case from 1 on repeats the package check that decided whether that fragment
                // was added, so nothing is called for a fragment whose check fails.
                switch (position) {
                    case 0:
                        ufragment.loadlocal();
                        break;
                    case 1:
                        if (Tool.checkInstalled(context, "com.tencent.mm")) {
                            wfragment.loadlocal();
                        }
                        break;
                    case 2:
                        if (Tool.checkInstalled(context, "com.tencent.mobileqq")) {
                            qfragment.loadlocal();
                        }
                        break;
                    case 3:
                        if (Tool.checkInstalled(context, "com.alibaba.android.rimet")) {
                            dfragment.loadlocal();
                        }
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every case builds the same picker intent and differs only in the request code passed to
        // startActivityForResult. An action that matches no case starts nothing and the click has
        // no effect.
        binding.selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  i = new Intent(Intent.ACTION_GET_CONTENT);
                // Request codes 100..117 each identify one action, and onActivityResult maps them
                // back; the three spreadsheet actions share 117. A null "action" extra throws
                // NullPointerException.
                switch (getIntent().getStringExtra("action")) {
                    case "ppttopdf":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        // CATEGORY_OPENABLE limits the picker to items that can be opened as a
                        // stream; since the type accepts anything, the extension is only checked
                        // when the result comes back.
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 100);
                        break;
                    case "doctopdf":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 101);
                        break;
                    case "exceltopdf":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 102);
                        break;
                    case "pdftoexcel":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 103);
                        break;
                    case "pdftoppt":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 104);
                        break;
                    case "pdftodoc":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 105);
                        break;
                    case "pdftopic":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 106);
                        break;
                    case "getWordImage":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 107);
                        break;
                    case "getPdfImage":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 108);
                        break;
                    case "getPptImage":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 109);
                        break;
                    case "docText":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 110);
                        break;
                    case "docWps":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 111);
                        break;
                    case "wpsDoc":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 112);
                        break;
                    case "docHtml":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 113);
                        break;
                    case "pdfHtml":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 114);
                        break;
                    case "pptHtml":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 115);
                        break;
                    case "pptDoc":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 116);
                        break;
                    case "excelHtml":
                    case "excelDoc":
                    case "excelPpt":
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(i, 117);
                        break;
                }
            }
        });
    }

    @Override
    public void initAction() {
        init();
    }
    /**
     * Creates the fragments, passes them the action, then builds the pager and tabs. setFileType
     * must run after the four fragments exist because it calls setFileType on each of them, and
     * every page is added to the adapter before setAdapter, since its lists are never changed
     * afterwards.
     */
    public void init() {
        ufragment = new usFileFragment();
        wfragment = new wxFileFragment();
        qfragment = new qqFileFragment();
        dfragment = new ddFileFragment();

        // A missing action extra makes the string switch in setFileType throw NullPointerException
        // before any page is built.
        String action = getIntent().getStringExtra("action");
        setFileType(action);

        // Pages are added in a fixed order, so the pager holds one to four pages and a page's
        // position depends on which earlier checks passed; for example, with only the third
        // package present there are two pages, at positions 0 and 1.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(ufragment, "本应用");
        if (Tool.checkInstalled(context, "com.tencent.mm")) {
            adapter.addFragment(wfragment, "微信");
        }
        if (Tool.checkInstalled(context, "com.tencent.mobileqq")) {
            adapter.addFragment(qfragment, "QQ");
        }
        if (Tool.checkInstalled(context, "com.alibaba.android.rimet")) {
            adapter.addFragment(dfragment, "钉钉");
        }
        binding.viewpager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive; with at most
        // four pages, every page stays loaded from any position.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page and takes each label from
        // getPageTitle, so tab indexes match page positions.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        // Icons are assigned by fixed tab index 0 to 3. The current tab, index 0 after
        // setCurrentItem(0), is tinted white and the others grey_20, the same colours the listener
        // below applies on later changes.
        if (Tool.checkInstalled(context, "com.tencent.mm")) {
            // getTabAt returns null for an index past the last tab; returning then ends init, so
            // the later icon steps and the selection listener below are skipped.
            if (binding.tabLayout.getTabAt(0) == null) {
                return;
            }
            binding.tabLayout.getTabAt(0).setIcon(R.drawable.ic_this);
            // SRC_IN keeps the icon's alpha shape and paints it entirely in the given colour.
            binding.tabLayout.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        if (Tool.checkInstalled(context, "com.tencent.mm")) {
            if (binding.tabLayout.getTabAt(1) == null) {
                return;
            }
            binding.tabLayout.getTabAt(1).setIcon(R.drawable.ic_wx);
            binding.tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        }
        if (Tool.checkInstalled(context, "com.tencent.mobileqq")) {
            if (binding.tabLayout.getTabAt(2) == null) {
                return;
            }
            binding.tabLayout.getTabAt(2).setIcon(R.drawable.ic_qq);
            binding.tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        }
        if (Tool.checkInstalled(context, "com.alibaba.android.rimet")) {
            if (binding.tabLayout.getTabAt(3) == null) {
                return;
            }
            binding.tabLayout.getTabAt(3).setIcon(R.drawable.ic_ding);
            binding.tabLayout.getTabAt(3).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
        }
        // Swaps the tint between white and grey_20 as the selection moves, so only the current
        // tab's icon is white; reselecting the current tab changes nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps each action to one or two accepted extensions in the static fields, then hands the raw
     * action string to every fragment, whether or not it was added to the pager. For example,
     * "pdftodoc" sets ".pdf" and an empty second value, while "excelPpt" sets ".xls" and ".xlsx".
     * An action not listed leaves both fields unchanged but still reaches the fragments.
     */
    private void setFileType(String action) {
        switch (action) {
            case "ppttopdf":
                supportE = ".ppt";
                supportE2 = ".pptx";
                break;
            case "doctopdf":
                supportE = ".doc";
                supportE2 = ".docx";
                break;
            case "exceltopdf":
                supportE = ".xls";
                supportE2 = ".xlsx";
                break;
            case "pdftoexcel":
                supportE = ".pdf";
                supportE2 = "";
                break;
            case "pdftoppt":
                supportE = ".pdf";
                supportE2 = "";
                break;
            case "pdftodoc":
                supportE = ".pdf";
                supportE2 = "";
                break;
            case "pdftopic":
                supportE = ".pdf";
                supportE2 = "";
                break;
            case "getWordImage":
                supportE = ".doc";
                supportE2 = ".docx";
                break;
            case "getPdfImage":
                supportE = ".pdf";
                supportE2 = "";
                break;
            case "getPptImage":
                supportE = ".ppt";
                supportE2 = ".pptx";
                break;
            case "docText":
                supportE = ".doc";
                supportE2 = ".docx";
                break;
            case "docWps":
                supportE = ".doc";
                supportE2 = ".docx";
                break;
            case "wpsDoc":
                supportE = ".wps";
                supportE2 = "";
                break;
            case "docHtml":
                supportE = ".doc";
                supportE2 = ".docx";
                break;
            case "pdfHtml":
                supportE = ".pdf";
                supportE2 = "";
                break;
            case "pptHtml":
                supportE = ".ppt";
                supportE2 = ".pptx";
                break;
            case "pptDoc":
                supportE = ".ppt";
                supportE2 = ".pptx";
                break;
            case "excelHtml":
                supportE = ".xls";
                supportE2 = ".xlsx";
                break;
            case "excelDoc":
                supportE = ".xls";
                supportE2 = ".xlsx";
                break;
            case "excelPpt":
                supportE = ".xls";
                supportE2 = ".xlsx";
                break;
        }
        ufragment.setFileType(action);
        wfragment.setFileType(action);
        qfragment.setFileType(action);
        dfragment.setFileType(action);
    }

    /**
     * Pager adapter backed by two parallel lists that addFragment keeps in step, so one position
     * indexes the same page in both; the page count is the number of fragments added.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFragment rather than building a new one.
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
            // TabLayout reads this as the label of the tab at the same position.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or a result without a Uri ends handling with no alert.
        if (data == null) {
            return;
        }
        if (data.getData() == null) {
            return;
        }
        Log.e("TAG", "onActivityResult: " + data.getData());
        // FileHelper.getPath turns the content Uri into a file-system path; a null result ends
        // handling without any message.
        String path = FileHelper.getPath(context, data.getData());
        if (path == null) {
            return;
        }
        // Constructing the File does not check that the path exists; only its name is tested
        // below, and its absolute path is what previewsActivity receives.
        File file = new File(path);
        // The non-short-circuit & evaluates both int comparisons, which has no side effects here.
        // Request codes are distinct, so at most one of the blocks below runs.
        if (requestCode == 100 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            // A name without a dot is taken whole, so it matches no extension and every branch
            // below refuses it. Only the last dot counts: "a.b.pptx" gives ".pptx".
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            // Either extension passes, in any letter case; anything else shows the alert and
            // returns before previewsActivity is started.
            if (!extension.equalsIgnoreCase(".ppt") & !extension.equalsIgnoreCase(".pptx")) {
                DialogAlert.show_alert(context, "请选择正确的PPT文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            // For code 100 the launching action is forwarded unchanged.
            intent.putExtra("action", "ppttopdf");
            startActivity(intent);
        }
        if (requestCode == 101 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            // This code splits by extension: "report.DOCX" matches .docx case-insensitively and is
            // forwarded as "docxtopdf", while a .doc keeps "doctopdf".
            if (extension.equalsIgnoreCase(".doc")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "doctopdf");
                startActivity(intent);
            } else if (extension.equalsIgnoreCase(".docx")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docxtopdf");
                startActivity(intent);
            } else {
                // The alert is the last step of this block, so no explicit return is needed here.
                DialogAlert.show_alert(context, "请选择正确的DOC文件!");
            }
        }
        if (requestCode == 102 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".xls") & !extension.equalsIgnoreCase(".xlsx")) {
                DialogAlert.show_alert(context, "请选择正确的xls文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            // The forwarded action is "xlstopdf" rather than the launching "exceltopdf", and it
            // covers both spreadsheet extensions.
            intent.putExtra("action", "xlstopdf");
            startActivity(intent);
        }
        if (requestCode == 103 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            // Codes 103 to 106, 108 and 114 all accept only .pdf and differ solely in the action
            // they forward.
            if (!extension.equalsIgnoreCase(".pdf")) {
                DialogAlert.show_alert(context, "请选择正确的pdf文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pdftoexcel");
            startActivity(intent);
        }
        if (requestCode == 104 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".pdf")) {
                DialogAlert.show_alert(context, "请选择正确的pdf文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pdftoppt");
            startActivity(intent);
        }
        if (requestCode == 105 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".pdf")) {
                DialogAlert.show_alert(context, "请选择正确的pdf文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pdftodoc");
            startActivity(intent);
        }
        if (requestCode == 106 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".pdf")) {
                DialogAlert.show_alert(context, "请选择正确的pdf文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pdftopic");
            startActivity(intent);
        }
        if (requestCode == 107 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            // For codes 107, 110, 111 and 113 both branches forward the same action, so .doc and
            // .docx are handled alike.
            if (extension.equalsIgnoreCase(".doc")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "getWordImage");
                startActivity(intent);
            } else if (extension.equalsIgnoreCase(".docx")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "getWordImage");
                startActivity(intent);
            } else {
                DialogAlert.show_alert(context, "请选择正确的DOC文件!");
            }
        }
        if (requestCode == 108 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".pdf")) {
                DialogAlert.show_alert(context, "请选择正确的pdf文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "getPdfImage");
            startActivity(intent);
        }
        if (requestCode == 109 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            // Only .ppt passes this check, case-insensitively, as in codes 115 and 116: "deck.PPT"
            // is accepted and "deck.pptx" gets the alert.
            if (!extension.equalsIgnoreCase(".ppt")) {
                DialogAlert.show_alert(context, "请选择正确的ppt文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "getPptImage");
            startActivity(intent);
        }
        if (requestCode == 110 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (extension.equalsIgnoreCase(".doc")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docText");
                startActivity(intent);
            } else if (extension.equalsIgnoreCase(".docx")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docText");
                startActivity(intent);
            } else {
                DialogAlert.show_alert(context, "请选择正确的DOC文件!");
            }
        }
        if (requestCode == 111 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (extension.equalsIgnoreCase(".doc")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docWps");
                startActivity(intent);
            } else if (extension.equalsIgnoreCase(".docx")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docWps");
                startActivity(intent);
            } else {
                DialogAlert.show_alert(context, "请选择正确的DOC文件!");
            }
        }
        if (requestCode == 112 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            // Code 112 accepts only the .wps extension and forwards "wpsDoc".
            if (!extension.equalsIgnoreCase(".wps")) {
                DialogAlert.show_alert(context, "请选择正确的wps文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "wpsDoc");
            startActivity(intent);
        }
        if (requestCode == 113 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (extension.equalsIgnoreCase(".doc")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docHtml");
                startActivity(intent);
            } else if (extension.equalsIgnoreCase(".docx")) {
                Intent intent = new Intent(context, previewsActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                intent.putExtra("action", "docHtml");
                startActivity(intent);
            } else {
                DialogAlert.show_alert(context, "请选择正确的DOC文件!");
            }
        }
        if (requestCode == 114 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".pdf")) {
                DialogAlert.show_alert(context, "请选择正确的pdf文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pdfHtml");
            startActivity(intent);
        }
        if (requestCode == 115 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".ppt")) {
                DialogAlert.show_alert(context, "请选择正确的ppt文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pptHtml");
            startActivity(intent);
        }
        if (requestCode == 116 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".ppt")) {
                DialogAlert.show_alert(context, "请选择正确的ppt文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("action", "pptDoc");
            startActivity(intent);
        }
        // Both spreadsheet extensions are accepted and forwarded under this screen's own action.
        if (requestCode == 117 & resultCode == RESULT_OK) {
            String sourceFileName = file.getName();
            String extension = sourceFileName.substring(Math.max(sourceFileName.lastIndexOf("."), 0));
            if (!extension.equalsIgnoreCase(".xls") & !extension.equalsIgnoreCase(".xlsx")) {
                DialogAlert.show_alert(context, "请选择正确的xls文件!");
                return;
            }
            Intent intent = new Intent(context, previewsActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            // Because excelHtml, excelDoc and excelPpt all return under code 117, the action is
            // read back from this activity's launching intent to tell them apart.
            intent.putExtra("action", getIntent().getStringExtra("action"));
            startActivity(intent);
        }
    }
}
