/*
 * Swaps a login form and a register form in one container and rewires a single switch text view,
 * so that each click shows the form not currently on screen.
 */
package cn.galrino.sqm;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.galrino.sqm.ui.fragment.LoginFragment;
import cn.galrino.sqm.ui.fragment.RegisterFragment;

/**
 * Hosts LoginFragment and RegisterFragment; the line below the form switches between them. Needs
 * no login itself, and finishes when LoginFragment reports a successful login.
 */
public class LoginActivity extends BaseActivity implements LoginFragment.OnFragmentInteractionListener,
        RegisterFragment.OnFragmentInteractionListener {

    private TextView mTvSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        needAuth = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mTvSwitch = findViewById(R.id.tv_switch);
        // The login form is added only on a fresh start; after recreation the fragment manager
        // restores the fragment that was last shown.
        if (savedInstanceState == null) {
            onGoLoginClicked();
        }
    }

    @Override
    public void onGoRegisterClicked() {
        show(new RegisterFragment(), "已有账号？去登录");
        // The listener is replaced on every switch, so the text view always leads to the form that
        // is not showing.
        mTvSwitch.setOnClickListener(v -> onGoLoginClicked());
    }

    @Override
    public void onGoLoginClicked() {
        show(new LoginFragment(), "没有账号？立即注册");
        mTvSwitch.setOnClickListener(v -> onGoRegisterClicked());
    }

    private void show(Fragment fragment, String switchText) {
        // replace removes whatever fragment is in the container, so only one form exists at a
        // time. The transaction is not added to the back stack, so Back leaves the activity
        // instead of returning to the previous form.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        mTvSwitch.setText(switchText);
    }
}
