/*
 * Asks the identifier SDK for the device OAID and passes the result to the callback.
 */
package com.solrinor.office.tool;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MyOaIdUtils {

    public static void getOAID(Context context,ADOAIDCallBack callBack){
        MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier idSupplier) {
                String oaid=null;
                // The callback runs even when the identifier is unsupported and then receives
                // null, so callers must handle null.
                if(b){
                    oaid=idSupplier.getOAID();
                }
                System.out.println("返回值："+b+" 获取oaid:"+oaid);
                callBack.getOAIDSuccess(oaid);
            }
        });
    }

    public interface ADOAIDCallBack{
        void getOAIDSuccess(String oaid);
    }

}
