/*
 * Carries six String properties of one account through paired getters and setters that store
 * whatever they are given. There are no checks or defaults, so each field stays null until its
 * setter runs.
 */
package com.solrinor.office.bean;

public class user {
    /**
     * All six fields are Strings, so values such as a phone number or a type are kept as raw text
     * and never parsed here.
     */
    private String authorities;
    private String freeone;
    private String userType;
    private String userVipUni;
    private String username;
    private String phone;

    public String getAuthorities() {
        return authorities;
    }

    public void setAuthorities(String authorities) {
        this.authorities = authorities;
    }

    public String getFreeone() {
        return freeone;
    }

    public void setFreeone(String freeone) {
        this.freeone = freeone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserVipUni() {
        return userVipUni;
    }

    public void setUserVipUni(String userVipUni) {
        this.userVipUni = userVipUni;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
