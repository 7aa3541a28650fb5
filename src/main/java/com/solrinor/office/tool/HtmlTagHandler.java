/*
 * Styles the text inside a custom tag while Html.fromHtml builds its Editable. Html calls
 * handleTag for each tag it does not know, once on opening and once on closing. An opening records
 * where the text starts, plus the size and colour read by reflection from the parser. The matching
 * closing pops that record and spans from there to the current end.
 */
package com.solrinor.office.tool;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.fromHtml handler for one custom tag with size and color attributes, such as
 * {@code <myfont size='48px' color='#F65A51'>￥38</myfont>}: the enclosed text gets that size (in
 * pixels) and colour. Either attribute may be left out.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final String tagName;

    /**
     * One entry per open tag, so nested tags each style their own text.
     */
    private final Deque<Open> opened = new ArrayDeque<>();

    private static class Open {
        int start;
        String size;
        String color;
    }

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared ignoring case, and every other tag is ignored here.
        if (!tag.equalsIgnoreCase(tagName)) {
            return;
        }
        if (opening) {
            Open open = new Open();
            // The output length at opening is the index where the enclosed text will begin.
            open.start = output.length();
            Attributes attributes = getAttributes(xmlReader);
            if (attributes != null) {
                open.size = attributes.getValue("size");
                open.color = attributes.getValue("color");
            }
            opened.push(open);
        } else if (!opened.isEmpty()) {
            Open open = opened.pop();
            int end = output.length();
            if (open.size != null) {
                // Every non-digit is stripped, so "48px" becomes a 48-pixel span, and a size with
                // no digits adds no span.
                String digits = open.size.replaceAll("[^0-9]", "");
                if (!digits.isEmpty()) {
                    output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(digits)), open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (open.color != null) {
                try {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the
                    // style.
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(open.color.trim())), open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException e) {
                    // not a colour Color can read: the text keeps its colour
                }
            }
        }
    }

    /**
     * Html hands custom tags over without their attributes; they are read from the element that
     * the parser (TagSoup) is opening, through its private fields.
     */
    private static Attributes getAttributes(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            // With no element, or any field missing, the tag gets no attributes and its text stays
            // unstyled.
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return (Attributes) attsField.get(element);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }
}
