/*
 * Hosts PhoneBindFragment for binding a phone number to the account given by the "openid" extra,
 * and closes at once if that extra is missing. It extends AppCompatActivity directly rather than
 * BaseActivity. Back presses need a double tap within two seconds, and that exit works by sending
 * an "exit" intent to HomeActivity.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galrino.sqm.ui.fragment.PhoneBindFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class PhoneBindActivity extends AppCompatActivity {

    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone_bind);
        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.builder().title("绑定手机号").commit();

        init();
    }

    private void init() {
        String openid = getIntent().getStringExtra("openid");
        if (TextUtils.isEmpty(openid)) {
            // An empty or missing openid leaves nothing to bind, so the screen closes before any
            // fragment is added.
            finish();
            return;
        }

        PhoneBindFragment fragment = PhoneBindFragment.newInstance(openid);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(R.id.container, fragment);
        trans.commit();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, so a single press never leaves this screen.
        exit();
    }

    public void exit() {
        // Example: after a press at t, a second press at t+1500 is within 2000 ms and exits. A
        // press at t+2500 shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            exitAPP();
        }
    }

    private void exitAPP() {
        // HomeActivity reads "exit" in onNewIntent and finishes itself. This activity is not
        // finished here.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }
}
