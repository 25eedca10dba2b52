/*
 * Draws one-pixel light grey lines along the right and bottom edges of each RecyclerView child
 * currently attached. No item offsets are added, so the lines lie inside each child's last pixel
 * column and row.
 */
package com.calnovex.cms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One-pixel grey lines right of and below each grid cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context) {
        paint.setColor(0xFFE0E0E0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The first rect spans right-1 to right over the child's full height, and the second
            // spans bottom-1 to bottom over its full width.
            c.drawRect(child.getRight() - 1, child.getTop(), child.getRight(), child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
