/*
 * Lists document files under an office folder at the root of external storage, filtered by the
 * extensions in fileSearchActivity.supportE and supportE2. loadlocal first shows the
 * FileSearchPreload cache's paths. SearchTask then scans the folder on a worker thread, and its
 * onPostExecute swaps in a non-empty result. The adapter, loadlocal and the task share pathlist,
 * so initAction has to build the adapter before any of them touch it. A row tap opens
 * previewsActivity with the path and an action derived from setFileType and the file's ending.
 */
package com.solrinor.office.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinor.office.R;
import com.solrinor.office.adapter.CommonRecyclerAdapter;
import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.office.databinding.FragmentUsFileBinding;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.previewsActivity;
import com.solrinor.office.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class usFileFragment extends BaseFragment<FragmentUsFileBinding> {
    /**
     * Bound to pathlist in initAction; edits to that list show only after a notify call.
     */
    private CommonRecyclerAdapter<String> adapter;
    /**
     * Shared with the adapter by reference, hence cleared and refilled rather than reassigned.
     */
    private List<String> pathlist = new ArrayList<>();
    /**
     * Consulted only in the row click handler, so setFileType must precede any tap.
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
        // Each row shows one path from pathlist using the item_file_pdf layout.
        adapter = new CommonRecyclerAdapter<String>(context, R.layout.item_file_pdf, pathlist) {
            @Override
            public void convert(RecyclerHolder holder, String item, int _position) {
                File file = new File(item);
                holder.setText(R.id.filename, file.getName());
                holder.setText(R.id.filepath, "路径：" + file.getAbsolutePath());
                holder.getView(R.id._parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), previewsActivity.class);
                        intent.putExtra("path", item);
                        // Under doctopdf, x.doc is sent as doctopdf and x.docx as docxtopdf. A
                        // .docx name never satisfies the .doc test.
                        if (action.equals("doctopdf")&& item.endsWith(".doc")){
                            intent.putExtra("action", "doctopdf");
                        }else if (action.equals("doctopdf")&& item.endsWith(".docx")){
                            intent.putExtra("action", "docxtopdf");
                        }else if (action.equals("exceltopdf")&& item.endsWith(".xls")|item.endsWith(".xlsx")){
                            intent.putExtra("action", "xlstopdf");
                        }else {
                            // Every other row forwards the fragment's action as is.
                            intent.putExtra("action", action);
                        }
                        startActivity(intent);
                    }
                });

                // Keyed on the primary search extension, so all rows share one icon. An extension
                // outside the five cases sets none.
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

        // Displays cached paths immediately; the scan below may replace them.
        loadlocal();

        SearchTask searchTask = new SearchTask();
        // Only the folder argument is read from params; the extensions are re-read from the static
        // fields when the task runs.
        searchTask.execute(Environment.getExternalStorageDirectory() +"/office",
                fileSearchActivity.supportE,
                fileSearchActivity.supportE2);



        // Over-scroll is applied here, as in refresh, only up to API level 31.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }
    /**
     * Replaces pathlist with cached entries for the current extensions and toggles the empty view
     * to match.
     */
    public void loadlocal(){
        // Nothing happens while the fragment is detached.
        if (isAdded()){
            pathlist.clear();
            // An empty supportE2 selects the single-extension lookup; otherwise both extensions
            // are used.
            if (fileSearchActivity.supportE2.equals("")){
                pathlist.addAll(FileSearchPreload.get().getUslist(fileSearchActivity.supportE));
            }else {
                pathlist.addAll(FileSearchPreload.get().getUslist(fileSearchActivity.supportE,fileSearchActivity.supportE2));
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

    /**
     * Repeats the startup steps: cache load, a new independent scan, and over-scroll on eligible
     * API levels.
     */
    public void refresh(){
        loadlocal();
        SearchTask searchTask = new SearchTask();
        searchTask.execute(Environment.getExternalStorageDirectory() + "/office",
                fileSearchActivity.supportE,
                fileSearchActivity.supportE2);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }
    /**
     * Only redraws when there are entries; an empty pathlist leaves the views unchanged.
     */
    public void dataRefresh(){
        if (pathlist.size()!=0){
            adapter.notifyDataSetChanged();
            binding.emptyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Raw AsyncTask, so results travel as Object and are cast back in onPostExecute.
     */
    public class SearchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Worker-thread scan. A null argument array or a null first or second argument returns an
         * empty list.
         */
        @Override
        protected List<String> doInBackground(Object[] params) {
            if (params==null){
                return new ArrayList<>();
            }
            if (params[0]==null){
                return new ArrayList<>();
            }

            if (params[1]==null){
                return new ArrayList<>();
            }

            // Uses both extensions only when supportE2 is non-empty. For example, ".xls" with
            // ".xlsx" calls GetPDFFromFilesMore, while ".ppt" with "" calls GetPDFFromFiles.
            if (params[2] != null&& !fileSearchActivity.supportE2.equals("")) {
                return FileUtil.GetPDFFromFilesMore(new ArrayList<String>(), params[0].toString(),fileSearchActivity.supportE,fileSearchActivity.supportE2);
            } else {
                return FileUtil.GetPDFFromFiles(new ArrayList<String>(), params[0].toString(),fileSearchActivity.supportE);
            }
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread, where pathlist and the views may be updated.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            List<String> list = (List<String>) result;
            // A non-empty scan replaces the list.
            if (list.size() != 0) {
                pathlist.clear();
                pathlist.addAll(list);
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.GONE);
            } else {
                // An empty scan keeps the entries loadlocal loaded and only shows the empty view.
                binding.emptyGroup.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    public void initClick() {
    }
}
