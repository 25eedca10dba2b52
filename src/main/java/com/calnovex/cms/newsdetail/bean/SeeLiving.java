package com.calnovex.cms.newsdetail.bean;

import java.io.Serializable;

/**
 * The live article a live screen is opened for.
 */
public class SeeLiving implements Serializable {
    public String fileId;
    public String linkID;
    public String title;
}
