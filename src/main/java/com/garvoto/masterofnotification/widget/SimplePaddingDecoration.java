/*
 * Spaces RecyclerView items and paints the gaps. getItemOffsets reserves dividerHeight after each
 * item past the first headCount items (below when vertical, right when horizontal), plus
 * firstRawHeight before the first such item when isDrawFirstRaw is set. Layout managers other than
 * LinearLayoutManager get no offsets. onDraw fills rectangles in the background color from the
 * bottom of each attached child except the last.
 */
package com.garvoto.masterofnotification.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvoto.masterofnotification.R;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int dividerHeight = 0;
    private boolean isDrawFirstRaw = false;
    private int firstRawHeight = 0;
    // 头部 item 数量，这些 item 不加分割线
    private int headCount = 0;

    public SimplePaddingDecoration(Context context, boolean isDrawFirstRaw, int headCount) {
        this(context, isDrawFirstRaw, headCount, context.getResources().getDimensionPixelSize(R.dimen.dividerHeight_1dp));
    }

    public SimplePaddingDecoration(Context context, boolean isDrawFirstRaw, int headCount, int dividerHeight, int firstRawHeight) {
        this(context, isDrawFirstRaw, headCount, dividerHeight);
        // Runs after the delegated constructor has set firstRawHeight to dividerHeight, so this
        // value replaces that default.
        this.firstRawHeight = firstRawHeight;
    }

    public SimplePaddingDecoration(Context context, boolean isDrawFirstRaw, int headCount, int dividerHeight) {
        this.headCount = headCount;
        this.isDrawFirstRaw = isDrawFirstRaw;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.background));
        // The leading gap matches the divider unless the five-argument constructor overrides it.
        firstRawHeight = dividerHeight;
    }

    /**
     * Defaults to 10dp gaps, a leading gap before the first item, and no header items.
     */
    public SimplePaddingDecoration(Context context) {
        this(context, true, 0, context.getResources().getDimensionPixelSize(R.dimen.dividerHeight_10dp));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A position below headCount, including NO_POSITION (-1) for a view being removed, returns
        // before any offset is set.
        int index = parent.getChildAdapterPosition(view);
        if (index < headCount) return;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.bottom = dividerHeight;
                // Selects the first item after the headers, e.g. position 2 when headCount is 2.
                if (index - headCount == 0 && isDrawFirstRaw) {
                    outRect.top = firstRawHeight;
                }
            } else {
                outRect.right = dividerHeight;
                if (index - headCount == 0 && isDrawFirstRaw) {
                    outRect.left = firstRawHeight;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        int paddingBottom = parent.getBottom();
        // Stops one short, so the last attached child gets no painted rectangle.
        for (int i = 0; i < childCount - 1; i++) {
            int top = parent.getChildAt(i).getBottom();
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                    // Spans from the child's bottom by dividerHeight, e.g. bottom 300 and height
                    // 10 paints rows 300 to 310.
                    paddingBottom = top + dividerHeight;
                } else {
                    paddingRight = paddingRight + dividerHeight;
                }
            }
            c.drawRect(paddingLeft, top, paddingRight, paddingBottom, dividerPaint);
        }
    }
}
