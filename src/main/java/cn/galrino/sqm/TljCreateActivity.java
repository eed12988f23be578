/*
 * Hosts a TljCreateFragment. It reads a goods id string and a parcelable GoodsDetail from the
 * launching intent and places the fragment in the container, after disableCodeCheck has run in
 * onCreate.
 */
package cn.galrino.sqm;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.databinding.ActivityTljCreateBinding;
import cn.galrino.sqm.model.bean.rebate.GoodsDetail;
import cn.galrino.sqm.ui.fragment.dtk.TljCreateFragment;

public class TljCreateActivity extends BaseActivity {

    ActivityTljCreateBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tlj_create);

        disableCodeCheck();

        init();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String goodsId = intent.getStringExtra("goodsId");
        // Either extra is null if the caller did not supply it, and both are passed to the
        // fragment as they are.
        GoodsDetail goodsDetail = intent.getParcelableExtra("goodsDetail");
        TljCreateFragment fragment = TljCreateFragment.newInstance(goodsId, goodsDetail);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
