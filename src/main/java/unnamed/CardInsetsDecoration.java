/*
 * Item decoration that pads every RecyclerView item by the same "card_insets" pixel size on all
 * four sides, so neighbouring items end up twice that distance apart.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvalix.videodownloader.R;

public class CardInsetsDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public CardInsetsDecoration(Context context) {
        // The dimension resource is converted to whole pixels once, when the decoration is built.
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.card_insets);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
