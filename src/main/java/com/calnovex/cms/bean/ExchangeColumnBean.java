/*
 * Converts a server NewColumn into the Column that screens receive, copying it field by field into
 * a new Column on each call.
 */
package com.calnovex.cms.bean;

public class ExchangeColumnBean {
    /** The Column a screen is given for a server column. */
    public static Column exchangeNewColumn(NewColumn newColumn) {
        // A null newColumn throws NullPointerException at the first field read.
        Column column = new Column();
        column.setColumnId(newColumn.columnID);
        column.setColumnName(newColumn.columnName);
        column.setColumnStyle(newColumn.columnStyle);
        column.setColumnType(newColumn.channelType);
        column.setDescription(newColumn.description);
        column.setLinkUrl(newColumn.linkUrl);
        // Some fields are renamed: channelType becomes columnType, imgUrl becomes columnImgUrl,
        // and fullColumn becomes fullNodeName. smallImgUrl, isHide and columnUrl are not copied.
        column.setColumnImgUrl(newColumn.imgUrl);
        column.setTopCount(newColumn.topCount);
        column.hasSubColumn = newColumn.hasSubColumn;
        column.setKeyword(newColumn.keyword);
        column.setFullNodeName(newColumn.fullColumn);
        return column;
    }
}
