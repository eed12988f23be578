/*
 * Opens PicBrowseActivity at index 1 on two picture URLs from the test API server. It then checks
 * the 1-based indicator, saving through the long-press menu into the camera folder, and closing on
 * a tap.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The picture browser from its Intent: pages with a 1-based indicator, long press → 保存图片 saves
 * the picture to the gallery, a tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PicBrowseActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    @Test
    public void pagesSaveOnLongPressAndCloseOnTap() {
        String base = StandIns.api().url() + "img/";
        ArrayList<String> pictures = new ArrayList<>(List.of(base + "m301a.png", base + "m301b.png"));
        PicBrowseActivity activity = Screens.build(PicBrowseActivity.class,
                new Intent().putStringArrayListExtra("data", pictures).putExtra("index", 1)).setup().get();
        android.widget.TextView indicator = activity.findViewById(R.id.tv_indicator);
        // Index 1 is the second picture, shown 1-based as 2/2.
        assertEquals("2/2", indicator.getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_page);
        pager.setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());

        // a phone's camera folder exists (the app writes into it, it does not create it)
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Counting the files before saving lets the check below require exactly one new file.
        camera.mkdirs();
        int before = camera.list().length;
        View photo = pager.getChildAt(0);
        photo.performLongClick();
        // The long press shows MenuDialog through a fragment transaction, and running pending
        // transactions makes it findable right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        RecyclerView items = menu.getView().findViewById(R.id.list_view);
        // The menu list has no size in a test until it is measured and laid out, and the
        // RecyclerView creates no rows before layout.
        items.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        items.layout(0, 0, 720, items.getMeasuredHeight());
        assertEquals("保存图片", ((android.widget.TextView) items.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        items.getChildAt(0).performClick();
        // Saving finishes asynchronously, and this toast marks the end of it.
        StandIns.awaitMain(() -> "图片已保存".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, camera.list().length);

        // A single tap on the photo finishes the browser.
        photo.performClick();
        assertTrue(activity.isFinishing());
    }
}
