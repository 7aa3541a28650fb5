/*
 * Lists document file paths in a RecyclerView and opens a preview when one is tapped. loadlocal
 * fills the shared pathlist at once from the FileSearchPreload cache. SearchTask then scans a
 * fixed app data directory under external storage on a background thread and replaces pathlist if
 * it finds anything. The extension filters come from the static fileSearchActivity.supportE and
 * supportE2 fields. initAction must run before refresh, dataRefresh or loadlocal, because it
 * creates the adapter they notify.
 */
package com.solrinor.office.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.solrinor.office.R;
import com.solrinor.office.adapter.CommonRecyclerAdapter;
import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.office.databinding.FragmentWxFileBinding;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.previewsActivity;
import com.solrinor.office.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class wxFileFragment extends BaseFragment<FragmentWxFileBinding> {
    /**
     * Passed to previewsActivity. onClick calls equals on it, so setFileType must be called before
     * any row is tapped.
     */
    private String action;
    /**
     * Shared by the adapter, loadlocal and onPostExecute. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps seeing the same list.
     */
    private List<String> pathlist = new ArrayList<>();
    private CommonRecyclerAdapter<String> adapter;

    public void setFileType(String action) {
         this.action = action;
    }

    @Override
    public void initClick() {


    }

    @Override
    public void onCreateView(Bundle bundle) {

    }


    @Override
    public void initAction() {

        adapter = new CommonRecyclerAdapter<String>(context, R.layout.item_file_pdf, pathlist) {
            @Override
            public void convert(RecyclerHolder holder, String item, int position) {
                File docpath = new File(item);
                holder.setText(R.id.filename, docpath.getName());
                holder.setText(R.id.filepath, "路径：" + docpath.getAbsolutePath());
                holder.getView(R.id._parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), previewsActivity.class);
                        intent.putExtra("path", item);
                        // The action is picked from the action field and the file suffix. For
                        // example, action "doctopdf" with "a.docx" fails the ".doc" test and sends
                        // "docxtopdf". Other combinations send action unchanged.
                        if (action.equals("doctopdf")&&item.endsWith(".doc")){
                            intent.putExtra("action", "doctopdf");
                        }else if (action.equals("doctopdf")&&item.endsWith(".docx")){
                            intent.putExtra("action", "docxtopdf");
                        }else if (action.equals("exceltopdf")&&item.endsWith(".xls")|item.endsWith(".xlsx")){
                            intent.putExtra("action", "xlstopdf");
                        }else {
                            intent.putExtra("action", action);
                        }
                        startActivity(intent);
                    }
                });

                // The icon follows the current supportE, not the item's own suffix, so every row
                // bound under one supportE value gets the same icon. An unlisted value leaves the
                // layout's default image.
                switch (fileSearchActivity.supportE) {
                    case ".doc":
                        holder.setImageResource(R.id.fileicon, R.mipmap.word);
                        break;
                    case ".xls":
                        holder.setImageResource(R.id.fileicon, R.drawable.ic_xls);

                        break;
                    case ".ppt":
                        holder.setImageResource(R.id.fileicon, R.drawable.ic_ppt);

                        break;
                    case ".pdf":
                        holder.setImageResource(R.id.fileicon, R.mipmap.pdf);
                        break;
                    case ".wps":
                        holder.setImageResource(R.id.fileicon, R.drawable.ic_wps);

                        break;
                }
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Shows cached results first; the scan below may then replace them.
        loadlocal();
        // The three arguments arrive in doInBackground as objects[0] (root directory), objects[1]
        // (supportE) and objects[2] (supportE2).
        new SearchTask().execute(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg", fileSearchActivity.supportE, fileSearchActivity.supportE2);
        // Overscroll bounce is added only on API levels up to and including S.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.S){
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    /**
     * Repeats the loading steps of initAction, so it needs the adapter and binding that initAction
     * set up.
     */
    public void refresh() {
        loadlocal();
        new SearchTask().execute(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg", fileSearchActivity.supportE, fileSearchActivity.supportE2);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    public void dataRefresh() {
        // With an empty list this does nothing: the adapter is not notified and emptyGroup keeps
        // its current visibility.
        if (pathlist.size() != 0) {
            adapter.notifyDataSetChanged();
            binding.emptyGroup.setVisibility(View.GONE);
        }
    }

    public void loadlocal() {
        // Skipped while the fragment is detached, so pathlist and the views are left untouched.
        if (isAdded()) {
            pathlist.clear();
            // An empty supportE2 means a single-extension lookup; otherwise both extensions are
            // passed.
            if (fileSearchActivity.supportE2.equals("")) {
                pathlist.addAll(FileSearchPreload.get().getWxlist( fileSearchActivity.supportE));
            } else {
                pathlist.addAll(FileSearchPreload.get().getWxlist( fileSearchActivity.supportE, fileSearchActivity.supportE2));
            }
            if (pathlist.size() != 0) {
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.GONE);
            } else {
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    public class SearchTask extends AsyncTask {

        private String path;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<String> doInBackground(Object[] objects) {
            // Missing arguments give an empty list, which onPostExecute treats as "nothing found".
            if (objects == null) {
                return new ArrayList<>();
            } else if (objects[0] == null) {
                return new ArrayList<>();
            } else if (objects[1] == null) {
                return new ArrayList<>();
            } else if (objects[2] == null || fileSearchActivity.supportE2.equals("")) {
                return FileUtil.GetPDFFromFiles(new ArrayList<String>(), objects[0].toString(), fileSearchActivity.supportE);
            } else {
                return FileUtil.GetPDFFromFilesMore(new ArrayList<String>(), objects[0].toString(), objects[1].toString(), fileSearchActivity.supportE2);
            }
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.e("TAG", "GetPDFFromFiles: " + new Gson().toJson(o));
            List<String> ret = (List<String>) o;
            if (ret.size() != 0) {
                pathlist.clear();
                pathlist.addAll(ret);
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.GONE);
            } else {
                binding.emptyGroup.setVisibility(View.VISIBLE);
            }

        }
    }
}
