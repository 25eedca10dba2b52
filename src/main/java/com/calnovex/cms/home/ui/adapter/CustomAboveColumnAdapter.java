/*
 * Backs the grid of chosen columns in the column editor and moves a column into the unchosen grid
 * when its remove icon is tapped. setAdboveAdapterData, setUnderAdapter and setUnderGridView must
 * all have run before a remove tap, because the click handler uses the unchosen list, adapter and
 * grid. The static isLong turns on edit mode and currentIndex marks the highlighted column; both
 * are shared by every instance. A remove writes both lists to WelcomeService's cache under keys
 * ending in the parent column id and then calls the delete listener.
 */
package com.calnovex.cms.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.view.DragGridView;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.welcome.model.WelcomeService;

import java.util.ArrayList;

public class CustomAboveColumnAdapter extends BaseAdapter {
    private ArrayList<NewColumn> columns = new ArrayList<>();

    /**
     * Set from outside the adapter. When true, getView shows remove icons on the columns after the
     * fixed ones.
     */
    public static boolean isLong = false;
    private Context mContext;
    protected String TAG = "CustomAboveColumnAdapter";

    /**
     * Position of the highlighted column. getView lowers it by one whenever it is past the last
     * position.
     */
    public static int currentIndex = 0;
    /**
     * -1 means no item is hidden; setItemHide sets a position whose view is drawn INVISIBLE, such
     * as the cell being dragged.
     */
    private int mHidePosition = -1;
    private String selectorColumnName;

    private LayoutInflater mInflater;

    public ArrayList<NewColumn> underColumns;
    private GridView underGridView;
    public CustomUnderColumnAdapter underAdatper;

    private OnColumnsDeleteChangeListener onColumnsDeleteChangeListener;
    private int theParentColumnId;

    /**
     * Leaves the context, inflater and listener unset; only the three-argument constructor
     * prepares everything getView and the remove click need.
     */
    public CustomAboveColumnAdapter() {

    }

    public CustomAboveColumnAdapter(Context context,int theParentColumnId,OnColumnsDeleteChangeListener onColumnsDeleteChangeListener) {
        mContext = context;
        this.theParentColumnId=theParentColumnId;
        mInflater = LayoutInflater.from(context);
        this.onColumnsDeleteChangeListener = onColumnsDeleteChangeListener;
    }

    /**
     * Keeps the caller's lists themselves, so removing a column in the click handler also changes
     * the caller's list.
     */
    public void setAdboveAdapterData(ArrayList<NewColumn> columns,
                                      ArrayList<NewColumn> underColumns) {
        this.columns = columns;
        this.underColumns = underColumns;
    }

    public void setUnderAdapter(CustomUnderColumnAdapter underAdatper) {
        this.underAdatper = underAdatper;
    }

    public void setUnderGridView(GridView underGridView) {
        this.underGridView = underGridView;
    }

    @Override
    public int getCount() {
        // Null columns gives a count of 0, but getItem and getView index the list directly.
        return columns == null ? 0 : columns.size();
    }

    @Override
    public Object getItem(int position) {
        return columns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and never reuses convertView.
        View view = mInflater.inflate(R.layout.custom_gridview_item, parent, false);
        final TextView mTextView = (TextView) view.findViewById(R.id.custom_item_text);
        final ImageView image = (ImageView) view.findViewById(R.id.custom_item_image);
        if (currentIndex == position) {
            selectorColumnName = mTextView.getText().toString();
            mTextView.setBackgroundResource(R.drawable.border_bg_textview_cornner2);
            mTextView.setTextColor(mContext.getResources().getColor(com.aliyun.vodplayer.R.color.colorPrimary));
        }
        // With currentIndex 5 and four columns, one call lowers it to 4, so the highlight moves
        // back one step per getView call until it is in range.
        if (currentIndex > -1) {
            if (currentIndex > getCount() - 1) {
                --currentIndex;
            }
        }

        String columnName = columns.get(position).columnName;
        mTextView.setText(columnName);
        if (position == mHidePosition) {
            view.setVisibility(View.INVISIBLE);
        }

        // Counts columns with an empty keyword, starting from -1: with three such columns
        // clickColumn becomes 2, so positions 0 to 2 get no remove icon and positions 3 and up do.
        int clickColumn = -1;
        for (NewColumn column : columns) {
            if (column.keyword.equals("")) {
                clickColumn++;
            }
        }

        if (isLong == true && position > clickColumn) {
            image.setVisibility(View.VISIBLE);
            // DragGridView.status is set again on every getView call, so the last item drawn
            // decides its value.
            DragGridView.status = true;
            /***
             * 在栏目(我的栏目)管理中，点击了图标，就靠图标的左边添加到区域栏目(添加栏目)中
             */
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NewColumn tempColumn = columns.get(position);
                    // Begins from the cached unchosen list for this parent column, or from an
                    // empty list when nothing is cached yet.
                    ColumnsResponse localUnSelectedColumn =(ColumnsResponse)WelcomeService.getInstance().mCache.getAsObject(
                            "cache_unselected_columns_" + theParentColumnId);
                    if (localUnSelectedColumn == null) {
                        localUnSelectedColumn = new ColumnsResponse();
                        localUnSelectedColumn.columns = new ArrayList<>();
                    }
                    localUnSelectedColumn.columns.add(tempColumn);
                    // setUnderAdapterData removes duplicates from this same list in place, so the
                    // list cached below is already free of duplicates.
                    underAdatper.setUnderAdapterData(localUnSelectedColumn.columns);
                    underAdatper.notifyDataSetChanged();
                    // position is the index captured when this view was drawn;
                    // notifyDataSetChanged below redraws the grid so later taps get the new
                    // indexes.
                    columns.remove(position);
                    // Scrolls the unchosen grid to its last item.
                    underGridView.setSelection(underAdatper.getCount() - 1);
                    notifyDataSetChanged();
                    // New ColumnsResponse objects with copied lists are cached, so the cache does
                    // not hold the adapter's live lists.
                    ColumnsResponse selectedColumns=new ColumnsResponse();
                    selectedColumns.columns=new ArrayList<>();
                    selectedColumns.columns.addAll(columns);
                    ColumnsResponse unSelectedColumns=new ColumnsResponse();
                    unSelectedColumns.columns=new ArrayList<>();
                    unSelectedColumns.columns.addAll(localUnSelectedColumn.columns);
                    WelcomeService.getInstance().mCache.put("cache_selected_columns_"+theParentColumnId,selectedColumns);
                    WelcomeService.getInstance().mCache.put("cache_unselected_columns_"+theParentColumnId,unSelectedColumns);
                    onColumnsDeleteChangeListener.chosenColumnsDeleteChange(true);
                }
            });
        } else {
            image.setVisibility(View.GONE);
            DragGridView.status = false;
        }
        return view;
    }

    /**
     * Pass -1 to show every item again.
     */
    public void setItemHide(int position) {
        this.mHidePosition = position;
        notifyDataSetChanged();
    }

    private void againCreateColumns() {
    }

    /**
     * Called with true after a column has been moved out of the chosen grid and both lists have
     * been cached.
     */
    public interface OnColumnsDeleteChangeListener {
        void chosenColumnsDeleteChange(boolean isDelete);
    }

}
