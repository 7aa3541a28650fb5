/*
 * Builds the tools menu. Each button starts another activity with an "action" string extra that
 * tells that activity which task to run. Scan tasks go to scanActivity, file conversion and
 * extraction tasks go to fileSearchActivity, and the two URL tasks go to WebOfficeActivity. The
 * top of the screen holds a slider of three bundled images with a dot indicator. A Handler
 * advances the slider every five seconds, and onDestroy stops that loop. initAction must run after
 * the binding exists, since it sets up the scroll view, pager and dots through it.
 */
package com.solrinor.office.ui.fragment;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrinor.office.R;
import com.solrinor.office.bean.img;
import com.solrinor.office.databinding.FragmentToolBinding;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.activity.WebOfficeActivity;
import com.solrinor.office.ui.activity.fileSearchActivity;
import com.solrinor.office.ui.activity.scanActivity;
import com.solrinor.office.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {
    /**
     * Built in initAction; its item count drives both the dot indicator and the wrap-around of the
     * auto slider.
     */
    private AdapterImageSlider adapterImageSlider;
    /**
     * Kept in a field so the runnable can post itself again and onDestroy can remove it.
     */
    private Runnable runnable = null;
    /**
     * Created on the thread that builds the fragment, normally the main thread, so posted
     * runnables may touch views.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void initClick() {
        // The five scan buttons all open scanActivity and differ only in the action extra.
        binding.scanthing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, scanActivity.class);
                intent.putExtra("action","scanthing");
                startActivity(intent);
            }
        });
        binding.scanid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,scanActivity.class);
                intent.putExtra("action","scanid");
                startActivity(intent);
            }
        });
        binding.scantext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,scanActivity.class);
                intent.putExtra("action","scantext");
                startActivity(intent);
            }
        });
        binding.scanpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,scanActivity.class);
                intent.putExtra("action","scanpdf");
                startActivity(intent);
            }
        });
        binding.scanform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,scanActivity.class);
                intent.putExtra("action","scanform");
                startActivity(intent);
            }
        });
        // From here, conversion buttons open fileSearchActivity, presumably to pick a source file,
        // and pass the conversion name as the action.
        binding.ppttopdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","ppttopdf");
                startActivity(intent);
            }
        });
        binding.wordtopdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                // The action sent here is "doctopdf", which does not match the button's own name,
                // so any handler in the receiving activity must use this exact string.
                intent.putExtra("action","doctopdf");
                startActivity(intent);
            }
        });
        binding.exceltopdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","exceltopdf");
                startActivity(intent);
            }
        });
        binding.pdftoexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pdftoexcel");
                startActivity(intent);
            }
        });
        binding.pdftoppt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pdftoppt");
                startActivity(intent);
            }
        });
        binding.pdftodoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pdftodoc");
                startActivity(intent);
            }
        });
        binding.pdftopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pdftopic");
                startActivity(intent);
            }
        });
        // The image extraction buttons use the same file search screen, each with its own action
        // string.
        binding.getWordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","getWordImage");
                startActivity(intent);
            }
        });
        binding.getPdfImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","getPdfImage");
                startActivity(intent);
            }
        });
        binding.getPptImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","getPptImage");
                startActivity(intent);
            }
        });
        // The two URL tools open WebOfficeActivity instead of the file search screen.
        binding.urlPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebOfficeActivity.class);
                intent.putExtra("action","urlPdf");
                startActivity(intent);
            }
        });
        binding.urlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebOfficeActivity.class);
                intent.putExtra("action","urlImage");
                startActivity(intent);
            }
        });
        // The remaining buttons are further conversions that all go through fileSearchActivity
        // with the button's own action string.
        binding.docText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","docText");
                startActivity(intent);
            }
        });
        binding.docWps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","docWps");
                startActivity(intent);
            }
        });
        binding.wpsDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","wpsDoc");
                startActivity(intent);
            }
        });
        binding.docHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","docHtml");
                startActivity(intent);
            }
        });
        binding.pdfHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pdfHtml");
                startActivity(intent);
            }
        });
        binding.pptHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pptHtml");
                startActivity(intent);
            }
        });
        binding.pptDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","pptDoc");
                startActivity(intent);
            }
        });
        binding.excelHtml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","excelHtml");
                startActivity(intent);
            }
        });
        binding.excelDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","excelDoc");
                startActivity(intent);
            }
        });
        binding.excelPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, fileSearchActivity.class);
                intent.putExtra("action","excelPpt");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initAction() {
        // Over-scroll bounce is added only on API level 31 (Android 12) or lower; newer systems
        // keep their own scroll edge behavior.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            OverScrollDecoratorHelper.setUpOverScroll(binding.scroll);
        }

        // The adapter starts with an empty list and receives the three slides through setItems,
        // which also notifies the pager.
        adapterImageSlider = new AdapterImageSlider(getActivity(), new ArrayList<>());
        List<img> items = new ArrayList<>();
        img item = new img();
        item.setResid(R.mipmap.slide_one);
        img item2 = new img();
        item2.setResid(R.mipmap.slider_two);
        img item3 = new img();
        item3.setResid(R.mipmap.slider_three);
        items.add(item);
        items.add(item2);
        items.add(item3);
        adapterImageSlider.setItems(items);
        binding.pager.setAdapter(adapterImageSlider);

        // Page 0 is selected first, matching the filled dot drawn by the next call.
        binding.pager.setCurrentItem(0);
        // Draws the initial indicator, so the dots are present before any page change fires.
        addBottomDots(binding.layoutDots, adapterImageSlider.getCount(), 0);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }

            @Override
            public void onPageSelected(int pos) {
                // The whole dot row is rebuilt on every page change; with three slides, selecting
                // page 1 gives outline, filled, outline.
                addBottomDots(binding.layoutDots, adapterImageSlider.getCount(), pos);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) { }

        });
        // The count is read once here, so the wrap-around in the runnable uses the slide count of
        // this moment.
        startAutoSlider(adapterImageSlider.getCount());
    }

    /**
     * Rebuilds the indicator from scratch: one outline dot per page, then the current one swapped
     * to a filled circle. current must be below size; only an empty list skips the fill step.
     */
    private void addBottomDots(LinearLayout layout_dots, int size, int current) {
        ImageView[] dots = new ImageView[size];

        // Clears the previous dots first, because every call adds a full new set.
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(context);
            // Sizes and margins are plain pixels, not density-independent units, so dots look
            // smaller on denser screens.
            int width_height = 15;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width_height, width_height));
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            dots[i].setColorFilter(ContextCompat.getColor(context, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
            layout_dots.addView(dots[i]);
        }

        // Guards against an empty adapter, where dots[current] would not exist.
        if (dots.length > 0) {
            dots[current].setImageResource(R.drawable.shape_circle);
            dots[current].setColorFilter(ContextCompat.getColor(context, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Starts a self-repeating loop that moves the pager one page forward every five seconds and
     * wraps to the first page after the last.
     */
    private void startAutoSlider(final int count) {
        runnable = new Runnable() {
            @Override
            public void run() {
                int pos = binding.pager.getCurrentItem();
                pos = pos + 1;
                // With count 3, moving forward from page 2 gives 3, which is not below the count,
                // so the pager returns to page 0.
                if (pos >= count) pos = 0;
                binding.pager.setCurrentItem(pos);
                // Each run schedules the next one, so the loop continues until its callbacks are
                // removed.
                handler.postDelayed(runnable, 5000);
            }
        };
        // The first advance happens five seconds after setup rather than immediately.
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending post ends the loop, since each run only continues by reposting
        // itself.
        if(runnable != null){
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the fragment; it keeps only the activity, which it needs
     * to get a layout inflater.
     */
    private static class AdapterImageSlider extends PagerAdapter {

        /**
         * Click callback for a slide; it receives the clicked view and the slide's item.
         */
        private interface OnItemClickListener {
            void onItemClick(View view, img obj);
        }

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private Activity act;
        private List<img> items;


        /**
         * The list is stored as given, and the pager reads the count from it on demand.
         */
        private AdapterImageSlider(Activity activity, List<img> items) {
            this.act = activity;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public img getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Replaces the list and notifies the pager, so getCount reflects the new slides.
         */
        public void setItems(List<img> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The cast requires item_slider_image to have a RelativeLayout at its root, because
            // instantiateItem returns that root view as the page key.
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Declared final so the click listener below can send the item for this page.
            final img o = items.get(position);
            LayoutInflater inflater = (LayoutInflater) act.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_slider_image, container, false);

            ImageView image = v.findViewById(R.id.image);
            RelativeLayout lyt_parent = v.findViewById(R.id.content);
            // Passes the slide's resource id and target ImageView to Tool.imgResrcous.
            Tool.imgResrcous(act,o.getResid(),image);
            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are forwarded only when a listener has been set; otherwise they do
                    // nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, o);
                    }
                }
            });
            ((ViewPager) container).addView(v);
            // The inflated root is both the page view and its key, matching the identity check in
            // isViewFromObject.
            return v;
        }

        /**
         * Removes the page root given by instantiateItem; like isViewFromObject, it expects a
         * RelativeLayout and a ViewPager container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

    }
}
