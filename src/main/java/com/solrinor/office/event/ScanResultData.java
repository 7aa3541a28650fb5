package com.solrinor.office.event;

/**
 * 回调接口
 */
public interface ScanResultData {

    /**
     * 扫描到的数据
     */
    public  void getData(String data) ;


}
