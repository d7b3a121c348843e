/*
 * Item decoration that pads every item by the "grid_insets" size and draws the theme's list
 * divider as horizontal rules between rows and as a vertical strip to the right of each visible
 * child. Row rules are placed from the first visible child's height, so they line up only when all
 * rows share that height.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvalix.videodownloader.R;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reads the divider drawable from the current theme's listDivider attribute.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};
    private Drawable divider;
    private int spacing;

    public GridDividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.grid_insets);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        this.drawVertical(canvas, parent);
        this.drawHorizontal(canvas, parent);
    }

    // Draws the row separators, spaced by the height of the first child.
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        // No children means there is no row height to step by.
        if(parent.getChildCount() == 0) {
            return;
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        View child = parent.getChildAt(0);
        // Guards the loop below: with a zero-height child, zero spacing and zero margins, top
        // would never advance and the loop would not end.
        if(child.getHeight() == 0) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
        // The first rule sits below the first child's bottom margin plus one spacing.
        int top = child.getBottom() + params.bottomMargin + this.spacing;
        int bottom = top + this.divider.getIntrinsicHeight();
        int max = parent.getHeight() - parent.getPaddingBottom();
        while(bottom < max) {
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
            // Each step moves one full row. For example, with spacing 8, no margins and a child
            // height of 92, a first rule at top 108 is followed by one at 216, and drawing stops
            // once a rule's bottom would reach the padded bottom edge.
            top += this.spacing + params.topMargin + child.getHeight() + params.bottomMargin + this.spacing;
            bottom = top + this.divider.getIntrinsicHeight();
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            // Each vertical strip starts past the child's right margin plus one spacing and spans
            // the padded height of the parent.
            int left = view.getRight() + ((RecyclerView.LayoutParams)view.getLayoutParams()).rightMargin + this.spacing;
            this.divider.setBounds(left, top, left + this.divider.getIntrinsicWidth(), bottom);
            this.divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
