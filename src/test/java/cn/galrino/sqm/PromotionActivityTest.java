/*
 * Opens PromotionActivity and reaches its three PromotionListFragment pages by their order in the
 * fragment manager. Page 0 shows an introduction text and no list, page 1 lists courses, and page
 * 2 lists materials. The helpers lay each list out at a fixed size so its rows exist as children.
 * The test taps a course, copies a material's text and saves its pictures, then rebinds the
 * material adapter to check that the image container is emptied.
 */
package cn.galrino.sqm;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import cn.galrino.sqm.entity.promotion.PromotionItem;
import cn.galrino.sqm.ui.adapter.PromotionAdapter;
import cn.galrino.sqm.ui.fragment.PromotionListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The promotion centre from its Intent: introduction, courses (article type 2, a tap opens the
 * article) and materials (type 3: copy the text, save the pictures through PublicModel.downloadPic).
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    private static View page(PromotionActivity activity, int index) {
        // seen++ == index compares before incrementing, so the n-th PromotionListFragment in
        // manager order is page n, and fragments of other kinds are skipped without being counted.
        int seen = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromotionListFragment && seen++ == index) {
                return f.getView();
            }
        }
        // Reached when fewer pages exist than were asked for.
        throw new AssertionError("no page " + index);
    }

    private static RecyclerView list(PromotionActivity activity, int index) {
        RecyclerView list = page(activity, index).findViewById(R.id.recycler_view);
        // Measured and laid out on every call because getChildAt only returns rows after layout.
        // The tall height lets these few rows all become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list;
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void introductionCoursesAndMaterials() {
        TaskSession.login("13800000001");
        PromotionActivity activity = Screens.build(PromotionActivity.class, new Intent()).setup().get();
        // Pages 1 and 2 load from the server, and each poll lays them out again until two courses
        // and one material show.
        StandIns.awaitMain(() -> list(activity, 1).getChildCount() == 2 && list(activity, 2).getChildCount() == 1);
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.tv_introduce).getVisibility());
        assertEquals(View.GONE, page(activity, 0).findViewById(R.id.recycler_view).getVisibility());

        RecyclerView courses = list(activity, 1);
        assertEquals("新手推广攻略", title(courses, 0));
        assertEquals("如何提高转化", title(courses, 1));
        courses.getChildAt(0).performClick();
        Intent detail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a course opens WebDetailActivity with that article's id.
        assertEquals(201L, detail.getLongExtra("article_id", 0));

        View material = list(activity, 2).getChildAt(0);
        assertEquals("夏日爆款文案", ((TextView) material.findViewById(R.id.tv_title)).getText().toString());
        // Each picture of the material gets its own view in the container.
        assertEquals(2, ((ViewGroup) material.findViewById(R.id.ll_image_container)).getChildCount());
        material.findViewById(R.id.btn_copy_text).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("清凉一夏，注册就送红包！", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());

        material.findViewById(R.id.btn_save_picture).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JH_PIC");
        // Saving is asynchronous, so this waits until at least three toasts have shown and both
        // pictures exist as files in the JH_PIC folder under public Pictures.
        StandIns.awaitMain(() -> ShadowToast.shownToastCount() >= 3 && saved.list() != null && saved.list().length == 2);
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // The article request carries an articleType field.
        assertTrue(TaskSession.lastBody("article/getAllArticle").contains("\"articleType\""));

        // the row, rebound to a material without pictures, keeps none of the previous ones
        ((PromotionAdapter) list(activity, 2).getAdapter()).configure(Collections.singletonList(
                new PromotionItem.Builder().type(2).title("无图").content("").build()));
        // configure replaces the adapter's data, and list() lays the list out again so row 0 is
        // rebound before the check.
        assertEquals(0, ((ViewGroup) list(activity, 2).getChildAt(0).findViewById(R.id.ll_image_container)).getChildCount());
    }
}
