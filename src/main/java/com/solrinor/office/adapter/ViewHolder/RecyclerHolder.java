/*
 * Wraps one list item view so callers can fetch its children by id and fill them through setters
 * that each return the same holder, which lets calls be chained. Each child view is looked up in
 * itemView once and then kept in a SparseArray keyed by id, so a recycled holder skips the tree
 * search on later binds. Text and local images are set directly, while the two URL methods pass
 * loading to Glide with the launcher icon as placeholder and error image.
 */
package com.solrinor.office.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solrinor.office.R;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    //存储id
    private SparseArray<View> views;

    /**
     * Used only as the Glide owner in the two URL loaders.
     */
    private Context context;

    private RecyclerHolder(Context context, View view) {
        super(view);
        this.context = context;
        //构造RecyclerView.ViewHolder必须传入一个itemView,这里我们为itemView定义了一个存储id的类
        views = new SparseArray<>();
    }

    /**
     * 返回一个holder
     *
     * @param context 上下文
     * @param view    View
     */
    public static RecyclerHolder getRecyclerHolder(Context context, View view) {
        return new RecyclerHolder(context, view);
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * 通过id找到View
     */
    public <T extends View> T getView(int id) {
        // A found view stays cached; if itemView has no such id, null is stored and returned, so
        // the next call searches again.
        View view = views.get(id);
        if (view == null) {
            //缓存中没有时从itemView中查找并缓存
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast: a wrong target type only fails, as a ClassCastException, where the
        // caller assigns the result.
        return (T) view;
    }

    /**
     * 设置文本
     */
    public RecyclerHolder setText(int viewId, String value) {
        // The id must name a TextView inside itemView, or this call throws.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 设置图片
     */
    public RecyclerHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerHolder setBgByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .override(800,350);
        Glide.with(context).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        return this;
    }
    public RecyclerHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher).useAnimationPool(false);
        Glide.with(context).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);

        return this;
    }
}
