/*
 * Holds a bitmap list that starts empty, plus two strings; no method reads or writes them.
 */
package com.solrinor.office.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class scantext {
    private List<Bitmap> imglist=new ArrayList<>();
    private String text;
    private String time;
}
