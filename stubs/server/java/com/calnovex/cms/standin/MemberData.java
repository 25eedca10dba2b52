package com.calnovex.cms.standin;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's member-centre endpoints (part of StandInServer): users kept in memory with a
 * salted SHA-256 of their password, SMS codes, invite codes (a user's invite code is their uid)
 * and scores. getSMSCode also stands in for the SMS gateway: the code it issues is named in its
 * reply message, as the text message would deliver it, and is kept until a request uses it.
 */
public class MemberData {
    /** Points per score event type (UrlConstants.MEMBER_CENTER_JIFEN_BEHAVIOR_*: 1 register .. 5 read). */
    static final int[] POINTS = {0, 20, 5, 2, 3, 1};
    static final int INVITE_POINTS = 10;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    public static class User {
        int uid;
        String nickName;
        public String faceUrl = "";
        String mobile = "";
        public int scores;
        public int inviteNum;
        int uType;
        transient String pwd = "";
        transient String oid = "";
        transient boolean invited;
    }

    MemberData(StandInServer s) {
        s.handlers.put("getSMSCode", this::getSMSCode);
        s.handlers.put("registerEx", this::register);
        s.handlers.put("loginEx", this::login);
        s.handlers.put("loginByOtherEx", this::loginByOther);
        s.handlers.put("forgetPassword", this::forgetPassword);
        s.handlers.put("activateInviteEx", this::activateInvite);
        s.handlers.put("member/getUserBaseInfo", r -> score(r, false));
        s.handlers.put("event/event/scoreEvent", r -> score(r, true));
    }

    public User byMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    static JsonObject msg(boolean success, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject reply(User u, String msg) {
        JsonObject o = StandInServer.GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return o;
    }

    static String hash(int uid, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, d).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private User newUser(String nickName) {
        User u = new User();
        u.uid = 1001 + users.size();
        u.nickName = nickName;
        users.put(u.uid, u);
        return u;
    }

    /** True when the code is the one last issued for the mobile; it is used up then. */
    private boolean codeOk(StandInServer.Request r) {
        String mobile = r.param("mobile", "");
        boolean ok = codes.containsKey(mobile) && codes.get(mobile).equals(r.param("code", ""));
        if (ok) {
            codes.remove(mobile);
        }
        return ok;
    }

    synchronized Object getSMSCode(StandInServer.Request r) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return msg(false, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return msg(true, "验证码 " + code + " 已发送至 " + mobile);
    }

    /** Registers a mobile, or with "uid" binds it to that user. */
    synchronized Object register(StandInServer.Request r) {
        String mobile = r.param("mobile", "");
        User bind = users.get(r.intParam("uid", 0));
        String password = r.param("password", "");
        if (byMobile(mobile) != null) {
            return msg(false, "该手机号已注册");
        }
        if (bind == null && password.length() < 6) {
            return msg(false, "密码至少6位");
        }
        if (!codeOk(r)) {
            return msg(false, "验证码错误");
        }
        if (bind != null) {
            bind.mobile = mobile;
            return reply(bind, "绑定成功");
        }
        User u = newUser(r.param("nickName", "用户" + mobile.substring(mobile.length() - 4)));
        u.mobile = mobile;
        u.pwd = hash(u.uid, password);
        return reply(u, "注册成功");
    }

    synchronized Object login(StandInServer.Request r) {
        User u = byMobile(r.param("mobile", ""));
        if (u == null || !u.pwd.equals(hash(u.uid, r.param("password", "")))) {
            return msg(false, "手机号或密码错误");
        }
        return reply(u, "登录成功");
    }

    /** A third-party account (oid of kind uType), made on its first login; a given faceUrl replaces the avatar. */
    synchronized Object loginByOther(StandInServer.Request r) {
        String oid = r.param("oid", "");
        int uType = r.intParam("uType", 1);
        if (oid.isEmpty()) {
            return msg(false, "缺少第三方账号");
        }
        User u = null;
        for (User x : users.values()) {
            u = oid.equals(x.oid) && x.uType == uType ? x : u;
        }
        if (u == null) {
            u = newUser(r.param("nickName", "用户"));
            u.oid = oid;
            u.uType = uType;
        }
        u.faceUrl = r.param("faceUrl", u.faceUrl);
        return reply(u, "登录成功");
    }

    synchronized Object forgetPassword(StandInServer.Request r) {
        User u = byMobile(r.param("mobile", ""));
        String password = r.param("password", "");
        if (u == null) {
            return msg(false, "该手机号未注册");
        }
        if (password.length() < 6) {
            return msg(false, "密码至少6位");
        }
        if (!codeOk(r)) {
            return msg(false, "验证码错误");
        }
        u.pwd = hash(u.uid, password);
        return reply(u, "密码已重置");
    }

    /** The user uid takes the invite code of another user, once: the inviter gains an invite and points. */
    synchronized Object activateInvite(StandInServer.Request r) {
        User u = users.get(r.intParam("uid", 0));
        User inviter = users.get(r.intParam("code", 0));
        if (u == null || inviter == null || inviter == u) {
            return msg(false, "邀请码无效");
        }
        if (u.invited) {
            return msg(false, "已激活过邀请码");
        }
        u.invited = true;
        inviter.inviteNum++;
        inviter.scores += INVITE_POINTS;
        return msg(true, "邀请码已激活");
    }

    /** The user's scores and invitations; a score event first adds the points of its type. */
    synchronized Object score(StandInServer.Request r, boolean event) {
        User u = users.get(r.intParam("uid", 0));
        if (u == null) {
            return msg(false, "用户不存在");
        }
        int type = event ? r.intParam("type", 0) : 0;
        int add = type > 0 && type < POINTS.length ? POINTS[type] : 0;
        u.scores += add;
        JsonObject o = msg(true, "");
        o.addProperty("addScore", add);
        o.addProperty("scores", u.scores);
        o.addProperty("inviteNum", u.inviteNum);
        return o;
    }
}
