/*
 * Generic fragment base that builds the subclass's view binding by reflection in onCreateView and
 * runs the subclass hooks in a fixed order. The one-argument onCreateView hook runs after binding
 * is set but before context, mActivity and pb; initAction and initClick run after all of them, and
 * the binding root becomes the fragment's view. A ProgressDialog is created with each view and
 * dismissed in onDestroyView, and the show and hide helpers reuse it. Navigation helpers start
 * activities either plainly or with scene-transition options built from shared elements.
 */
package com.solrinor.office.ui.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

/**
 * As in BaseActivity, T must be the type argument given directly in the subclass's extends clause.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public Context context;
    public Activity mActivity;
    public ProgressDialog pb;
    public T binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //绑定布局
        Class tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Uses the three-argument inflate with attachToParent false, so the fragment machinery
            // attaches the returned root itself; if reflection fails, binding stays null.
            binding = (T) tClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null,getLayoutInflater(),container,false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Unlike the activity base, binding is already available inside this hook.
        onCreateView(savedInstanceState);
        // 绑定环境
        context = this.getContext();
        // Both values are taken at view creation, so they belong to the host the fragment was
        // attached to at that moment.
        mActivity=this.getActivity();
        // 菊花进度条
        pb = new ProgressDialog(context);
        // 初始化数据
        initAction();
        // 初始化点击事件
        initClick();


        // The inflated root becomes the fragment's view.
        return binding.getRoot();
    }

    public abstract void onCreateView(@Nullable Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        // onCreateView makes a new dialog for the next view, so this one goes with its view.
        if (pb != null) {
            pb.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 异步进度条加载对话框
     */
    public void showProgress(String msg, boolean cancelable) {
        // Lazily rebuilds the dialog from the context captured in onCreateView.
        if (pb == null) {
            pb = new ProgressDialog(context);
        }
        // 加载文字描述
        pb.setMessage(msg);
        // 点击Dialog外部和选择物理返回键时，Dialog取消显示
        pb.setCancelable(cancelable);
        pb.show();
    }

    public void showProgress(boolean cancelable) {
        if (pb == null) {
            pb = new ProgressDialog(context);
        }
        // 加载文字描述
        pb.setMessage("正在加载...");
        // 点击Dialog外部和选择物理返回键时，Dialog取消显示
        pb.setCancelable(cancelable);
        pb.show();
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        // hide keeps the ProgressDialog alive, so showProgress can bring it back with a new
        // message.
        if (pb == null) {
            pb = new ProgressDialog(context);
        }
        pb.hide();
    }
    /**
     * 初始化数据
     */
    public abstract void initAction();

    /**
     * 添加监听器
     */
    public abstract void initClick();

    /**
     * 通过Class跳转界面
     */
    public void startActivity(Class<?> cls) {
        // Starts the activity through Fragment.startActivity without transition options.
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    /**
     * 进行完整的页面跳转，过程分为非共同元素与共同元素跳转
     * @param activityClass
     * @param sharedElements
     */
    public void startActivityTransition(Class activityClass,  Pair<View, String>... sharedElements){
        //进行跳转动画
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this.getActivity(), sharedElements);
        // Transition options are built from the host activity, because scene transitions are
        // created against an Activity.
        Intent intent = new Intent(this.context, activityClass);
        Bundle animatorBundle = activityOptions.toBundle();
        /**
         * 这里一定调startActivity(Intent intent, @Nullable Bundle options)对应API
         */
        startActivity(intent, animatorBundle);
    }

    /**
     * 在intent中携带值，进行完整的页面跳转，过程分为非共同元素与共同元素跳转
     * @param intent
     * @param sharedElements
     */
    public void startActivityTransitionWithIntent(Intent intent, Pair<View, String>... sharedElements){
        //进行跳转动画
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this.getActivity(), sharedElements);
        // Same transition setup, but the caller's intent keeps any extras it carries.
        startActivity(intent, activityOptions.toBundle());
    }
}
