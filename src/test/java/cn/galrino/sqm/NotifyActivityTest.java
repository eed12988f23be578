/*
 * Logs a seed user in, then checks that each of the three ranking buttons on NotifyActivity starts
 * DailyRankActivity with its own title and its own isMine and isOthers extras, which tell the
 * ranking which list to show.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.galrino.sqm.Accounts.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily-ranking entry (NotifyFragment, HomeActivity's third tab) in its own host, NotifyActivity. */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * Taps the button, then takes the next started intent off the activity shadow's queue, so each
     * call sees only the intent its own tap produced. It fails unless that intent targets
     * DailyRankActivity with the given title.
     */
    private static Intent open(NotifyActivity a, int id, String title) {
        tap(a, id);
        Intent rank = shadowOf(a).getNextStartedActivity();
        assertEquals(DailyRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(title, rank.getStringExtra("title"));
        return rank;
    }

    @Test
    public void eachButtonOpensItsRanking() {
        MoneySession.login("13800000001");
        NotifyActivity a = Screens.build(NotifyActivity.class).setup().get();
        // Checked first because the third tap below needs this button shown to this user.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_go_rank_others).getVisibility());

        assertTrue(open(a, R.id.bt_go_rank, "我的榜单").getBooleanExtra("isMine", false));
        Intent team = open(a, R.id.bt_go_rank_all, "我的团队榜单");
        // Each default is the opposite of the expected value, so an isMine extra that is absent
        // fails instead of passing by default.
        assertFalse(team.getBooleanExtra("isMine", true));
        // The team ranking carries no isOthers extra at all, which sets it apart from the
        // other-teams ranking.
        assertFalse(team.hasExtra("isOthers"));
        Intent others = open(a, R.id.bt_go_rank_others, "其他团队榜单");
        assertFalse(others.getBooleanExtra("isMine", true));
        assertTrue(others.getBooleanExtra("isOthers", false));
    }
}
