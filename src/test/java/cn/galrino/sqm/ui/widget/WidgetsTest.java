package cn.galrino.sqm.ui.widget;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.galrino.sqm.ui.widget.common.AlphabetReplaceMethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * What the shared widgets show: StarBar fills the stars of its mark (a fraction fills part of a star, the mark
 * stays within 0..5), and AlphabetReplaceMethod shows an invite code in capitals while the text keeps what was
 * typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private static final int SIZE = 40;

    @Test
    public void starBarFillsTheStarsOfItsMark() {
        StarBar bar = new StarBar(RuntimeEnvironment.getApplication());
        // 5 stars of SIZE px with StarBar's 4dp gaps (density 1 here)
        bar.layout(0, 0, 5 * SIZE + 4 * 4, SIZE);

        Bitmap empty = draw(bar, 0f);
        Bitmap full = draw(bar, 9f);
        int emptyColor = centre(empty, 0, 0);
        int filledColor = centre(full, 0, 0);
        assertNotEquals(emptyColor, filledColor);
        assertEquals(filledColor, centre(full, 4, 0));

        // WebDetailFragment: 70 of 100 → 3.5 stars
        Bitmap mark = draw(bar, 70 / 20f);
        for (int star = 0; star < 3; star++) {
            assertEquals("star " + star, filledColor, centre(mark, star, 0));
        }
        assertEquals(filledColor, centre(mark, 3, -SIZE / 10));
        assertEquals(emptyColor, centre(mark, 3, SIZE / 10));
        assertEquals(emptyColor, centre(mark, 4, 0));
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

    private static Bitmap draw(StarBar bar, float mark) {
        bar.setStarMark(mark);
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The pixel dx from the centre of star (0-based), on its middle row. */
    private static int centre(Bitmap bitmap, int star, int dx) {
        return bitmap.getPixel(star * (SIZE + 4) + SIZE / 2 + dx, SIZE / 2);
    }
}
