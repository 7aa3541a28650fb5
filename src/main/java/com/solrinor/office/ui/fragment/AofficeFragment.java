/*
 * Shows the signed-in user's converted documents in a RecyclerView and lets the user either open
 * one or switch into a multi-select mode. getdata clears the shared list, asks Listoffice for the
 * user's records and refills the same list, which the adapter renders directly. Selection lives in
 * two places that are kept in step: mCheckStates, keyed by adapter position, and each item's
 * select flag. whitchSelect turns that state into a list of items and hands it to the registered
 * listener. initAction has to run before getdata or any selection call, because those use the
 * adapter it creates.
 */
package com.solrinor.office.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.adapter.CommonRecyclerAdapter;
import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.FragmentAofficeBinding;
import com.solrinor.office.databinding.ViewPopSortBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.office.Listoffice;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.htmlActivity;
import com.solrinor.office.ui.activity.imgpreviewActivity;
import com.solrinor.office.ui.activity.imgresultActivity;
import com.solrinor.office.ui.activity.scantextActivity;
import com.solrinor.office.ui.base.BaseFragment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AofficeFragment extends BaseFragment<FragmentAofficeBinding> {

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same reference.
     */
    private List<office> list = new ArrayList<>();
    private CommonRecyclerAdapter<office> adapter;
    /**
     * True while multi-select mode is on. It decides whether row checkboxes are visible and
     * whether a tap opens the item dialog or the document.
     */
    private boolean check = false;
    /**
     * Maps adapter position to true for checked rows. A missing key reads as false, so a reset
     * replaces the array and unchecking deletes the key.
     */
    SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Receives the current selection from whitchSelect, and an empty list from cleardelate.
     */
    private onSelectMoreDeleteListener listener;
    private PopupWindow mPopWindow;
    private int sort = 0;

    /**
     * whitchSelect calls the listener without a null check, so this must be set before the user
     * can change the selection.
     */
    public void setonSelectMoreDeleteListener(onSelectMoreDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads the list and drops the current selection. It does nothing while the fragment has no
     * context.
     */
    public void notofy() {
        if (context != null) {
            getdata();
            mCheckStates = new SparseBooleanArray();
            for (office aoffice : list) {
                aoffice.setSelect(false);
            }
        }
    }


    @Override
    public void initClick() {
        binding.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only presses by the user count. checkSelectAll and getdata also call setChecked
                // on this box, and without this check those calls would select or clear every row.
                if (buttonView.isPressed()) {
                    if (binding.select.isChecked()) {
                        mCheckStates = new SparseBooleanArray();
                        // The counter follows the list order, which is also the adapter position,
                        // because the adapter binds this list directly.
                        int i = 0;
                        for (office aoffice : list) {
                            aoffice.setSelect(true);
                            mCheckStates.put(i, true);
                            i++;
                        }
                    } else {
                        initSelect();
                    }
                    // Rebinding makes every row's checkbox read its state again from mCheckStates.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.selectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelSelect();
            }
        });

        binding.sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow(view);
            }
        });

    }

    /**
     * Undoes the long-press transition: the header image slides back, the list fades and grows
     * back over 300 ms, and the selection bar is hidden. It then leaves selection mode and reports
     * an empty selection.
     */
    public void cancelSelect() {
        binding.bgimg.setVisibility(View.VISIBLE);
        binding.bgimg.animate()
                .translationY(0)
                .setDuration(300)
                .start();
        binding.mylist.setVisibility(View.VISIBLE);
        binding.mylist.animate().scaleY(1f).alpha(1f).setDuration(300).start();
        binding.selectGroup.setVisibility(View.GONE);
        check = false;
        initSelect();
        // Called after initSelect, so the listener gets an empty list.
        whitchSelect();
        adapter.notifyDataSetChanged();
    }

    public boolean getCheck() {
        return check;
    }

    /**
     * Clears both copies of the selection, the position map and each item's flag. It does not
     * refresh the adapter; callers do that.
     */
    public void initSelect() {
        mCheckStates = new SparseBooleanArray();
        for (office aoffice : list) {
            aoffice.setSelect(false);
        }
    }

    /**
     * Collects the checked items in list order by looking up each item's index in mCheckStates.
     * For example, with three items and keys {0:true, 2:true}, the result holds items 0 and 2.
     */
    private void whitchSelect() {
        List<office> select = new ArrayList<>();
        for (office aoffice : list) {
            // indexOf returns the first equal item's index. This matches the item's own position
            // only while the items in the list are distinct.
            if (mCheckStates.get(list.indexOf(aoffice), false)) {
                select.add(aoffice);
                Log.e("TAG", "whitchSelect: " + new Gson().toJson(aoffice));
            }
        }
        listener.onMore(select);
    }

    /**
     * Registers for EventBus events, builds the adapter over the shared list, then starts the
     * first load. The matching unregister is in onDestroyView.
     */
    @Override
    public void initAction() {
        EventBus.getDefault().register(this);
        // With no stored user the empty placeholder is shown at once. The load result sets it
        // again later.
        if (SharedPreferencesUtil.getUser() == null) {
            binding.emptyGroup.setVisibility(View.VISIBLE);
        }
        adapter = new CommonRecyclerAdapter<office>(context, R.layout.item_aoffice, list) {
            @Override
            public void convert(RecyclerHolder holder, office item, int position) {

                // The stored time must match yyyy-MM-dd HH:mm:ss. It is shown again as MM-dd HH:mm
                // next to the title, dropping the year and the seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(item.getTime());  // 所以这里需要预先知道时间的格式
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd HH:mm");
                holder.setText(R.id.title, item.getTitle() + " " + sdf3.format(date));
                // The full, unformatted time string goes in its own field.
                holder.setText(R.id.time, item.getTime());
                holder.setText(R.id.count, "1");
                // Chooses the icon by type. Types not listed here, such as 102, 111, 113 and 114,
                // get the layout's default icon, so a recycled row does not keep the last one.
                switch (item.getType()) {
                    case 1://pdf 转 word
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftoword);
                        break;
                    case 8:
                    case 7:
                    case 6:
                    case 3://扫描成pdf
                        holder.setImageResource(R.id.filetype, R.mipmap.scanpdf);
                        break;
                    case 4://识别表格
                        holder.setImageResource(R.id.filetype, R.mipmap.scanexcel);
                        break;
                    case 5://识别物体
                        holder.setImageResource(R.id.filetype, R.mipmap.scanthing);
                        break;
                    case 2://证件
                        holder.setImageResource(R.id.filetype, R.mipmap.scanid);
                        break;
                    case 9://PDF转EXCEL
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftoexcel);
                        break;
                    case 10://PDF转PPT
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftoppt);
                        break;
                    case 11:
                    case 13:
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftoword);
                        break;
                    case 12://PDF转图片
                    case 101:
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftopic);
                        break;
                    case 103:
                    case 104:
                    case 100:
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftopic);
                        break;
                    case 105:
                        holder.setImageResource(R.id.filetype, R.mipmap.otxt);
                        break;
                    case 106:
                        holder.setImageResource(R.id.filetype, R.mipmap.wps);
                        break;
                    case 108:
                    case 109:
                    case 110:
                    case 112:
                        holder.setImageResource(R.id.filetype, R.mipmap.web);
                        break;
                    case 107:
                        holder.setImageResource(R.id.filetype, R.mipmap.wordtoword);
                        break;
                    default:
                        holder.setImageResource(R.id.filetype, R.mipmap.pdftoword);
                        break;

                }

                // The checkbox tag holds this binding's position, so the long-press handler and
                // the check handler read the row's current position.
                holder.getView(R.id.checkbox).setTag(position);
                // Checkboxes are visible only in selection mode. Toggling check and then rebinding
                // shows or hides them.
                holder.getView(R.id.checkbox).setVisibility(check ? View.VISIBLE : View.GONE);
                AppCompatCheckBox checkBox = holder.getView(R.id.checkbox);
                // Checked state comes from mCheckStates, not from the item's select flag. The
                // listener of the row's previous binding is removed first, so it does not fire
                // with that binding's position.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mCheckStates.get(position, false));

                // In selection mode a tap opens the item dialog, and outside it the tap opens the
                // document through jump.
                holder.getView(R.id._parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (check) {
                            DialogAlert.show_select(context, item, new DialogAlert.onUpdate() {
                                @Override
                                public void update(office item) {
                                    // Removing and then inserting at the same index keeps the list
                                    // size and the order of the other items unchanged.
                                    list.remove(position);
                                    list.add(position, item);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void delete() {
                                    // Removing shifts every later item down by one, so the
                                    // position keys in mCheckStates no longer match. The selection
                                    // is reset instead of remapped, and the listener is told.
                                    list.remove(position);
                                    initSelect();
                                    adapter.notifyDataSetChanged();
                                    whitchSelect();
                                }
                            });
                        } else {
                            jump(item);
                        }
                    }
                });


                // A long press outside selection mode enters that mode with this row checked,
                // animates the header and list away, and then opens the item dialog. In selection
                // mode it only opens the dialog.
                holder.getView(R.id._parent).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!check) {
                            check = true;
                            initSelect();
                            // Uses the position stored in the tag during binding to check this row
                            // in both copies of the selection.
                            int tagPosition = (int) checkBox.getTag();
                            mCheckStates.put(tagPosition, true);
                            list.get(tagPosition).setSelect(true);
                            binding.bgimg.animate()
                                    .translationY(-binding.bgimg.getHeight())
                                    .setDuration(300)
                                    .start();
                            binding.mylist.animate().scaleY(0f).alpha(0f).setDuration(300).start();
                            // The 300 ms delay matches the animation length, so the list is hidden
                            // and the selection bar shown only after the fade has finished.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.mylist.setVisibility(View.GONE);
                                    binding.selectGroup.setVisibility(View.VISIBLE);
                                }
                            }, 300);
                            // Rebinding with check now true makes every checkbox visible and
                            // checks this row.
                            notifyDataSetChanged();
                            DialogAlert.show_select(context, item, new DialogAlert.onUpdate() {
                                @Override
                                public void update(office item) {
                                    list.remove(position);
                                    list.add(position, item);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void delete() {
                                    list.remove(position);
                                    initSelect();
                                    adapter.notifyDataSetChanged();
                                    whitchSelect();
                                }
                            });
                        } else {
                            DialogAlert.show_select(context, item, new DialogAlert.onUpdate() {
                                @Override
                                public void update(office item) {
                                    list.remove(position);
                                    list.add(position, item);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void delete() {
                                    list.remove(position);
                                    initSelect();
                                    adapter.notifyDataSetChanged();
                                    whitchSelect();

                                }
                            });
                        }
                        return true;
                    }
                });

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // position was captured at bind time. If the list shrank before the rows
                        // were bound again, it may be past the end, and this return avoids an
                        // index error.
                        if (position >= list.size()) return;
                        int tagPosition = (int) checkBox.getTag();
                        // Checking stores true and tints the box with mainbg. Unchecking deletes
                        // the key, so lookups fall back to false, and tints the box grey.
                        if (isChecked) {
                            mCheckStates.put(tagPosition, true);
                            list.get(position).setSelect(true);
                            buttonView.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.mainbg)));
                        } else {
                            mCheckStates.delete(tagPosition);
                            list.get(position).setSelect(false);
                            buttonView.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.grey_200)));
                        }
                        // Each change is reported to the listener, and the select-all box is set
                        // to match. checkSelectAll sets that box without a press, so its own
                        // listener ignores the change.
                        whitchSelect();
                        checkSelectAll();
                    }
                });

            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        getdata();

        // The overscroll bounce is added only on API levels up to S.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    /**
     * Tells the listener that nothing is selected and leaves selection mode if it is on. If no
     * listener is set, nothing happens at all.
     */
    public void cleardelate() {
        if (listener != null) {
            ArrayList<office> select = new ArrayList<>();
            listener.onMore(select);
            if (check) {
                cancelSelect();
            }
        }
    }

    /**
     * 根据各项的选择状态同步全选框.
     */
    private void checkSelectAll() {
        // Stops at the first unselected item and unchecks the box. If every item is selected, or
        // the list is empty so the loop never runs, the box is checked.
        for (office aoffice : list) {
            if (!aoffice.isSelect()) {
                binding.select.setChecked(false);
                return;
            }
        }
        binding.select.setChecked(true);
    }

    /**
     * Left empty, because the views are set up in initAction.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * Opens a document according to its type. Web types 108, 109, 110 and 112 go through a cached
     * download and then openFile. Every other type builds an activity intent that is started for
     * result with request code 101, so a RESULT_OK reply triggers a reload.
     */
    private void jump(office office) {
        if (office.getType() == 108 || office.getType() == 109 || office.getType() == 110 || office.getType() == 112) {
            //如果是网页,就下载,存上对照 , 再打开
            String localpath = SharedPreferencesUtil.getString("" + office.getUrl(), "");
            // The local path is cached in SharedPreferences under the URL string. An empty result
            // means the archive has not been downloaded yet.
            if (localpath.equals("")) {
                String url = office.getUrl().toString();
                // The name is the text from the last slash up to the last dot, with ".zip" added.
                // For example, "a/b/report.html" gives "/report.zip". If the last dot comes before
                // the last slash, substring throws.
                String name = url.substring(url.lastIndexOf("/"), url.lastIndexOf(".")) + ".zip";
                HttpClient.downloadFile(office.getUrl() + "", FileUtil.getzip(), name, new HttpCallback<File>() {

                    @Override
                    public void onFail(Exception e) {
                        DialogAlert.show_alert(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The path is stored before the file is opened, so later taps skip the
                        // download and go through the else branch.
                        SharedPreferencesUtil.putString("" + office.getUrl(), file.getAbsolutePath());
                        openFile(office, file);
                    }
                });
            } else {
                openFile(office, new File(localpath));
            }
            return;
        }
        Intent intent = null;
        switch (office.getType()) {
            case 1://pdf 转 word
                intent = new Intent(context, scantextActivity.class);
                break;
            case 8:
            case 7:
            case 6:
            case 3://扫描成pdf
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 4://识别表格
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 5://识别物体
                intent = new Intent(context, imgresultActivity.class);
                intent.putExtra("justsee", true);
                List<pic> data = new ArrayList<>();
                // Type 5 hands the result screen a one-element list of its URL, as JSON under
                // "urls".
                data.add(new pic(office.getUrl() + ""));
                intent.putExtra("urls", new Gson().toJson(data));
                break;
            case 2://证件
                intent = new Intent(context, downloadpreviewActivity.class);
                break;
            case 9://PDF转EXCEL
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 10://PDF转PPT
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 11:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 12://PDF转图片
            case 101:
                intent = new Intent(context, imgresultActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 13:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 103:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 104:
                // 图片先下载到本地并记下对照, 之后直接打开本地文件
                String url = office.getUrl() + "";
                // Images use the same URL-keyed cache as web archives.
                String localimg = SharedPreferencesUtil.getString(office.getUrl() + "", "");
                if (localimg.equals("")) {
                    String finalUrl = url;
                    // Same slicing as for web archives, with the suffix ".jpg".
                    String name = url.substring(url.lastIndexOf("/"), url.lastIndexOf(".")) + ".jpg";
                    HttpClient.downloadFile(url, FileUtil.getimg(), name, new HttpCallback<File>() {

                        @Override
                        public void onFail(Exception e) {
                            List<pic> urls = new ArrayList<>();
                            urls.add(new pic(finalUrl));
                            Intent intent = new Intent(context, imgpreviewActivity.class);
                            intent.putExtra("urls", new Gson().toJson(urls));
                            intent.putExtra("cur", 0);
                            intent.putExtra("hasLocal", false);
                            startActivity(intent);
                        }

                        @Override
                        public void onSuccess(File file) {
                            SharedPreferencesUtil.putString("" + finalUrl, file.getAbsolutePath());
                            List<pic> urls = new ArrayList<>();
                            urls.add(new pic(SharedPreferencesUtil.getString("" + office.getUrl(), "")));
                            Intent intent = new Intent(context, imgpreviewActivity.class);
                            intent.putExtra("urls", new Gson().toJson(urls));
                            intent.putExtra("cur", 0);
                            intent.putExtra("hasLocal", true);
                            startActivity(intent);
                        }
                    });
                    // The preview is started from the download callback, so this return skips the
                    // shared extras and the startActivityForResult at the end of the method.
                    return;
                } else {
                    // With a cached image the preview opens on the local path. Unlike the download
                    // path, it falls through to the shared extras and is started for result.
                    List<pic> urls = new ArrayList<>();
                    urls.add(new pic(SharedPreferencesUtil.getString("" + office.getUrl(), "")));
                    intent = new Intent(context, imgpreviewActivity.class);
                    intent.putExtra("urls", new Gson().toJson(urls));
                    intent.putExtra("cur", 0);
                    intent.putExtra("hasLocal", true);
                }
                break;
            case 105:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 106:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 107:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 100:
            case 102:
                intent = new Intent(context, imgresultActivity.class);
                intent.putExtra("justsee", true);
                break;
            case 111:
            case 113:
            case 114:
                intent = new Intent(context, downloadpreviewActivity.class);
                intent.putExtra("justsee", true);
                break;
            default:
                break;

        }
        // Every branch that gets here passes the item as JSON and its id to the opened screen.
        intent.putExtra("office", new Gson().toJson(office));
        intent.putExtra("id", office.getId());
        // onActivityResult does not check this request code. Any RESULT_OK reply reloads the list.
        startActivityForResult(intent, 101);
    }

    /**
     * Takes the last path segment without its extension as the id. For example,
     * "/x/zip/report.zip" gives "report". It passes that id, the full path and the item JSON, and
     * type 109 also gets the name as pdfHtml. The screen is started without a result, so returning
     * from it does not reload.
     */
    public void openFile(office office, File file) {
        String[] split = file.getAbsolutePath().split("/");
        String s = split[split.length - 1];
        String filename = s.substring(0, s.lastIndexOf("."));
        Intent intent = new Intent(context, htmlActivity.class);
        intent.putExtra("id", filename);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("office", new Gson().toJson(office));
        if (office.getType() == 109) {
            intent.putExtra("pdfHtml", filename);
        }
        startActivity(intent);
    }


    private void popWindow(View view) {
        // This local binding hides the fragment's binding field, so binding below refers to the
        // popup's views.
        final ViewPopSortBinding binding = ViewPopSortBinding.inflate(LayoutInflater.from(context));
        // The field keeps the popup, so the click handlers can dismiss it.
        mPopWindow = new PopupWindow(binding.getRoot());
        mPopWindow.setWidth(Tool.dpToPx(context, 200));
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        //设置popWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        mPopWindow.showAsDropDown(view, -50, 10);

        // Each option dismisses the popup and reloads, passing its sort code to the request: 1 for
        // time and 0 for timedesc.
        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                getdata(1);
            }
        });

        binding.timedesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                getdata(0);
            }
        });

    }


    /**
     * Same load as getdata(), except that the caller chooses the sort code and there is no isAdded
     * check before the request.
     */
    private void getdata(int sortType) {
        // Cleared before the request, so the response fills the list instead of appending to old
        // items. The adapter and the selection, whose keys are positions, follow the cleared list.
        list.clear();
        adapter.notifyDataSetChanged();
        initSelect();
        // In selection mode the listener is also told that the selection is now empty, and the
        // select-all box is cleared.
        if (check) {
            whitchSelect();
            binding.select.setChecked(false);
        }
        new Listoffice(SharedPreferencesUtil.getString("username", ""), sortType) {
            @Override
            public void onSucceed(Response respomse) {
                // The response data is serialized back to JSON and parsed as a List of office,
                // which turns whatever shape getData returns into typed items.
                list.addAll(new Gson().fromJson(new Gson().toJson(respomse.getData()), new TypeToken<List<office>>() {
                }.getType()));
                // An empty result shows the placeholder on white with a bare header. A non-empty
                // one shows the count, so three items give "所有文档(3)", on grey_3.
                if (list.isEmpty()) {
                    adapter.notifyDataSetChanged();
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    // The reply can arrive after the fragment is detached, when getResources would
                    // throw, so the background is changed only while the fragment is added.
                    if (isAdded()) {
                        binding.parent.setBackgroundColor(getResources().getColor(android.R.color.white));
                    }
                    binding.alloff.setText("所有文档");
                } else {
                    binding.alloff.setText("所有文档" + "(" + list.size() + ")");
                    adapter.notifyDataSetChanged();
                    if (isAdded()) {
                        binding.parent.setBackgroundColor(getResources().getColor(R.color.grey_3));
                    }
                    binding.emptyGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFails(String s) {
                binding.alloff.setText("所有文档");
                binding.emptyGroup.setVisibility(View.VISIBLE);
                if (isAdded()) {
                    binding.parent.setBackgroundColor(getResources().getColor(android.R.color.white));
                }
            }
        }.execute();
    }

    /**
     * Loads with sort code 0. It returns at once when the fragment is not added, since notofy,
     * activity results and events can call it at such times.
     */
    private void getdata() {
        if (!isAdded()) return;
        list.clear();
        adapter.notifyDataSetChanged();
        initSelect();
        if (check) {
            whitchSelect();
            binding.select.setChecked(false);
        }
        new Listoffice(SharedPreferencesUtil.getString("username", ""), 0) {
            @Override
            public void onSucceed(Response respomse) {
                Log.e("TAG", "onSucceed: " + respomse.getData());
                list.addAll(new Gson().fromJson(new Gson().toJson(respomse.getData()), new TypeToken<List<office>>() {
                }.getType()));
                if (list.isEmpty()) {
                    adapter.notifyDataSetChanged();
                    binding.emptyGroup.setVisibility(View.VISIBLE);
                    if (isAdded()) {
                        binding.parent.setBackgroundColor(getResources().getColor(android.R.color.white));
                    }
                    binding.alloff.setText("所有文档");
                } else {
                    binding.alloff.setText("所有文档" + "(" + list.size() + ")");
                    adapter.notifyDataSetChanged();
                    binding.emptyGroup.setVisibility(View.GONE);
                    if (isAdded()) {
                        binding.parent.setBackgroundColor(getResources().getColor(R.color.grey_3));
                    }
                }
            }

            @Override
            public void onFails(String s) {
                binding.alloff.setText("所有文档");
                binding.emptyGroup.setVisibility(View.VISIBLE);
                if (isAdded()) {
                    binding.parent.setBackgroundColor(getResources().getColor(android.R.color.white));
                }

            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getdata();
        }
    }

    /**
     * Receives the checked items each time the selection changes. An empty list means nothing is
     * selected.
     */
    public interface onSelectMoreDeleteListener {
        void onMore(List<office> select);
    }

    /**
     * Each ConvertEvent reloads the list on the main thread, where the views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ConvertEvent event) {
        getdata();
    }

    @Override
    public void onDestroyView() {
        // initAction registers again when the view is created anew.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
