/*
 * Shows a text-scan result for checking. The scanned page images sit in a swipeable pager with a
 * "current/total" counter, and the recognized text sits in an editable field. Data arrives through
 * setResultData(ScanTextResultCheck), and the ScanResultData receiver through the other overload.
 * Either may be called before the view exists, because initAction renders whatever lists and texts
 * hold at that point. The done button hands the edited text to the receiver and then goes back;
 * close goes back without reporting anything.
 */
package com.solrinor.office.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.solrinor.office.R;
import com.solrinor.office.bean.ScanTextResultCheck;
import com.solrinor.office.databinding.FragmentScanTextResultCheckBinding;
import com.solrinor.office.event.ScanResultData;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ScanTextResultCheckFragment extends BaseFragment<FragmentScanTextResultCheckBinding> {

    /**
     * Image URLs, one per pager page. It starts as an empty list so updateView can still render a
     * fragment that never received a result.
     */
    private List<String> lists = new ArrayList<>();
    private String texts;
    /**
     * Receiver of the final text; the done handler calls it with no null check, so it must be set
     * before the user can press done.
     */
    private ScanResultData resultData;
    private MyViewPagerAdapter myViewPagerAdapter;

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the text as the user left it in the field, which may differ from the
                // recognized texts value, and only then leaves the screen.
                resultData.getData(binding.texts.getText().toString());
                getActivity().onBackPressed();
            }
        });
    }

    public void setResultData(ScanResultData resultData) {
        this.resultData = resultData;
    }

    @Override
    public void initAction() {
        updateView();
    }

    /**
     * Takes the image list and text from a non-null result; a null result keeps the previous
     * values. The view is refreshed at once only when the binding already exists, otherwise
     * initAction shows these values later.
     */
    public void setResultData(ScanTextResultCheck result) {
        if(result != null){
            lists = result.getImglist();
            texts = result.getText();
            if(binding != null){
                updateView();
            }
        }
    }

    public void updateView(){
        // The counter always starts at page one, so three images read "1/3" until onPageSelected
        // moves it.
        binding.totalnum.setText("1" + "/" + lists.size());
        myViewPagerAdapter = new MyViewPagerAdapter(lists);
        binding.imgs.setAdapter(myViewPagerAdapter);
        // Keeps every page alive off screen, so swiping back to a page does not rebuild it and
        // fetch its image again.
        binding.imgs.setOffscreenPageLimit(lists.size());
        binding.imgs.addOnPageChangeListener(viewPagerPageChangeListener);
        binding.texts.setText(texts);
    }

    private void bottomProgressDots(int i) {
        // Pager positions are zero-based, so position 2 of three images shows "3/3".
        binding.totalnum.setText((i+1) + "/" + lists.size());
    }

    public class MyViewPagerAdapter extends PagerAdapter{

        private LayoutInflater layoutInflater;
        private View mCurrentView;
        private List<String> list = new ArrayList<>();

        public void refresh(){

        }

        public MyViewPagerAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_imga, container, false);
            PhotoView photoView = view.findViewById(R.id.img);
            // A non-empty string stored under the URL key is treated as a local file path and
            // decoded directly. Otherwise the image is downloaded and set when the callback
            // succeeds, and a failed download leaves the page without an image.
            if(SharedPreferencesUtil.getString(list.get(position), "").equals("")) {
                HttpClient.getBitmap(list.get(position), new HttpCallback<Bitmap>(){
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        photoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }else{
                photoView.setImageBitmap(BitmapFactory.decodeFile(SharedPreferencesUtil.getString(list.get(position), "")));
            }
            photoView.enable();
            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Remembers the page currently on screen so setStatus can tag it; setStatus depends on
            // this having run at least once.
            mCurrentView = (View) object;
        }

        public void setStatus(int column){
            // Marks the visible page with a "changed" tag, then asks the pager to rebuild its
            // pages.
            mCurrentView.setTag("changed");
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all
            // pages instead of keeping old views.
            return POSITION_NONE;
        }
    };

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
