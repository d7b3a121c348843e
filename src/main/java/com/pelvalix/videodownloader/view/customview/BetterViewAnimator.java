package com.pelvalix.videodownloader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

/**
 * A ViewAnimator that can select its displayed child by view ID.
 */
public class BetterViewAnimator extends ViewAnimator {

    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the displayed child to the child with the provided id. If no such
     * child exists, {@link IllegalArgumentException} is thrown.
     */
    public void setDisplayedChildId(int id) {
        // Nothing is done when the wanted child is already shown, so the exception is only thrown
        // when a switch is really needed.
        if (getDisplayedChildId() != id) {
            final int numChildren = getChildCount();
            for (int i = 0; i < numChildren; i++) {
                if (getChildAt(i).getId() == id) {
                    setDisplayedChild(i);
                    return;
                }
            }
            // The message looks up the id's resource name, so an id that is not a resource throws
            // Resources.NotFoundException instead.
            throw new IllegalArgumentException("No view with ID " +
                    getResources().getResourceEntryName(id));
        }
    }

    /**
     * Returns the ID of the currently displayed child.
     */
    public int getDisplayedChildId() {
        // Throws NullPointerException if there are no children, since getChildAt returns null.
        return getChildAt(getDisplayedChild()).getId();
    }
}
