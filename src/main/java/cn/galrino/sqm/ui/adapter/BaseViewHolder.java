package cn.galrino.sqm.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row inflated through data binding. The binding is the one attached to the row's
 * root view, so subclasses built from a plain View see it too.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Returns the binding of the row, or null when the row was not inflated from a binding layout.
     */
    public ViewDataBinding getBinding() {
        return DataBindingUtil.getBinding(itemView);
    }
}
