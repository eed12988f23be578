/*
 * Drives the task list in two ways: TaskListActivity opened with an Intent that carries a title
 * and a taskIds array, and MKFragment added to a bare AppCompatActivity. setUp logs a seed phone
 * in before each test. Both tests read the RecyclerView rl_task through taskTitles and compare the
 * titles, and the request bodies TaskSession finds on the ApiServer, with expected values.
 * Conditions change through clicks on header views. Each click is followed by awaitMain on a
 * request count or on the titles, so the assertions run only once that condition holds.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.ui.fragment.MKFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The task list: TaskListActivity in group mode, and MKFragment in normal mode (headers, the
 * conditions, the order, pull to refresh), hosted as Android hosts a fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    @Before
    public void setUp() {
        // Each test needs a logged-in user, and TaskSession.login also asserts that the cached
        // user name equals the phone.
        TaskSession.login("13800000001");
    }

    /** texts of the task rows (tv_title of task_task_normal) in order, the list laid out tall enough for all */
    private static List<String> taskTitles(RecyclerView list) {
        // Measuring exactly 720 by 20000 pixels and laying out at that size gives the RecyclerView
        // room to bind every row as a child. getChildCount then covers the whole list rather than
        // only the rows that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows holding tv_comm_normal count as task rows, so header rows without it are
            // skipped.
            if (row.findViewById(R.id.tv_comm_normal) != null) {
                titles.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void groupModeShowsTheTasksOfTheIdsAndOpensOne() {
        // The ids are given as 103 then 101. The asserted titles keep that order, and the request
        // body must carry the array unchanged.
        Intent intent = new Intent().putExtra("title", "悬赏大单").putExtra("taskIds", new long[]{103, 101});
        TaskListActivity activity = Screens.build(TaskListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_task);
        StandIns.awaitMain(() -> list.getChildCount() > 0);

        assertEquals(2, list.getChildCount()); // no header rows in group mode
        assertEquals(List.of("实名注册理财账户", "关注公众号领红包"), taskTitles(list));
        assertTrue(TaskSession.lastBody("task/getAllTaskByIdGroup").contains("\"taskIds\":[103,101]"));

        // Child 1 is the second id, 101, so the started detail Intent must carry taskId 101.
        list.getChildAt(1).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("taskId", 0));
    }

    @Test
    public void normalModeLoadsByConditionsAndOrder() {
        AppCompatActivity host = Screens.build(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MKFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rl_task);
        // Waiting on five task titles, not on any child, keeps the check from passing while only
        // the header rows are bound.
        StandIns.awaitMain(() -> taskTitles(list).size() == 5);
        // VIP, condition and order headers before the tasks; the top task (category 99) first
        assertTrue(list.getChildAt(0).findViewById(R.id.ll_not_vip).getVisibility() == View.VISIBLE);
        assertTrue(list.getChildAt(1).findViewById(R.id.tfl_condition) != null);
        assertTrue(list.getChildAt(2).findViewById(R.id.btn_comm) != null);
        assertEquals("分享任务得奖励", taskTitles(list).get(0));

        // tag "关注" (category 1), then commission 10-50, then order by commission
        int before = TaskSession.count("task/getAllTask");
        TagFlowLayout tags = list.getChildAt(1).findViewById(R.id.tfl_condition);
        // Tapping tag child 1 must send category 1 and leave the two tasks whose titles begin with
        // 关注.
        tags.getChildAt(1).performClick();
        StandIns.awaitMain(() -> TaskSession.count("task/getAllTask") == before + 1 && taskTitles(list).size() == 2);
        assertTrue(TaskSession.lastBody("task/getAllTask").contains("\"category\":1"));
        assertEquals(List.of("关注公众号领红包", "关注微博"), taskTitles(list));

        list.getChildAt(1).findViewById(R.id.tv_comm_10_50).performClick();
        // No category 1 task has a commission from 10 to 50, so the task rows drop to zero while
        // the header rows stay.
        StandIns.awaitMain(() -> taskTitles(list).size() == 0);
        assertTrue(TaskSession.lastBody("task/getAllTask").contains("\"start\":10,\"end\":50"));
        // Going back to all commissions restores the two rows before the order button is tried.
        list.getChildAt(1).findViewById(R.id.tv_comm_all).performClick();
        StandIns.awaitMain(() -> taskTitles(list).size() == 2);
        list.getChildAt(2).findViewById(R.id.btn_comm).performClick();
        StandIns.awaitMain(() -> TaskSession.lastBody("task/getAllTask").contains("\"orderType\":1"));
        // Ordering by commission puts 关注微博 first, the reverse of the earlier order, so this wait
        // proves the order actually changed.
        StandIns.awaitMain(() -> taskTitles(list).get(0).equals("关注微博"));

        // pull to refresh drops the conditions
        SmartRefreshLayout refresh = host.findViewById(R.id.refresh_layout);
        // autoRefresh reloads with the conditions cleared, so all five tasks come back.
        refresh.autoRefresh();
        StandIns.awaitMain(() -> taskTitles(list).size() == 5);
    }
}
