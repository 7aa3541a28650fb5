/*
 * Wraps one int field, resid, with a getter and setter; zero until set.
 */
package com.solrinor.office.bean;

public class img {
   private int resid;

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }
}
