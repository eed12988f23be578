package cn.galrino.sqm.ui;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.galrino.sqm.R;
import cn.galrino.sqm.ui.widget.TabIndicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's bottom tabs: one tab selected at a time (selected icon and accent title), a tap reports its
 * index, and the unread dot shows the count given to changeRedDot.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabAdapterTest {
    private TabIndicator mIndicator;
    private HomeTabAdapter mAdapter;
    private final List<Integer> mClicked = new ArrayList<>();

    @Before
    public void setUp() {
        mIndicator = new TabIndicator(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        mAdapter = new HomeTabAdapter(Arrays.asList(
                new HomeTabAdapter.ItemBean("首页", R.mipmap.tab_home, R.mipmap.tab_home_p),
                new HomeTabAdapter.ItemBean("赚钱", R.mipmap.tab_makemoney, R.mipmap.tab_makemoney_p),
                new HomeTabAdapter.ItemBean("通知", R.mipmap.tab_rank, R.mipmap.tab_rank_p)));
        mIndicator.setAdapter(mAdapter);
        mAdapter.setOnTabClickedListener(mClicked::add);
    }

    @Test
    public void oneTabIsSelectedAndATapReportsItsIndex() {
        assertSelected(0);
        assertEquals("通知", ((TextView) mIndicator.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());

        mIndicator.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), mClicked);

        mAdapter.selectItem(2);
        assertEquals(3, mIndicator.getChildCount());
        assertSelected(2);
    }

    @Test
    public void redDotShowsTheUnreadCount() {
        mAdapter.changeRedDot(2, 5);
        assertDot(2, "5");
        assertDot(0, null);

        mAdapter.changeRedDot(1, 120);
        assertDot(1, "99+");

        mAdapter.changeRedDot(2, 0);
        assertDot(2, null);
        assertSelected(0);
    }

    private void assertSelected(int selected) {
        int accent = mIndicator.getResources().getColor(R.color.colorAccent);
        int gray = mIndicator.getResources().getColor(R.color.default_gray);
        int[][] icons = {{R.mipmap.tab_home, R.mipmap.tab_home_p}, {R.mipmap.tab_makemoney, R.mipmap.tab_makemoney_p},
                {R.mipmap.tab_rank, R.mipmap.tab_rank_p}};
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            View tab = mIndicator.getChildAt(i);
            ImageView icon = tab.findViewById(R.id.iv_icon);
            TextView title = tab.findViewById(R.id.tv_title);
            assertEquals("tab " + i, icons[i][i == selected ? 1 : 0], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals("tab " + i, i == selected ? accent : gray, title.getCurrentTextColor());
        }
    }

    private void assertDot(int index, String text) {
        TextView dot = mIndicator.getChildAt(index).findViewById(R.id.tv_red_dot);
        assertEquals(text == null ? View.GONE : View.VISIBLE, dot.getVisibility());
        if (text != null) {
            assertEquals(text, dot.getText().toString());
        }
    }
}
