/*
 * Lists document files found under one fixed folder inside another package's app-specific data
 * directory on external storage. The folder is filtered by the extensions in
 * fileSearchActivity.supportE and supportE2. loadlocal first fills pathlist from the
 * FileSearchPreload cache. SearchTask then scans the folder off the main thread, and its
 * onPostExecute swaps in any non-empty result. Because the adapter, loadlocal and onPostExecute
 * all share pathlist, initAction must build the adapter before loadlocal, refresh or dataRefresh
 * run. Tapping a row opens previewsActivity with the file path and an action derived from
 * setFileType.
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
import com.solrinor.office.databinding.FragmentDdFileBinding;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.previewsActivity;
import com.solrinor.office.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ddFileFragment extends BaseFragment<FragmentDdFileBinding> {
    /**
     * Built in initAction and bound to pathlist, so changes to that list only appear after
     * notifyDataSetChanged.
     */
    private CommonRecyclerAdapter<String> adapter;
    /**
     * The adapter holds this same reference, so the list is cleared and refilled in place, never
     * reassigned.
     */
    private List<String> pathlist = new ArrayList<>();
    /**
     * Read only when a row is tapped, so setFileType must have been called before then.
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
                        // These two tests cannot both match, because a name ending in .docx never
                        // ends in .doc. Under doctopdf, a.doc is sent with doctopdf and a.docx
                        // with docxtopdf.
                        if (action.equals("doctopdf")&& item.endsWith(".doc")){
                            intent.putExtra("action", "doctopdf");
                        }else if (action.equals("doctopdf")&& item.endsWith(".docx")){
                            intent.putExtra("action", "docxtopdf");
                        }else if (action.equals("exceltopdf")&& item.endsWith(".xls")|item.endsWith(".xlsx")){
                            intent.putExtra("action", "xlstopdf");
                        }else {
                            // Any other case forwards the fragment's action unchanged, for example
                            // a .pdf row under doctopdf.
                            intent.putExtra("action", action);
                        }
                        startActivity(intent);
                    }
                });

                // The icon follows the primary searched extension, not the row's own file name, so
                // all rows share one icon. A supportE outside these five cases leaves the icon
                // view as it was.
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


        // Cached paths appear at once, and the background scan may replace them later.
        loadlocal();
        SearchTask searchTask = new SearchTask();
        // Passes the folder to scan plus both extension fields. doInBackground takes only the
        // folder from these arguments and re-reads the extensions from the static fields.
        searchTask.execute(Environment.getExternalStorageDirectory() + "/Android/data/com.alibaba.android.rimet",
                fileSearchActivity.supportE,
                fileSearchActivity.supportE2);
        // Over-scroll is attached here, as in refresh, only up to API level 31.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }

    }

    /**
     * Repeats the startup sequence: reloads the cache, starts a fresh scan and attaches
     * over-scroll again. Each call starts its own independent task.
     */
    public void refresh(){
        loadlocal();
        SearchTask searchTask = new SearchTask();
        searchTask.execute(Environment.getExternalStorageDirectory() + "/Android/data/com.alibaba.android.rimet",
                fileSearchActivity.supportE,
                fileSearchActivity.supportE2);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }
    /**
     * Redraws only when pathlist has entries. With an empty list it leaves both the adapter and
     * the empty view untouched.
     */
    public void dataRefresh(){
        if (pathlist.size()!=0){
            adapter.notifyDataSetChanged();
            binding.emptyGroup.setVisibility(View.GONE);
        }
    }



    /**
     * Raw AsyncTask, so the result arrives as Object and is cast back to a list in onPostExecute.
     */
    public class SearchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread. Any missing argument yields an empty list, which onPostExecute
         * turns into the empty view.
         */
        @Override
        protected List<String> doInBackground(Object[] params) {
            //参数不能为空
            if (params == null) {
                return new ArrayList<>();
            }
            if (params[0] == null) {
                return new ArrayList<>();
            }

            if (params[1] == null) {
                return new ArrayList<>();
            }

            // The second extension is used only when supportE2 is non-empty. For example, ".doc"
            // with ".docx" goes to GetPDFFromFilesMore, while ".pdf" with "" goes to
            // GetPDFFromFiles.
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
         * Runs on the main thread, so pathlist and the views can be touched here.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            List<String> list = (List<String>) result;
            // A non-empty result replaces the list. An empty one keeps whatever loadlocal put in
            // pathlist and only shows the empty view.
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

    public void loadlocal() {
        // When the fragment is not attached, nothing is cleared, loaded or redrawn.
        if (isAdded()){
            pathlist.clear();
            // An empty supportE2 selects the single-extension cache lookup; otherwise both
            // extensions are passed.
            if (fileSearchActivity.supportE2.equals("")){
                pathlist.addAll(FileSearchPreload.get().getDdlist(fileSearchActivity.supportE));
            }else {
                pathlist.addAll(FileSearchPreload.get().getDdlist(fileSearchActivity.supportE,fileSearchActivity.supportE2));
            }
            if (pathlist.size() != 0) {
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.GONE);
            } else {
                // The adapter is notified here too, so rows just cleared from pathlist disappear
                // from the screen.
                adapter.notifyDataSetChanged();
                binding.emptyGroup.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void initClick() {

    }
}
