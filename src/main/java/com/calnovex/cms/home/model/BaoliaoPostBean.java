package com.calnovex.cms.home.model;

import java.util.ArrayList;

/**
 * A tip-off (报料) as it is posted to the server.
 */
public class BaoliaoPostBean {
    public String content;
    public String contact;
    public ArrayList<String> imgUrls = new ArrayList<>();
}
