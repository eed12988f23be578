/*
 * Hosts GoodsDetailFragment for one goods item, forwarding the goodsId string and the optional
 * goodsDetail parcelable from the Intent as fragment arguments.
 */
package cn.galrino.sqm;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.galrino.sqm.model.bean.rebate.GoodsInfo;
import cn.galrino.sqm.ui.fragment.dtk.GoodsDetailFragment;

public class GoodsDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBar();
        disableCodeCheck();
        setContentView(R.layout.activity_goods_detail);
        init();
    }

    @Override
    protected void init() {
        String goodsId = getIntent().getStringExtra("goodsId");
        GoodsInfo info = getIntent().getParcelableExtra("goodsDetail");

        // Without goodsId no fragment is added and the container stays empty; a missing
        // goodsDetail is passed on as null.
        if(goodsId==null){
            return;
        }

        Fragment fragment = GoodsDetailFragment.newInstance();
        Bundle bundle  = new Bundle();
        bundle.putString("goodsId",goodsId);
        bundle.putParcelable("goodsDetail",info);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
    }
}
