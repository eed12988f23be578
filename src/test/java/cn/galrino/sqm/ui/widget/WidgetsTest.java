package cn.galrino.sqm.ui.widget;

import android.app.Application;
import android.graphics.Canvas;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.galrino.sqm.ui.widget.common.AlphabetReplaceMethod;

import static org.junit.Assert.assertEquals;

/**
 * What the shared widgets show: StarBar fills the stars of its mark (a fraction fills part of a star, the mark
 * stays within 0..5), and AlphabetReplaceMethod shows an invite code in capitals while the text keeps what was
 * typed.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private static final int SIZE = 40;

    @Test
    public void starBarFillsTheStarsOfItsMark() {
        StarBar bar = new StarBar(RuntimeEnvironment.getApplication());
        // 5 stars of SIZE px with StarBar's 4dp gaps (density 1 here)
        bar.layout(0, 0, 5 * SIZE + 4 * 4, SIZE);

        assertEquals(Arrays.asList(), filled(bar, 0f));
        assertEquals(Arrays.asList(1f, 1f, 1f, 1f, 1f), filled(bar, 9f));
        assertEquals(Arrays.asList(), filled(bar, -2f));
        // WebDetailFragment: 70 of 100 → 3.5 stars
        assertEquals(Arrays.asList(1f, 1f, 1f, 0.5f), filled(bar, 70 / 20f));
    }

    @Test
    public void inviteCodeShowsInCapitalsAndKeepsTheTypedText() {
        Application app = RuntimeEnvironment.getApplication();
        EditText input = new EditText(app);
        AlphabetReplaceMethod method = new AlphabetReplaceMethod();
        input.setTransformationMethod(method);
        input.setText("ab3Xz-9");

        assertEquals("AB3XZ-9", method.getTransformation(input.getText(), input).toString());
        assertEquals("ab3Xz-9", input.getText().toString());
    }

    /** The filled part of each star drawn: StarBar clips to it before it paints the star filled. */
    private static List<Float> filled(StarBar bar, float mark) {
        bar.setStarMark(mark);
        List<Float> parts = new ArrayList<>();
        bar.draw(new Canvas() {
            @Override
            public boolean clipRect(float left, float top, float right, float bottom) {
                parts.add((right - left) / SIZE);
                return true;
            }
        });
        return parts;
    }
}
