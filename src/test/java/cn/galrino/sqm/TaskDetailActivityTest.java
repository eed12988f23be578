/*
 * Opens the task detail screen for a given account and task, and waits until the step rows are
 * built. The first test reads the title, the step rows, the normal commission and the VIP button,
 * and checks that the button opens the VIP centre. It then enrols, checks the order screen, the
 * toast and the request body, and deletes the new cart item again. The second test uses a second
 * account: it sees the VIP commission and no button, and its enrolment in task 105 is refused with
 * a dialog. dialogText and steps turn what is on screen into strings.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.TaskCartModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Task detail from its Intent: the steps of the task's step JSON, the normal commission and the VIP
 * button for a level-0 user, the VIP commission for a VIP, enrol (success opens the order screen,
 * refusal shows a dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /**
     * The wait for at least one step row makes sure the detail answer has been rendered before the
     * caller asserts.
     */
    private static TaskDetailActivity open(String phone, long taskId) {
        TaskSession.login(phone);
        TaskDetailActivity activity = Screens.build(TaskDetailActivity.class, new Intent().putExtra("taskId", taskId)).setup().get();
        ViewGroup steps = activity.findViewById(R.id.ll_container_step);
        // The steps are added in code after the answer arrives, so an empty container means the
        // detail answer has not been handled yet.
        StandIns.awaitMain(() -> steps.getChildCount() > 0);
        return activity;
    }

    /** the text of the CommonDialog the screen shows, or null */
    private static String dialogText(TaskDetailActivity activity) {
        // Runs any dialog commit still pending, so a dialog just shown can be found by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        // Returns null both when no dialog is shown and when its view has not been created yet.
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(R.id.content)).getText().toString();
    }

    private static String text(TaskDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the step rows: text, image count, link, or "-" for a divider */
    private static List<String> steps(TaskDetailActivity activity) {
        ViewGroup container = activity.findViewById(R.id.ll_container_step);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_text);
            TextView link = row.findViewById(R.id.tv_link);
            ViewGroup images = row.findViewById(R.id.container_img);
            // A row without tv_text is a divider. Otherwise the first visible of text, link and
            // images decides the entry: a row with text and link hidden and one image gives "1
            // img".
            rows.add(text == null ? "-"
                    : text.getVisibility() == View.VISIBLE ? text.getText().toString()
                    : link.getVisibility() == View.VISIBLE ? "link " + link.getText()
                    : images.getChildCount() + " img");
        }
        return rows;
    }

    @Test
    public void showsStepsAndVipButtonThenEnrols() {
        TaskDetailActivity activity = open("13800000001", 101);
        assertEquals("关注公众号领红包", text(activity, R.id.tv_title));
        // The step JSON gives two steps, each a text, an image or a link, then a divider.
        assertEquals(List.of("微信搜索活动公众号并关注", "1 img", "-", "打开活动页领取红包", "link https://act.example/hongbao", "-"),
                steps(activity));
        assertEquals("佣金￥2.5", text(activity, R.id.tv_comm_normal));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_comm_vip).getVisibility());
        // For a level-0 user the button shows the VIP commission, which the normal label does not.
        assertEquals("成为会员可赚￥3.0", text(activity, R.id.bt_comm_vip));
        activity.findViewById(R.id.bt_comm_vip).performClick();
        // getNextStartedActivity consumes this intent, so the enrol below is checked on a fresh
        // queue.
        assertEquals(VipCenterActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.tv_add_to_cart).performClick();
        // Enrolling needs confirmation in the CommonDialog before the request is sent.
        TaskSession.tapDialog(activity.getSupportFragmentManager(), "CommonDialog", R.id.confirm);
        // peek leaves the intent in the queue, so the next line can still take it.
        StandIns.awaitMain(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // from 2 marks the detail screen as where the order screen was opened from; the cart sends
        // 1.
        assertEquals(2, order.getIntExtra("from", 0));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TaskSession.lastBody("cart/addToCart").contains("\"taskId\":101"));

        // leave the cart as seeded for the other tests
        List<Object> done = new ArrayList<>();
        // Deletes the cart item this test added. Either callback ends the wait, and the result is
        // not asserted.
        new TaskCartModel().deleteFromCart(order.getLongExtra("tmpOrderId", 0), new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                done.add(data);
            }

            @Override
            public void onFailure(Object data) {
                done.add(data);
            }
        });
        StandIns.awaitMain(() -> !done.isEmpty());
    }

    @Test
    public void vipSeesVipCommissionAndASoldOutTaskRefusesEnrol() {
        TaskDetailActivity activity = open("13800000002", 105);
        // This account gets the VIP commission as its normal commission, so the VIP button is
        // hidden.
        assertEquals("佣金￥9.6", text(activity, R.id.tv_comm_normal));
        assertEquals(View.GONE, activity.findViewById(R.id.bt_comm_vip).getVisibility());

        // Counted before the tap, since other tests also send add requests.
        int before = TaskSession.count("cart/addToCart");
        activity.findViewById(R.id.tv_add_to_cart).performClick();
        TaskSession.tapDialog(activity.getSupportFragmentManager(), "CommonDialog", R.id.confirm);
        // the refusal shows in a new CommonDialog
        StandIns.awaitMain(() -> "报名失败，请先完成任务车中的任务".equals(dialogText(activity)));
        // A refused enrolment still sends exactly one add request.
        assertEquals(before + 1, TaskSession.count("cart/addToCart"));
    }
}
