/*
 * Shows staff members with name, join date, level badge and avatar. The caller's list reference is
 * kept as given, not copied, and configureData swaps it and redraws every row. onBindViewHolder
 * maps each staff level to a badge background and loads the avatar with Glide.
 */
package cn.galrino.sqm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.base.util.TimeUtil;
import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.Staff.Staff;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<Staff> mValues;

    public StaffListAdapter(List<Staff> items) {
        mValues = items;
    }

    /**
     * Replaces the reference rather than copying it, then rebinds all rows through
     * notifyDataSetChanged.
     */
    public void configureData(List<Staff> list) {
        mValues=list;
        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.fragment_staff_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Staff staff=mValues.get(position);
        holder.mTvName.setText(staff.getName());

        // The time text is set when a creation time exists and cleared otherwise.
        if (staff.getCreateTime() != null) {
            holder.mTvTime.setText(TimeUtil.date2String(staff.getCreateTime()));
        } else {
            holder.mTvTime.setText("");
        }

        int level = staff.getLevel();
        // Level 1 shows the VIP badge, level 2 the agent badge, and every other level the level-0
        // badge.
        int imgRes = R.mipmap.ic_btn_level_0;
        switch (level) {
            case 1:imgRes=R.mipmap.ic_btn_vip;break;
            case 2:imgRes=R.mipmap.ic_btn_agent;break;
        }
        holder.mTvLevel.setBackgroundResource(imgRes);

        // The listener does nothing when tapped.
        holder.mView.setOnClickListener(v->{

        });

        // The default avatar shows while loading and stays when no avatar image loads.
        Glide.with(holder.mView.getContext()).load(staff.getAvatar())
            .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default)).into(holder.mIvIcon);
    }

    @Override
    public int getItemCount() {
        return null != mValues ? mValues.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTvName;
        public final TextView mTvTime;
        public final ImageView mIvIcon;
        public final TextView mTvLevel;
        public Staff mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTvName = view.findViewById(R.id.tv_name);
            mTvTime = view.findViewById(R.id.tv_time);
            mIvIcon=view.findViewById(R.id.iv_avatar);
            mTvLevel=view.findViewById(R.id.tv_level);

        }

        @Override
        public String toString() {
            // Adds the level text to the default description for logging.
            return super.toString() + " '" + mTvLevel.getText() + "'";
        }
    }
}
