/*
 * Holds two mutable ints, isSelectEditWho and value, each read and written by plain accessors and
 * zero until set.
 */
package com.solrinor.office.bean;

public class EditState {
    private int isSelectEditWho;
    private int value;

    public int getIsSelectEditWho() {
        return isSelectEditWho;
    }

    public void setIsSelectEditWho(int isSelectEditWho) {
        this.isSelectEditWho = isSelectEditWho;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
