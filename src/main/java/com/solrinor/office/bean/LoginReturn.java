/*
 * Carries the account and session values from those replies. Gson fills it through the no-argument
 * constructor and callers read it through plain getters; it has no logic of its own. A key the
 * reply lacks leaves its String null and duration 0.
 */
package com.solrinor.office.bean;

/**
 * The "data" of the login, visitor, bind-phone and sync-user replies: the account and its session
 * token. duration is an int; every other field is a String.
 */
public class LoginReturn {
    private String username;
    private String phone;
    /**
     * The session token; tokenStart and duration come with it in the same reply.
     */
    private String token;
    /**
     * The only primitive field, so it defaults to 0 and a missing value cannot be told apart from
     * a zero one.
     */
    private int duration;
    private String tokenStart;
    private String userType;
    private String userVipUni;
    private String freeone;
    /**
     * Kept as one String as sent, not split into a list.
     */
    private String authorities;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTokenStart() {
        return tokenStart;
    }

    public void setTokenStart(String tokenStart) {
        this.tokenStart = tokenStart;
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

    public String getFreeone() {
        return freeone;
    }

    public void setFreeone(String freeone) {
        this.freeone = freeone;
    }

    public String getAuthorities() {
        return authorities;
    }

    public void setAuthorities(String authorities) {
        this.authorities = authorities;
    }
}
