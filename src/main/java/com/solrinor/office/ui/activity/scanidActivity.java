/*
 * Shows a document's scanned page images in a two-column grid whose tiles can be reordered by
 * dragging. initAction decodes the document from the "office" intent extra as JSON, fills the list
 * shared with AdapterListDrag with a fixed PDF icon URL followed by the image URLs from the
 * document's originalfile array, and attaches an ItemTouchHelper so the adapter's drag listener
 * can start drags. Clicks are routed by item value: the icon reuses a cached copy of the PDF or
 * downloads it, then opens it in downloadpreviewActivity, and any other item opens in
 * imgpreviewActivity.
 */
package com.solrinor.office.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.adapter.AdapterListDrag;
import com.solrinor.office.adapter.DragItemTouchHelper;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityScanidBinding;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a document's scanned pages, two per row, with drag to reorder. A tap on the document
 * tile (first at the start) opens the document itself. A tap on any other tile opens that single
 * image.
 */
public class scanidActivity extends BaseActivity<ActivityScanidBinding> {

    /**
     * Shared with AdapterListDrag; the click handler reads list.get(position), so it relies on the
     * adapter's positions indexing this same list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Assigned at the end of initAction; the drag listener uses it only when a drag starts, which
     * cannot happen before that assignment.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Parsed from the "office" extra; its url string keys the download cache, and its originalfile
     * supplies the image URLs.
     */
    private com.solrinor.office.bean.office office;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
    }

    @Override
    public void initAction() {
        // The "office" extra must hold the document as JSON; office.class here names the bean
        // type, not this field.
        office = new Gson().fromJson(getIntent().getStringExtra("office"),office.class);

        AdapterListDrag drag = new AdapterListDrag(context,list);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,2);
        mLayoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(drag);
        // First item stands for the PDF file itself, the rest are the scanned images
        list.add(0, UrlUtil.API_BASE_URL + "upload/img/PDF.png");
        // originalfile must be a JSON array of strings; for example ["a.jpg","b.jpg"] makes the
        // list [icon URL, a.jpg, b.jpg].
        list.addAll(new Gson().fromJson(""+office.getOriginalfile(), new TypeToken<List<String>>(){}.getType()));

        // Items were added after setAdapter, so the adapter must be told to redraw.
        drag.notifyDataSetChanged();

        drag.setDragListener(new AdapterListDrag.OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder, int position) {
                // mItemTouchHelper is set at the end of initAction, before any drag can begin.
                mItemTouchHelper.startDrag(viewHolder);
            }
        });

        drag.setMoveListener(new AdapterListDrag.OnMoveListener() {
            @Override
            public void OnMove(int fromPosition, int toPosition) {

            }
        });

        drag.setOnItemClickListener(new AdapterListDrag.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String obj, int position) {
                // The document entry is known by its item, wherever a drag has moved it.
                if (obj.equals(UrlUtil.API_BASE_URL + "upload/img/PDF.png")){
                    // Download the PDF once and cache its local path under the URL, again when
                    // the cached file is gone
                    if (SharedPreferencesUtil.getString(""+office.getUrl(),"").equals("") || !new File(SharedPreferencesUtil.getString(""+office.getUrl(),"")).exists()){
                        showProgress(false);
                        // Saves into FileUtil.getpdf() under the document's filename; on success
                        // the absolute path is stored under the URL string, so the next tap takes
                        // the else branch.
                        HttpClient.downloadFile("" + office.getUrl(), FileUtil.getpdf(), office.getFilename(), new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                hideProgress();
                                DialogAlert.show_alert(scanidActivity.this.context, "打开文件失败！");
                            }

                            @Override
                            public void onSuccess(File response) {
                                SharedPreferencesUtil.putString("" + office.getUrl(), response.getAbsolutePath());
                                hideProgress();
                                Intent intent = new Intent(scanidActivity.this.context, downloadpreviewActivity.class);
                                // Reads back the path just stored, which equals response's
                                // absolute path.
                                intent.putExtra("path", SharedPreferencesUtil.getString("" + office.getUrl(),""));
                                intent.putExtra("justsee", true);
                                startActivity(intent);

                            }

                        });
                    }

                    else {
                        // A cached path exists and the file is still on disk, so the PDF opens
                        // without downloading again.
                        Intent intent = new Intent(scanidActivity.this.context, downloadpreviewActivity.class);
                        intent.putExtra("path", SharedPreferencesUtil.getString("" + office.getUrl(),""));
                        intent.putExtra("justsee", true);
                        startActivity(intent);
                    }

                }else {
                    // Only the tapped image is passed, wrapped as a one-item pic list serialized
                    // to JSON under "urls"; the same URL also goes under "local" with hasLocal
                    // set.
                    Intent intent = new Intent(scanidActivity.this.context, imgpreviewActivity.class);
                    List<pic> items = new ArrayList<>();
                    items.add(new pic(list.get(position)));
                    intent.putExtra("urls", new Gson().toJson(items));
                    intent.putExtra("action", "scanid");
                    intent.putExtra("hasLocal", true);
                    intent.putExtra("local",list.get(position));
                    startActivity(intent);
                }
            }
        });

        // DragItemTouchHelper wraps the adapter; attaching it to the RecyclerView lets startDrag
        // act on that grid's view holders.
        ItemTouchHelper.Callback callback = new DragItemTouchHelper(drag);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }
}
