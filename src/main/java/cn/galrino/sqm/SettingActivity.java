/*
 * Settings screen: it sets up the titled toolbar, then `init` places a new `SettingFragment` into
 * the container.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.galrino.sqm.ui.fragment.SettingFragment;
import cn.galrino.sqm.ui.widget.HLToolBar;

public class SettingActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);

    HLToolBar toolBar = findViewById(R.id.toolbar);
    setSupportActionBar(toolBar);
    setUpDefaultNav(toolBar);
    toolBar.builder().title("设置").commit();
    init();
  }

  @Override protected void init() {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // `replace` puts a fresh instance in place of any fragment already in the container, including
    // one restored after recreation.
    ft.replace(R.id.container, SettingFragment.newInstance());
    ft.commit();
  }
}
