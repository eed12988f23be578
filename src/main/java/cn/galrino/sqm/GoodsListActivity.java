/*
 * Shows GoodsListFragment for the apiKey and title carried in the Intent, under a white status
 * bar.
 */
package cn.galrino.sqm;

import android.graphics.Color;
import android.os.Bundle;

import cn.galrino.base.util.StatusBarUtil;
import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.ui.fragment.GoodsListFragment;

public class GoodsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar style and color are set before the layout is inflated.
        StatusBarUtil.setStatusBarLightMode(getWindow());
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        setContentView(R.layout.activity_goods_list);
        init();
    }

    @Override
    protected void init() {
        // apiKey is read as a Serializable and cast to DTKApi.ApiKey; both extras go straight into
        // the fragment factory without checks.
        DTKApi.ApiKey apiKey = (DTKApi.ApiKey)getIntent().getSerializableExtra("apiKey");
        String title = getIntent().getStringExtra("title");
        GoodsListFragment fragment = GoodsListFragment.newInstance(apiKey,title);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
    }
}
