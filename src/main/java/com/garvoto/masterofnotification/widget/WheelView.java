/*
 * Builds one fixed-height TextView for each item inside a vertical LinearLayout, with offset blank
 * rows at both ends, and measures itself to show exactly 2 × offset + 1 rows. After a touch ends,
 * settle polls the scroll position until it stops moving, snaps to the nearest row and colours
 * that row as chosen. setOffset must come before setItems, since the padding is built from offset
 * then, while the measured height reads offset later.
 */
package com.garvoto.masterofnotification.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The offset adds that many blank rows above and below the items,
 * so the chosen item sits in the middle; onSelected reports the index counted with the offset.
 */
public class WheelView extends ScrollView {
    private static final int ITEM_HEIGHT_DP = 40;
    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Converts 40dp to pixels once; every row, the measured height and all scroll maths use
        // this value.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP, getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * With offset 1 and items A, B, C the rows become "", A, B, C, "", five in all, so child i
     * always matches items index i.
     */
    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setText(item);
            views.addView(tv);
        }
    }

    /**
     * Scrolls so that the item at this position (not counting the offset rows) is chosen.
     */
    public void setSeletion(final int position) {
        // selectedIndex counts the padding rows, but the scroll uses the bare position: with
        // offset 1 and position 2, scrollY is 2 rows, the visible rows are 2, 3 and 4, and the
        // middle one, 3, is item 2.
        selectedIndex = position + offset;
        refreshItems();
        // Posted so the scroll runs after layout; before layout the content has no height and
        // ScrollView would clamp the scroll to 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Forces the height to itemHeight × 3 for offset 1, whatever the parent asks for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shows the chosen row with offset rows above and below it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Waits 100 ms so a fling can begin before settle starts tracking it.
            postDelayed(settle, 100);
        }
        return handled;
    }

    /**
     * Once the scroll has stopped, snaps to the nearest row and reports it.
     */
    private final Runnable settle = new Runnable() {
        // Reset to -1 after each snap so the next run always polls once more before snapping.
        private int lastScrollY = -1;

        @Override
        public void run() {
            // Polls every 50 ms until two reads match, so snapping waits until a fling has ended.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            // Rounds to the nearest row and clamps to the real items: with offset 1 and 31 items,
            // items holds 33 and the last row is 33 − 2 − 1 = 30, so a scroll to row 40 snaps to
            // 30.
            int row = Math.round(getScrollY() / (float) itemHeight);
            row = Math.max(0, Math.min(row, items.size() - offset * 2 - 1));
            scrollTo(0, row * itemHeight);
            // Adding offset back makes selectedIndex the centred child's index into the padded
            // items.
            selectedIndex = row + offset;
            refreshItems();
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    /**
     * Gives the child at selectedIndex one colour and every other row a second one, relying on
     * children matching items one to one.
     */
    private void refreshItems() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
        }
    }
}
