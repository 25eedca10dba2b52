/*
 * Serializable column passed between screens, with public fields and setters for most of them.
 * hasSubColumn has no setter and is written directly.
 */
package com.calnovex.cms.bean;

import java.io.Serializable;

/**
 * A column as it is handed to a screen (made from a NewColumn by ExchangeColumnBean).
 */
public class Column implements Serializable {
    /**
     * ColumnItemsFragment matches this id against scroll-to-top events as text, and
     * AskBarPlusColumnListFragment sends it as cid.
     */
    public int columnId;
    public String columnName;
    public String columnStyle;
    /**
     * Filled from NewColumn.channelType, not from a field with the same name.
     */
    public String columnType;
    public String description;
    public String linkUrl;
    public String columnImgUrl;
    public int topCount;
    public int hasSubColumn;
    public String keyword;
    /**
     * Filled from NewColumn.fullColumn.
     */
    public String fullNodeName;

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnStyle(String columnStyle) {
        this.columnStyle = columnStyle;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setColumnImgUrl(String columnImgUrl) {
        this.columnImgUrl = columnImgUrl;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFullNodeName(String fullNodeName) {
        this.fullNodeName = fullNodeName;
    }
}
