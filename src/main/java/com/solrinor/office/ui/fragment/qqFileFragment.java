/*
 * Lists document files received into one fixed folder inside another package's app-specific data
 * directory, filtered by fileSearchActivity.supportE and supportE2. loadlocal shows the matching
 * paths cached by FileSearchPreload. SearchTask then rescans the folder in the background, and its
 * onPostExecute replaces pathlist whenever the scan finds anything. pathlist is the single list
 * shared by the adapter, loadlocal and the task, so initAction must create the adapter first.
 * Tapping a row starts previewsActivity with the path and an action chosen from the setFileType
 * value and the file's ending.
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
import com.solrinor.office.databinding.FragmentQqFileBinding;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.previewsActivity;
import com.solrinor.office.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class qqFileFragment extends BaseFragment<FragmentQqFileBinding> {
    /**
     * Created in initAction over pathlist; every method that edits pathlist notifies it
     * afterwards.
     */
    private CommonRecyclerAdapter<String> adapter;
    /**
     * Refilled in place because the adapter keeps this exact list object.
     */
    private List<String> pathlist = new ArrayList<>();
    /**
     * Used only inside the row click handler, so it must be set before the user taps a row.
     */
    private String action;
    public void setFileType(String action){
        this.action=action;
    }
    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initAction() {
        adapter = new CommonRecyclerAdapter<String>(context, R.layout.item_file_pdf, pathlist) {
            @Override
            public void convert(RecyclerHolder holder, String item, int _position) {
                // Only the name and absolute path are taken from the File, so no disk access is
                // needed for the labels.
                File file = new File(item);
                holder.setText(R.id.filename, file.getName());
                holder.setText(R.id.filepath, "路径：" + file.getAbsolutePath());
                holder.getView(R.id._parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), previewsActivity.class);
                        intent.putExtra("path", item);
                        // Under doctopdf, report.doc maps to doctopdf and report.docx to
                        // docxtopdf. The .doc test cannot catch .docx names, so the order is
                        // harmless.
                        if (action.equals("doctopdf")&& item.endsWith(".doc")){
                            intent.putExtra("action", "doctopdf");
                        }else if (action.equals("doctopdf")&& item.endsWith(".docx")){
                            intent.putExtra("action", "docxtopdf");
                        }else if (action.equals("exceltopdf")&& item.endsWith(".xls")|item.endsWith(".xlsx")){
                            intent.putExtra("action", "xlstopdf");
                        }else {
                            // Rows that match neither conversion rule carry the fragment's own
                            // action through.
                            intent.putExtra("action", action);
                        }
                        startActivity(intent);
                    }
                });

                // Chosen from the searched extension rather than each file's name, so every row
                // shows the same icon. An unlisted supportE sets no icon.
                switch (fileSearchActivity.supportE) {
                    case ".pdf":
                        holder.setImageResource(R.id.fileicon, R.mipmap.pdf);
                        break;
                    case ".doc":
                        holder.setImageResource(R.id.fileicon, R.mipmap.word);
                        break;
                    case ".xls":
                        holder.setImageResource(R.id.fileicon, R.drawable.ic_xls);
                        break;
                    case ".ppt":
                        holder.setImageResource(R.id.fileicon, R.drawable.ic_ppt);
                        break;
                    case ".wps":
                        holder.setImageResource(R.id.fileicon, R.drawable.ic_wps);
                        break;
                }
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);


        // Shows cached results before the slower folder scan finishes.
        loadlocal();
        SearchTask searchTask = new SearchTask();
        // The first argument is the folder. The extensions are passed too, but doInBackground
        // reads them from the static fields instead.
        searchTask.execute(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
                fileSearchActivity.supportE,
                fileSearchActivity.supportE2);
        // Over-scroll is attached here, as in refresh, only up to API level 31.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }

    }

    /**
     * Reloads the cache and launches a new scan each time, attaching over-scroll again on eligible
     * API levels.
     */
    public void refresh(){
        loadlocal();
        SearchTask searchTask = new SearchTask();
        searchTask.execute(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
                fileSearchActivity.supportE,
                fileSearchActivity.supportE2);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }
    /**
     * Does nothing when pathlist is empty, so the empty view keeps its current state.
     */
    public void dataRefresh(){
        if (pathlist.size()!=0){
            adapter.notifyDataSetChanged();
            binding.emptyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Untyped AsyncTask: doInBackground returns a list that onPostExecute receives as Object.
     */
    public class SearchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and decides between the one- and two-extension scans from
         * supportE2 alone. It uses params only for the folder path.
         */
        @Override
        protected List<String> doInBackground(Object[] params) {
            if (fileSearchActivity.supportE2.equals("")){
                return FileUtil.GetPDFFromFiles(new ArrayList<String>(), params[0].toString(),fileSearchActivity.supportE);
            }else {
               return FileUtil.GetPDFFromFilesMore(new ArrayList<String>(), params[0].toString(), fileSearchActivity.supportE,fileSearchActivity.supportE2);
            }
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        /**
         * Called on the main thread after the scan, where updating pathlist and the views is
         * permitted.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Serializes the whole result to JSON on the main thread and logs it at error level
            // under the tag "TAG".
            Log.e("TAG", "GetPDFFromFiles: "+new Gson().toJson(result));
            List<String> list = (List<String>) result;
            // Only a non-empty scan replaces the cached entries. An empty scan leaves pathlist as
            // loadlocal filled it and just shows the empty view.
            if (list.size() != 0) {
                pathlist.clear();
                pathlist.addAll(list);
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.GONE);
            } else {
                binding.emptyGroup.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Replaces pathlist with the preload cache's entries for the current extensions, then syncs
     * the empty view.
     */
    public void loadlocal() {
        // Guarded by isAdded, so a detached fragment keeps its list and views as they are.
        if (isAdded()){
            pathlist.clear();
            // With supportE2 empty, for example ".pdf" and "", the single-extension getter is
            // used. With ".doc" and ".docx", the two-extension getter is used.
            if (fileSearchActivity.supportE2.equals("")){
                pathlist.addAll(FileSearchPreload.get().getQqlist(fileSearchActivity.supportE));
            }else {
                pathlist.addAll(FileSearchPreload.get().getQqlist(fileSearchActivity.supportE,fileSearchActivity.supportE2));
            }
            if (pathlist.size() != 0) {
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.GONE);
            } else {
                // Notifying here as well removes the rows that were just cleared.
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initClick() {

    }
}
