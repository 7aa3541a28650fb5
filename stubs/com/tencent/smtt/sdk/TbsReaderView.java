// Stand-in for the Tencent X5 SDK's document reader (com.tencent.smtt, not served): a plain view. It
// answers preOpen true for the types the SDK's reader shows, and openFile shows the path of the file
// it opened (the Bundle's "filePath") in a TextView instead of rendering the document.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    private static final List<String> TYPES = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    private final TextView textView;

    /**
     * The callback is never called here, whereas the SDK's reader reports its actions through it.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** type is the file's extension without the dot, e.g. "docx". */
    public boolean preOpen(String type, boolean isDownload) {
        // isDownload is ignored, since there is no reader plugin to fetch here; the SDK may
        // download one when it is true.
        return type != null && TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    public void openFile(Bundle params) {
        textView.setText(params.getString("filePath"));
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
