// Stand-in for com.donkingliang:ImageSelector (not served), a picker stand-in: start opens the
// library's activity (here ImageSelectorActivity, which hands the choice to the system's image
// picker), and the result comes back as the library's does: under "select_result", an
// ArrayList<String> of file paths that keeps the earlier selection.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private ArrayList<String> selected = new ArrayList<>();
        private boolean single;
        private int maxSelectCount;

        private ImageSelectorBuilder() {
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /** The system's picker offers no camera, so this is not carried further. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** The system's picker has its own preview, so this is not carried further. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putStringArrayListExtra(ImageSelectorActivity.KEY_SELECTED, selected);
            intent.putExtra(ImageSelectorActivity.KEY_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.KEY_MAX_SELECT_COUNT, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
