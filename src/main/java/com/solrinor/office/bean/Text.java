/*
 * All three values are set in the constructor, and the class has no setters or getters.
 */
package com.solrinor.office.bean;

/**
 * The JSON body of transfer/atb: the text and the codes of the languages to translate from and to.
 */
public class Text {
    private String text;
    private String from;
    private String to;

    public Text(String text, String from, String to) {
        this.text = text;
        this.from = from;
        this.to = to;
    }
}
