/*
 * One column as the server returns it, with public fields and a few getters.
 */
package com.calnovex.cms.bean;

import java.io.Serializable;

/**
 * One column as the server's getColumns returns it.
 */
public class NewColumn implements Serializable {
    public int columnID;
    public String columnName;
    public String columnStyle;
    public String fullColumn;
    /** Text that may hold JSON settings, e.g. {"showCols":2}. */
    public String keyword;
    public String imgUrl;
    public String smallImgUrl;
    public String linkUrl;
    public String description;
    public int hasSubColumn;
    public int isHide;
    public int topCount;
    public String channelType;
    public String columnUrl;

    public int getColumnID() {
        return columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSmallImgUrl() {
        // Falls back to imgUrl when no small image is set, so it is null only when both are null.
        return smallImgUrl != null ? smallImgUrl : imgUrl;
    }

    @Override
    public String toString() {
        // Shows only the id, name and style, e.g. NewColumn{5,Local,list}.
        return "NewColumn{" + columnID + "," + columnName + "," + columnStyle + "}";
    }
}
