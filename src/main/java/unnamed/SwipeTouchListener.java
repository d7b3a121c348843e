/*
 * Attached as a view's touch listener. DOWN records the start x, MOVE translates the view once the
 * finger passes the touch slop, and UP or CANCEL animates it either off screen or back to 0.
 * canDismiss is asked only at release, and onDismiss runs only after the slide-out animation ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal swipe-to-dismiss: the view follows the finger; released past a third of its width it
 * slides out and is dismissed (when the listener allows it), otherwise it slides back.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    private final View view;
    private final Object token;
    private final SwipeListener listener;
    /**
     * Distance in pixels below which a move is treated as a tap rather than a swipe.
     */
    private final int touchSlop;
    private float downX;
    private boolean swiping;

    public SwipeTouchListener(View view, Object token, SwipeListener listener) {
        this.view = view;
        this.token = token;
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates, since the view itself moves under the finger.
        float deltaX = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                swiping = false;
                // Consuming DOWN is what makes the view receive the MOVE and UP that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(deltaX) > touchSlop) {
                    // Once past the slop, swiping stays on until UP or CANCEL, even if the finger
                    // comes back.
                    swiping = true;
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // For a width of 900 the threshold is 300; releasing at deltaX -350 slides the
                // view to -900 and then dismisses it, while -250 slides it back.
                if (swiping && Math.abs(deltaX) > view.getWidth() / 3f && listener.canDismiss(token)) {
                    view.animate().translationX(Math.signum(deltaX) * view.getWidth()).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDismiss(view, token);
                            // Reset after dismissing, so the view is back in place for whatever
                            // the listener does next.
                            view.setTranslationX(0);
                        }
                    }).start();
                } else {
                    view.animate().translationX(0).start();
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.animate().translationX(0).start();
                swiping = false;
                return true;
            default:
                // Other actions, such as extra pointers, are not consumed.
                return false;
        }
    }

    public interface SwipeListener {

        void onDismiss(View view, Object token);

        boolean canDismiss(Object token);
    }
}
