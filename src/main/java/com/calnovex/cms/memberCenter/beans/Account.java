/*
 * Holds a member-centre account that Gson reads from a reply, filling the fields by name. The
 * getters and a few setters expose these fields.
 */
package com.calnovex.cms.memberCenter.beans;

import com.google.gson.Gson;

/**
 * A member-centre account, as the login and register replies give it.
 */
public class Account {
    /**
     * NewLoginActivity reads the account only when success is true, and shows msg otherwise.
     */
    private boolean success;
    private String msg;
    /**
     * uid is 0 when the reply has none, because Gson leaves missing int fields at their default.
     */
    private int uid;
    private String nickName;
    private String faceUrl;
    private String mobile;
    private int scores;
    private int inviteNum;
    private int uType;
    private boolean isThirdPartyLogin;

    /** Null when the text is not an account. */
    public static Account objectFromData(String str) {
        // Gson also gives null for empty text, so callers must check for null either way.
        try {
            return new Gson().fromJson(str, Account.class);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getuType() {
        return uType;
    }

    public boolean isIsThirdPartyLogin() {
        return isThirdPartyLogin;
    }

    public void setIsThirdPartyLogin(boolean isThirdPartyLogin) {
        this.isThirdPartyLogin = isThirdPartyLogin;
    }
}
