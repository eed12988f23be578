/*
 * Fills a horizontal category strip from the remote category list and forwards taps to a listener.
 * config wires the RecyclerView and adapter and then starts loadData, which fetches and parses on
 * a background thread. showViewer prepends an all-categories entry, posts the adapter update back
 * to the view's thread and then calls onLoaded. config must run first, because every later step
 * uses the view, adapter and listener it stores.
 */
package cn.galrino.sqm.ui.fragment.dtk;

import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.dtk.DTKApi;
import cn.galrino.sqm.model.bean.rebate.CategoryItem;
import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.ui.adapter.CategoryAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CategoryListModel {


    //控件
    private RecyclerView mRecyclerView;
    private CategoryAdapter mAdapter;
    //数据
    private OnCategoryListener mOnCategoryListener;

    public void config(RecyclerView rlCategory, OnCategoryListener onTabSelected) {
        mOnCategoryListener = onTabSelected;
        mRecyclerView = rlCategory;
        LinearLayoutManager manager = new LinearLayoutManager(mRecyclerView.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new CategoryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter hands back the tapped CategoryItem, and it is forwarded unchanged, including
        // the leading entry whose cid is null.
        mAdapter.setOnItemClickListener(item -> {
            if (mOnCategoryListener != null) {
                mOnCategoryListener.onItemSelected(item);
            }
        });
        loadData();
    }

    private void loadData() {
        AsyncTask.execute(() -> {
            try {
                String result = DTKApi.categoryList();
                Type type = new TypeToken<DTKResp<List<CategoryItem>>>(){}.getType();
                Log.e("CategoryListModel!!!!!!", result);
                DTKResp<List<CategoryItem>> resp =new Gson().fromJson(result, type);

                // Only code 0 updates the strip. Any other code, or an exception caught below,
                // leaves the adapter unconfigured, and onLoaded is never called.
                if (resp.getCode() == 0){
                    showViewer(resp.getData());
                }
                Log.i("CategoryListModel:", result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showViewer(List<CategoryItem> data) {
        List<CategoryItem> categoryItems = new ArrayList<>();
        CategoryItem allCategory = new CategoryItem();
        // A null cid marks the added "全部" entry, which is placed at index 0 ahead of the server
        // data; if three categories are returned, the adapter receives four items.
        allCategory.setCid(null);
        allCategory.setCname("全部");
        categoryItems.add(allCategory);
        categoryItems.addAll(data);
        // post runs the adapter update and onLoaded on the RecyclerView's UI thread, because
        // showViewer is reached from the background task.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.configure(categoryItems);
                if (mOnCategoryListener != null) {
                    mOnCategoryListener.onLoaded();
                }
            }
        });
    }

    public interface OnCategoryListener {
        void onLoaded();

        void onItemSelected(CategoryItem item);
    }

}
