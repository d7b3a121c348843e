/*
 * Supplies a ViewPager with a fixed run of tutorial pages, pairing the drawable at each index of
 * IMAGES with the string at the same index of TEXTS. instantiateItem inflates a page, fills it and
 * attaches it to the container, and destroyItem detaches it again. isViewFromObject can compare by
 * identity because the page View itself is the object handed back to the pager.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.videodownloader.R;

/**
 * The four tutorial pages, each an image above a line of text.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * IMAGES and TEXTS are read at the same position, so they must keep the same length; getCount
     * looks only at IMAGES.
     */
    private static final int[] IMAGES = {R.drawable.tutorial_1, R.drawable.tutorial_2,
            R.drawable.tutorial_3, R.drawable.tutorial_4};
    private static final int[] TEXTS = {R.string.tutorial_1, R.string.tutorial_2,
            R.string.tutorial_3, R.string.tutorial_4};

    private Context context;

    public TutorialPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the page is added to the container exactly
        // once, by the addView call below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_tutorial, container, false);
        ((ImageView) page.findViewById(R.id.iv_tutorial)).setImageResource(IMAGES[position]);
        ((TextView) page.findViewById(R.id.tv_tutorial)).setText(TEXTS[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
