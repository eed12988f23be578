/*
 * Shows a list of strings in a RecyclerView inside a dialog. Tapping an item dismisses the dialog
 * and passes the item text and its position to the listener given to setOnItemListener. The list
 * and the listener are held in fields and read when the view is created.
 */
package cn.galrino.sqm.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.ItemMenuBinding;
import cn.galrino.sqm.ui.adapter.BaseAdapter;
import cn.galrino.sqm.ui.adapter.BaseViewHolder;
import cn.galrino.sqm.ui.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单对话框，点击item关闭dialog，同时把点击事件回调上去
 */

public class MenuDialog extends DialogFragment {
    /**
     * -1 selects the default dialog_menu layout; a custom layout must contain a RecyclerView with
     * the id list_view.
     */
    private int layout = -1;
    private RecyclerView mListView;
    /**
     * Starts empty, so a dialog shown without setItemList has no rows.
     */
    private List<String> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public MenuDialog() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
    }

    public MenuDialog(int layout) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog_style);
        this.layout = layout;
    }

    public MenuDialog(int layout, int style) {
        setStyle(DialogFragment.STYLE_NO_FRAME, style);
        this.layout = layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.layout == -1 ? R.layout.dialog_menu : this.layout, container, false);
        mListView = view.findViewById(R.id.list_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new adapter is built each time the view is created, from whatever mList holds at that
        // moment.
        ItemAdapter adapter = new ItemAdapter();
        mListView.setAdapter(adapter);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.configure(mList);
        adapter.setOnItemClickListener((data, position) -> {
            dismiss();
            if (mListener != null) mListener.onItemClicked(data, position);
        });
    }


    public MenuDialog setItemList(List<String> list) {
        // The caller's list is stored as given, not copied, and it must be set before the dialog's
        // view is created.
        mList = list;
        return this;
    }

    public MenuDialog setOnItemListener(OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public static class ItemAdapter extends BaseAdapter<String> {

        @Override
        public void convert(BaseViewHolder viewHolder, String data, int position) {
            // Assumes the holder's binding was inflated from item_menu, the layout that
            // getLayoutId supplies.
            ItemMenuBinding binding = (ItemMenuBinding) viewHolder.getBinding();
            binding.tvName.setText(data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_menu;
        }
    }
}
