/*
 * Shows the "下线" screen by placing a StaffListFragment, created with argument 0, into
 * R.id.container after the toolbar is set up with its title and default navigation.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galrino.sqm.ui.fragment.StaffListFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

/**
 * 下线界面
 */
public class StaffActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);
        HLToolBar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setUpDefaultNav(toolbar);
        toolbar.builder().title("下线").commit();
        init();
    }

    @Override
    protected void init() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = StaffListFragment.newInstance(0);
        // replace clears anything already in the container before this fragment is shown.
        ft.replace(R.id.container, fragment);
        ft.commit();
    }
}
