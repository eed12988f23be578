/*
 * Shows stored history entries. The JSON string under "tlj_history_list" is read on a background
 * thread through AsyncTask.execute, parsed with Gson into TljConfig items, and reversed. The list
 * is then handed to the adapter on the UI thread. init creates and attaches the adapter before
 * loadData, so showView always finds mAdapter set.
 */
package cn.galrino.sqm;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galrino.base.util.PreferenceUtil;
import cn.galrino.sqm.databinding.ActivityTljHistoryAcitivityBinding;
import cn.galrino.sqm.model.bean.TljConfig;
import cn.galrino.sqm.ui.adapter.TljHistoryAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TljHistoryActivity extends BaseActivity {

    ActivityTljHistoryAcitivityBinding mBinding;

    TljHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tlj_history_acitivity);

        disableCodeCheck();

        mBinding.toolbar.builder().leftIcon(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).title("淘礼金历史").commit();

        init();
    }

    @Override
    protected void init() {

        mAdapter = new TljHistoryAdapter();

        mBinding.rlHistory.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlHistory.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        AsyncTask.execute(() -> {
            // A missing preference returns the null default, which leads to an empty list instead
            // of a parse.
            String tljHistorylist = PreferenceUtil.getPrefString(this, "tlj_history_list", null);

            List<TljConfig> list = null;

            if (tljHistorylist == null) {
                list = new ArrayList<>();
            } else {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // TljConfig objects rather than generic maps.
                Type type = new TypeToken<List<TljConfig>>(){}.getType();
                list = gson.fromJson(tljHistorylist, type);
            }

            // newest entries first
            Collections.reverse(list);

            showView(list);
        });
    }

    /**
     * Called from the background task. runOnUiThread moves the adapter update onto the main
     * thread, where view and adapter changes belong.
     */
    private void showView(List<TljConfig> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.configure(list);
            }
        });
    }
}
