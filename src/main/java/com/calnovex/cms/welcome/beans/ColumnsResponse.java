package com.calnovex.cms.welcome.beans;

import com.calnovex.cms.bean.NewColumn;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The getColumns reply: a column and its sub-columns.
 */
public class ColumnsResponse implements Serializable {
    public NewColumn column;
    public ArrayList<NewColumn> columns;

    /** Null when the text is not a columns reply. */
    public static ColumnsResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, ColumnsResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "ColumnsResponse{" + column + ", " + columns + "}";
    }
}
