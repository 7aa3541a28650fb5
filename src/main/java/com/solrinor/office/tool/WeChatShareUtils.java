/*
 * Wraps one WeChat API object, registered with the app id when it is first made, and turns text, a
 * local picture file or a web link into a media message. The send method wraps that message in a
 * SendMessageToWX request for a chat or for Moments. The helper is a process-wide singleton, so
 * every share goes through the same registered API. Picture and link shares attach a JPEG
 * thumbnail that thumb scales so its longer side is THUMB_SIZE pixels.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharing to WeChat through its open SDK. The scene argument is 0 for a chat (session) and 1 for
 * Moments (timeline). Each share returns whether WeChat took the request.
 */
public class WeChatShareUtils {

    /**
     * The same app id that the pay screens register.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * WeChat refuses thumbnails over 32 KB; 120 px on the long side stays well below.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * Made once by getInstance and kept for the life of the process.
     */
    private static WeChatShareUtils instance;

    private final IWXAPI api;

    private WeChatShareUtils(Context context) {
        // The application context is used because the singleton outlives any one screen.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so that two threads cannot both create and register an API; the context passed
     * on later calls is ignored.
     */
    public static synchronized WeChatShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtils(context);
        }
        return instance;
    }

    /**
     * WeChat is installed and new enough to share to Moments.
     */
    public boolean isSupportWX() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public boolean shareText(String text, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        // The description repeats the text as well.
        msg.description = text;
        return send("text", msg, scene);
    }

    /**
     * Shares the picture at the local path, with a small copy of it as the thumbnail.
     */
    public boolean sharePic(String path, String title, String description, int scene) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile returns null for a missing or undecodable file, and the share then fails
        // without reaching WeChat.
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb(bitmap);
        return send("img", msg, scene);
    }

    public boolean shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Without a thumbnail, the message is sent with no thumb data.
        if (thumb != null) {
            msg.thumbData = thumb(thumb);
        }
        return send("webpage", msg, scene);
    }

    private boolean send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix followed by the current millisecond count tells one request from
        // another.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        // Example: a 1080 x 1920 picture gives scale 120 / 1920 = 0.0625, so its width of 67.5
        // rounds to 68 and its height is 120.
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Math.max keeps a very thin picture at least 1 px; a 3000 x 10 picture would otherwise
        // round its height of 0.4 to 0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85, on an image of at most 120 x 120 px, keeps the byte array small.
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
