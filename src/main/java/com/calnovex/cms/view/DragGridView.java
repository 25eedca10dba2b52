package com.calnovex.cms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of chosen columns in the custom-columns panel; it reports the tapped position.
 */
public class DragGridView extends GridView {
    /** True while the grid is in edit mode (set by its adapter). */
    public static boolean status = false;
    private OnDragGridViewItemClickListener listener;

    public interface OnDragGridViewItemClickListener {
        void OnDragGridViewItemClick(int currentPosition);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.OnDragGridViewItemClick(position);
            }
        });
    }

    public void setDragGridViewItemClickListener(OnDragGridViewItemClickListener listener) {
        this.listener = listener;
    }
}
