/*
 * Backs the grid of columns that are not chosen. setUnderAdapterData removes duplicates from the
 * given list in place, keeps that whole list as allUnderColumn, and shows only the columns whose
 * keyword matches the static tab: "地方" when tab is "0", "分类" otherwise. Because tab is static and
 * shared by every instance, it must be set before setUnderAdapterData for the filter to use it.
 * underColumn stays null until setUnderAdapterData runs, so getCount fails before then.
 */
package com.calnovex.cms.home.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.util.BitmapUtil;
import com.calnovex.cms.util.StringUtils;

import java.util.ArrayList;

public class CustomUnderColumnAdapter extends BaseAdapter {
    private ArrayList<NewColumn> underColumn;
    private ArrayList<NewColumn> allUnderColumn;
    private String TAG = "CustomUnderColumnAdapter";
    private Context mContext;

    public static String tab="0";
    private LayoutInflater mInflater;

    public CustomUnderColumnAdapter() {

    }

    public CustomUnderColumnAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setUnderTab(String tab){
        // Changes the static field, so the new tab applies to every instance, but it only takes
        // effect at the next setUnderAdapterData call.
        CustomUnderColumnAdapter.tab=tab;
    }

    public ArrayList<NewColumn> getUnderColumn(){
        return underColumn;
    }

    public ArrayList<NewColumn> getAllUnderColumn(){
        return allUnderColumn;
    }
    /**
     * 去除列表中重复的元素，保留首次出现的元素
     */
    public static ArrayList removeDuplicate(ArrayList arlList) {
        for (int i = 0; i < arlList.size() - 1; i++) {
            for (int j = arlList.size() - 1; j > i; j--) {
                if (arlList.get(j).equals(arlList.get(i))) {
                    arlList.remove(j);
                }
            }
        }
        return arlList;
    }

    public void setUnderAdapterData(ArrayList<NewColumn> unColumns) {
        underColumn=new ArrayList<>();
        ArrayList<NewColumn> removeDuplicateList=removeDuplicate(unColumns);
        // This is the caller's list after duplicate removal, not a copy.
        allUnderColumn=removeDuplicateList;
        if("0".equals(tab)){
            if (removeDuplicateList!=null&&removeDuplicateList.size()>0){
                for(NewColumn col:removeDuplicateList){
                    if(col.keyword.equals("地方")){
                        underColumn.add(col);
                    }
                }
            }
        }else {
            if (removeDuplicateList!=null&&removeDuplicateList.size()>0){
                for(NewColumn col:removeDuplicateList){
                    if(col.keyword.equals("分类")){
                        underColumn.add(col);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return underColumn.size();
    }

    @Override
    public NewColumn getItem(int position) {
        return underColumn.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Views are reused through the ViewHolder stored in the tag, so each view's children are
        // looked up only once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.channel_item, parent, false);
            viewHolder.item_text = (TextView) convertView.findViewById(R.id.text_item);
            viewHolder.item_text_sub = (TextView) convertView.findViewById(R.id.text_item_sub);
            viewHolder.img_item_add = (ImageView) convertView.findViewById(R.id.img_item_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewColumn channel = getItem(position);
        viewHolder.item_text.setText(channel.columnName);
        // A description of "x" is shown as "(x)"; with no description the text is made INVISIBLE,
        // not GONE, so it keeps its space and rows stay the same height.
        if (!StringUtils.isBlank(channel.description)) {
            viewHolder.item_text_sub.setVisibility(View.VISIBLE);
            viewHolder.item_text_sub.setText("(" + channel.description + ")");
        } else {
            viewHolder.item_text_sub.setVisibility(View.INVISIBLE);
        }
        // The add icon is tinted with the theme color every time a row is bound.
        viewHolder.img_item_add.setImageDrawable(BitmapUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.custom_column_head),
                ColorStateList.valueOf(mContext.getResources().getColor(R.color.theme_color))));
        return convertView;
    }

    public void setUpdate() {
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView item_text;
        private TextView item_text_sub;
        private ImageView img_item_add;
    }
}
