/*
 * Two-string holder that Gson fills, one instance per element of the reply's list, read through
 * getters; it adds no logic and no checks.
 */
package com.solrinor.office.bean;

/**
 * One entry of transfer/getSupportLanguageList: what is the display name, value the language code
 * sent to the translator.
 */
public class SupportLanguage {
    private String what;
    private String value;

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
