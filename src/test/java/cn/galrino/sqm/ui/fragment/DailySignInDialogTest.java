package cn.galrino.sqm.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.galrino.sqm.Screens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galrino.sqm.BalanceActivity;
import cn.galrino.sqm.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailySignInDialogTest {
    @Rule
    public final Screens mScreens = new Screens();


    @Test
    public void showsRewardAndOpensBalance() {
        FragmentActivity host = Screens.build(FragmentActivity.class).setup().get();
        // as HomeActivity shows it after user/dailySignIn: the reward in cents
        DailySignInDialog dialog = new DailySignInDialog();
        Bundle args = new Bundle();
        args.putInt("integral", 250);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "dailySignIn");
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals("签到成功，获得2.50元", ((TextView) dialog.getView().findViewById(R.id.tv_money)).getText().toString());
        dialog.getView().findViewById(R.id.btn_go).performClick();
        assertEquals(BalanceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dailySignIn"));
    }
}
