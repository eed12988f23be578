/*
 * Runs check on each layout name in LAYOUTS and collects every failure instead of stopping at the
 * first, then fails once with the whole list. check maps the name to a layout id and to a binding
 * class in this package, and inflates through DataBindingUtil against a FrameLayout it doesn't
 * attach to. It then asserts the binding type, the lookup from the root, every public final View
 * field, and a first executePendingBindings.
 */
package cn.galrino.sqm.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import cn.galrino.sqm.R;

import static org.junit.Assert.assertTrue;

/**
 * Every layout that cn.galrino.sqm.DataBinderMapperImpl maps inflates through DataBindingUtil as the screens
 * inflate it, DataBindingUtil.getBinding finds the binding on its root, each view field of the binding is found
 * (so a wrong binding_N or root tag, a missing id or a view of the wrong class shows here), and the first
 * binding pass runs with no variables set.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * check turns each name into a resource and a class name, so a misspelt entry fails as a
     * missing resource or class and is reported with the rest.
     */
    private static final String[] LAYOUTS = {
            "activity_alipay_setting", "activity_contact", "activity_daily_rank", "activity_forget",
            "activity_jhweb", "activity_notify", "activity_order", "activity_order_detail", "activity_phone_set",
            "activity_search", "activity_share", "activity_share_goods", "activity_task_cart", "activity_task_detail",
            "activity_test", "activity_tlj_create", "activity_tlj_history_acitivity", "activity_topic_goods",
            "activity_view_test", "activity_vip_center", "dialog_daily_sign_in", "dialog_shared_code", "entry_item",
            "fragment_article_share", "fragment_balance", "fragment_cashier", "fragment_chat", "fragment_chat_list",
            "fragment_entry_panel", "fragment_goods_list", "fragment_home", "fragment_income", "fragment_login",
            "fragment_notify", "fragment_order", "fragment_order_detail", "fragment_personal", "fragment_phone_bind",
            "fragment_private_chat", "fragment_register", "fragment_setting", "fragment_staff_list",
            "fragment_task_cart", "fragment_task_share", "fragment_tb_activity", "fragment_test",
            "fragment_tlj_create", "fragment_web_detail", "fragment_withdraw_submit", "goods_detail_fragment",
            "item_activity_entry", "item_chat", "item_emoji", "item_entry_fragment", "item_menu",
            "item_msg_img_receive", "item_msg_img_send", "item_msg_left", "item_msg_right", "item_msg_txt_receive",
            "item_msg_txt_send", "item_search", "item_tlj_history", "layout_banner", "rank_list_fragment",
    };

    @Test
    public void everyMappedLayoutInflatesWithAllItsBindingViews() {
        // The app theme is applied so the layouts' theme attributes resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (String name : LAYOUTS) {
            try {
                check(context, inflater, name);
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // The message gives the layout count and one line per failure.
        assertTrue(LAYOUTS.length + " layouts, failing:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void check(Context context, LayoutInflater inflater, String name) throws Exception {
        // getIdentifier returns 0 for an unknown name, and inflating id 0 then throws.
        int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        StringBuilder className = new StringBuilder(BindingLayoutsTest.class.getPackage().getName()).append('.');
        // Each part split on underscores is capitalised and joined, so fragment_chat_list becomes
        // FragmentChatListBinding. An empty part from a doubled underscore would throw at
        // charAt(0).
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        Class<?> bindingClass = Class.forName(className.append("Binding").toString());

        // With attachToParent false, the parent only supplies layout params, so the root stays
        // detached.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
        if (!bindingClass.isInstance(binding)) {
            throw new AssertionError("inflated " + binding + ", not a " + bindingClass.getSimpleName());
        }
        // getBinding must return this same instance, not merely an equal binding.
        if (DataBindingUtil.getBinding(binding.getRoot()) != binding) {
            throw new AssertionError("getBinding(root) doesn't find the binding");
        }
        for (Field field : bindingClass.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && View.class.isAssignableFrom(field.getType())) {
                Object view = field.get(binding);
                // isInstance is false for null, so a view missing from the layout fails here just
                // like a view of the wrong class.
                if (!field.getType().isInstance(view)) {
                    throw new AssertionError(field.getName() + " is " + view + ", not a " + field.getType().getSimpleName());
                }
            }
        }
        // The first pass runs with no variable set, so the binding expressions must cope with null
        // values.
        binding.executePendingBindings();
    }
}
