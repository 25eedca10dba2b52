/*
 * Receives a column reply (ColumnsResponse) through getServiceColumn, in addition to the BaseView
 * calls.
 */
package com.calnovex.cms.home.view;

import com.calnovex.cms.base.BaseView;
import com.calnovex.cms.welcome.beans.ColumnsResponse;

public interface HomeServiceView extends BaseView {
    void getServiceColumn(ColumnsResponse columnsResponse);
}
