/*
 * Exercises OrderDetailActivity along three ways in: enrolling from TaskDetailActivity, reopening
 * an existing order by orderId with from 0, and a cart item given as tmpOrderId with from 1. Each
 * test logs in through TaskSession, taps buttons, confirms the CommonDialog, and then waits on
 * request counts and toasts from the test API server. The main test submits, modifies, reopens,
 * modifies again and abandons one order. It then checks through ApiService that the user's order
 * list shrank by one.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.OrderDetailReq;
import cn.galrino.sqm.model.bean.OrderList;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import static cn.galrino.sqm.Accounts.tap;
import static cn.galrino.sqm.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task order screen as task detail (enrol) and the task cart open it, and an existing order (from 0). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public final Screens mScreens = new Screens();

    /** Enrols in a task from its detail screen and opens the order screen it leads to. */
    private static OrderDetailActivity enrol(long taskId) {
        // Waits for the detail request, so the add-to-cart tap acts on loaded task data.
        TaskDetailActivity detail = Screens.build(TaskDetailActivity.class, new Intent().putExtra("taskId", taskId)).setup().get();
        StandIns.awaitMain(() -> TaskSession.lastBody("task/getTaskDetail") != null);
        // Remembering the count lets the wait below detect exactly one new add-to-cart request.
        int enrolled = TaskSession.count("cart/addToCart");
        tap(detail, R.id.tv_add_to_cart);
        TaskSession.tapDialog(detail.getSupportFragmentManager(), "CommonDialog", R.id.confirm);
        // Both conditions must hold: the request was sent, and the detail screen started its next
        // activity. Peeking leaves that intent queued for getNextStartedActivity below.
        StandIns.awaitMain(() -> TaskSession.count("cart/addToCart") == enrolled + 1 && shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private static OrderDetailActivity open(Intent intent) {
        OrderDetailActivity a = Screens.build(OrderDetailActivity.class, intent).setup().get();
        // The step container is filled from the loaded data, so a child there means the screen is
        // ready before the tests type into the step fields.
        StandIns.awaitMain(() -> ((android.view.ViewGroup) a.findViewById(R.id.ll_container_step)).getChildCount() > 0);
        return a;
    }

    private static void confirm(OrderDetailActivity a) {
        TaskSession.tapDialog(a.getSupportFragmentManager(), "CommonDialog", R.id.confirm);
    }

    private static void type(OrderDetailActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The user's task orders, through the app's own client. */
    private static List<OrderDetail> taskOrders() {
        List<OrderDetail> out = new ArrayList<>();
        // The callback marks completion with a null sentinel, added after the orders on success or
        // on its own on error. The wait below therefore needs no separate flag, and an error
        // yields an empty list.
        ApiService.getInstance().loadOrders(new OrderDetailReq()).enqueue(new ApiRequest.Callback<JHResponse<OrderList>>() {
            @Override
            public void onResponse(JHResponse<OrderList> response) {
                out.addAll(response.getData().getData());
                out.add(null);
            }

            @Override
            public void onErrorResponse(ApiError error) {
                out.add(null);
            }
        });
        StandIns.awaitMain(() -> out.contains(null));
        // remove(Object) drops the single null sentinel, leaving only real orders.
        out.remove(null);
        return out;
    }

    @Test
    public void enrolSubmitThenModifyAndAbandonTheOrder() {
        TaskSession.login("13800000002");
        OrderDetailActivity a = enrol(101);
        assertEquals("关注公众号领红包", text(a, R.id.tv_title));
        // a VIP sees the VIP commission and no upsell
        assertEquals("佣金￥3.0", text(a, R.id.tv_comm_normal));
        assertEquals(View.GONE, a.findViewById(R.id.bt_comm_vip).getVisibility());
        // Only the unit character is checked, because the remaining time counts down.
        assertTrue(text(a, R.id.tv_time_duration), text(a, R.id.tv_time_duration).contains("分"));
        assertEquals("提交", text(a, R.id.btn_submit));

        // An empty form is rejected by the screen with a message and no request.
        tap(a, R.id.btn_submit);
        assertEquals("信息不能为空", WithdrawSubmitActivityTest.dialogText(a));
        // A seven-digit number fails the phone check, which shows a message different from the
        // empty case.
        type(a, R.id.et_step_submit_1, "1380000");
        tap(a, R.id.btn_submit);
        assertEquals("请输入正确手机号", WithdrawSubmitActivityTest.dialogText(a));
        type(a, R.id.et_step_submit_1, "13900000009");
        type(a, R.id.et_step_submit_2, "阿芳");
        tap(a, R.id.btn_submit);
        // Submitting first opens a confirm dialog, and the submit goes out only after the confirm.
        confirm(a);
        StandIns.awaitMain(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String submitted = TaskSession.lastBody("order/submitOrder");
        assertTrue(submitted, submitted.contains("13900000009") && submitted.contains("阿芳"));
        // the submitted order takes the enrolment's place on this screen: no countdown, and it can be modified
        assertEquals("修改提交", text(a, R.id.btn_submit));
        assertEquals(View.GONE, a.findViewById(R.id.ll_time_duration).getVisibility());
        int modified = TaskSession.count("order/modifyOrder");
        tap(a, R.id.btn_submit);
        confirm(a);
        StandIns.awaitMain(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && StandIns.settled());
        assertEquals(modified + 1, TaskSession.count("order/modifyOrder"));

        // the order as an order list would open it: its submission shown, "modify" instead of "submit"
        List<OrderDetail> orders = taskOrders();
        // The loop keeps the id of the order whose submission holds the submitted phone. It stays
        // 0 only if no order matches.
        long orderId = 0;
        for (OrderDetail o : orders) {
            orderId = o.getSubmission().contains("13900000009") ? o.getId() : orderId;
        }
        // from 0 is the order-list way in: the screen loads order/getOrderDetail by id and fills
        // the form from the stored submission.
        OrderDetailActivity order = open(new Intent().putExtra("orderId", orderId).putExtra("from", 0));
        // Waiting on the second field's text makes sure the stored submission has been filled into
        // the form.
        StandIns.awaitMain(() -> "阿芳".equals(text(order, R.id.et_step_submit_2)));
        assertTrue(TaskSession.lastBody("order/getOrderDetail").contains("\"orderId\":" + orderId));
        assertEquals("13900000009", text(order, R.id.et_step_submit_1));
        assertEquals("修改提交", text(order, R.id.btn_submit));
        assertEquals(View.GONE, order.findViewById(R.id.ll_time_duration).getVisibility());

        type(order, R.id.et_step_submit_2, "林芳");
        tap(order, R.id.btn_submit);
        confirm(order);
        // This is the test's second modifyOrder, counted from the value taken before the first.
        StandIns.awaitMain(() -> TaskSession.count("order/modifyOrder") == modified + 2 && StandIns.settled());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TaskSession.lastBody("order/modifyOrder"), TaskSession.lastBody("order/modifyOrder").contains("林芳"));

        tap(order, R.id.btn_abort);
        confirm(order);
        StandIns.awaitMain(order::isFinishing);
        assertTrue(TaskSession.lastBody("order/abandonOrder").contains("\"orderId\":" + orderId));
        // Abandoning removes the order, so the same listing returns one fewer.
        assertEquals(orders.size() - 1, taskOrders().size());
    }

    @Test
    public void abandoningAFreshEnrolmentClosesTheScreen() {
        TaskSession.login("13800000002");
        // A fresh enrolment is only a temporary order, so abandoning it sends cart/abandonTmpOrder
        // with a tmpOrderId instead of order/abandonOrder.
        OrderDetailActivity a = enrol(104);
        tap(a, R.id.btn_abort);
        confirm(a);
        StandIns.awaitMain(a::isFinishing);
        assertTrue(TaskSession.lastBody("cart/abandonTmpOrder").contains("\"tmpOrderId\""));
    }

    @Test
    public void anExpiredCartItemAsksToEnrolAgainAndCancelCloses() {
        TaskSession.login("13800000001");
        // 5002 was taken 30 minutes ago; a cart item keeps its place for 20
        int reOccupied = TaskSession.count("cart/reOccupyTask");
        // from 1 with a tmpOrderId is the cart's way in. The item's hold has lapsed, so the screen
        // asks through CommonDialog2 whether to enrol again.
        OrderDetailActivity a = open(new Intent().putExtra("tmpOrderId", 5002L).putExtra("from", 1));
        // Cancelling finishes the screen without re-occupying the task, so the reOccupyTask count
        // stays unchanged.
        TaskSession.tapDialog(a.getSupportFragmentManager(), "CommonDialog2", R.id.cancel);
        assertTrue(a.isFinishing());
        assertEquals(reOccupied, TaskSession.count("cart/reOccupyTask"));
    }
}
