/*
 * Drives a RecyclerView of task-list rows in five layouts, picked by each item's getType() value 0
 * to 4: a banner, a VIP panel, sort buttons, a filter area and ordinary task rows. configure
 * supplies the item list and a copy of the filter state. The sort, commission-range and category
 * controls change that copy in place and pass the same TaskCondition object to the listener's
 * onCondition. The adapter never reloads data itself, so row highlights follow the condition only
 * when rows are bound again, such as after the owner calls configure. Task, share and VIP clicks
 * go to the same listener.
 */
package cn.galrino.sqm.ui.adapter;

import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.entity.task.ConditionBean;
import cn.galrino.sqm.entity.task.TaskBean;
import cn.galrino.sqm.entity.task.TaskBeanBase;
import cn.galrino.sqm.entity.task.VipTaskBean;
import cn.galrino.sqm.model.bean.TaskCondition;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskHolder> {

    /**
     * Item list whose getType() values pick both the layout and the bind branch; configure swaps
     * this reference without copying the list.
     */
    private List<TaskBeanBase> mList;
    /**
     * Starts as a listener whose methods do nothing, so clicks before setOnTaskClickListener do
     * not dereference null; passing null to the setter removes that protection.
     */
    private OnTaskClickListener mOnTaskClickListener = new EMPTY_LISTENER();
    /**
     * Filter and sort state shared by every bound row; click handlers mutate this one object and
     * hand it to onCondition, so the receiver gets a live reference, not a snapshot.
     */
    private TaskCondition mCondition = new TaskCondition();


    public TaskListAdapter(List<TaskBeanBase> list) {
        mList = list;
    }

    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        mOnTaskClickListener = onTaskClickListener;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {

        // Types 0 to 4 each inflate their own layout; any other type leaves this null, which the
        // ViewHolder constructor rejects with an exception.
        View inflate = null;
        switch (type) {
            case 0: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_banner, viewGroup, false);
            }
            break;
            case 1: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_vip, viewGroup, false);
            }
            break;
            case 2: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_order_method, viewGroup, false);
            }
            break;
            case 3: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_task_normal, viewGroup, false);
            }
            break;
            case 4: {
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_condition, viewGroup, false);
            }
            break;
        }
        return new TaskHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder taskHolder, int i) {

        // Each branch touches only the holder fields that exist in that type's layout. Type 0, the
        // banner, needs no binding.
        switch (mList.get(i).getType()) {
            case 0: {

            }
            break;
            case 1: {
                setUpUserLevel(taskHolder, i);
                // Both the upgrade button and the benefit link report the same onUpVipClicked
                // event.
                taskHolder.btnUpVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnTaskClickListener.onUpVipClicked();
                    }
                });
                taskHolder.btnVipBenefit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnTaskClickListener.onUpVipClicked();
                    }
                });
            }
            break;
            case 2: {
                setUpOrderBtn(taskHolder);
            }
            break;
            case 3: {
                setUpTaskItem(taskHolder, i);

                // Handlers are reattached on every bind and, when clicked, read the item at the
                // position captured at bind time, casting it to TaskBean.
                taskHolder.btShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnTaskClickListener.onShareBtClicked((TaskBean) mList.get(i));
                    }
                });

                taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnTaskClickListener.onTaskItemClicked((TaskBean) mList.get(i));
                    }
                });

            }
            break;
            case 4: {
                setUpConditionArea(taskHolder, i);
            }
            break;
        }
    }

    /**
     * Binds the filter row: category tags in a TagFlowLayout plus four commission-range options,
     * each shown red when it matches mCondition. Clicks update mCondition and call onCondition but
     * recolour nothing until the next bind.
     */
    private void setUpConditionArea(final TaskHolder taskHolder, final int i) {

        final List<Pair<Integer, String>> tags;
        tags = ((ConditionBean) mList.get(i)).getTypeTags();
        // The tag adapter and its click listener are created only on this holder's first bind;
        // later binds reuse them, so the tag list captured here stays fixed for the holder's life.
        TagAdapter adapter = taskHolder.tflCondition.getAdapter();
        if (adapter == null) {
            adapter = createTagAdapter(tags);
            taskHolder.tflCondition.setAdapter(adapter);

            taskHolder.tflCondition.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                    // The tapped tag's first value becomes the category stored in the shared
                    // condition.
                    Pair<Integer, String> pair = tags.get(i);
                    mCondition.setCategory(pair.first);

                    mOnTaskClickListener.onCondition(mCondition);
                    return false;
                }
            });
        }
        // The stored category is used as the selected tag index, so the highlight lines up only
        // when a tag's first value equals its position in the list.
        adapter.setSelectedList(mCondition.getCategory());

        int colorRed = taskHolder.itemView.getContext().getResources().getColor(R.color.common_text_red);
        int colorGrey = taskHolder.itemView.getContext().getResources().getColor(R.color.common_text_grey);

        // Sections 0 to 3 map in order to tvCommAll, tvComm10, tvComm10_50 and tvComm50; exactly
        // one is red for a section in that range, and none for any other value.
        taskHolder.tvCommAll.setTextColor(mCondition.getCommSection() == 0 ? colorRed : colorGrey);
        taskHolder.tvComm10.setTextColor(mCondition.getCommSection() == 1 ? colorRed : colorGrey);
        taskHolder.tvComm10_50.setTextColor(mCondition.getCommSection() == 2 ? colorRed : colorGrey);
        taskHolder.tvComm50.setTextColor(mCondition.getCommSection() == 3 ? colorRed : colorGrey);

        taskHolder.tvCommAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCondition.setCommSection(0);
                mOnTaskClickListener.onCondition(mCondition);
            }
        });
        taskHolder.tvComm10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCondition.setCommSection(1);
                mOnTaskClickListener.onCondition(mCondition);
            }
        });
        taskHolder.tvComm10_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCondition.setCommSection(2);
                mOnTaskClickListener.onCondition(mCondition);
            }
        });
        taskHolder.tvComm50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCondition.setCommSection(3);
                mOnTaskClickListener.onCondition(mCondition);
            }
        });
    }

    private TagAdapter createTagAdapter(final List<Pair<Integer, String>> tags) {
        // Each tag shows the pair's second value as its text; selected tags turn white and
        // unselected ones red.
        return new TagAdapter<Pair<Integer, String>>(tags) {
            @Override
            public View getView(FlowLayout parent, final int i, Pair<Integer, String> pair) {
                TextView view = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tag_text_view, parent, false);
                view.setText(pair.second);
                return view;
            }

            @Override
            public void onSelected(int i, View view) {
                ((TextView) view).setTextColor(view.getResources().getColor(R.color.white));
            }

            @Override
            public void unSelected(int i, View view) {
                ((TextView) view).setTextColor(view.getResources().getColor(R.color.common_text_red));
            }
        };
    }

    /**
     * Order type 0 highlights btnAll with the neutral icon, and 1 highlights btnComm with the
     * descending icon. Any other value leaves whatever colours and icon a recycled holder already
     * had.
     */
    private void setUpOrderBtn(TaskHolder taskHolder) {

        if (mCondition.getOrderType() == 0) {
            taskHolder.btnAll.setTextColor(taskHolder.itemView.getResources().getColor(R.color.common_text_red));
            taskHolder.btnComm.setTextColor(taskHolder.itemView.getResources().getColor(R.color.common_text_grey));
            taskHolder.ivOrder.setImageResource(R.mipmap.ic_order_none);
        } else if (mCondition.getOrderType() == 1) {
            taskHolder.btnComm.setTextColor(taskHolder.itemView.getResources().getColor(R.color.common_text_red));
            taskHolder.btnAll.setTextColor(taskHolder.itemView.getResources().getColor(R.color.common_text_grey));
            taskHolder.ivOrder.setImageResource(R.mipmap.ic_order_desc);
        }
        taskHolder.btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCondition.setOrderType(0);
                mOnTaskClickListener.onCondition(mCondition);
            }
        });
        taskHolder.btnComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCondition.setOrderType(1);
                mOnTaskClickListener.onCondition(mCondition);
            }
        });
    }

    private void setUpTaskItem(TaskHolder taskHolder, int i) {
        // A null item stops binding here and leaves the holder's previous texts, though the caller
        // still attaches its click handlers afterwards.
        TaskBean bean = (TaskBean) mList.get(i);
        if (bean == null)
            return;

        Integer remain = bean.getRemain();
        Integer amount = bean.getAmount();

        // Each label is a formatted string resource filled with the bean's numbers; remain and
        // amount, for example, both go into the remaining-count text.
        String str_remain = taskHolder.itemView.getContext().getString(R.string.str_amount_remain, remain, amount);

        String str_comm_normal
                = taskHolder.itemView.getContext().getString(R.string.str_comm_normal_ph, bean.getCommNormal());


        String str_vip_comm
                = taskHolder.itemView.getContext().getString(R.string.str_commVip, bean.getCommVip());

        String str_share
                = taskHolder.itemView.getContext().getString(R.string.str_share_task, bean.getShareComm());

        // Category 99 rows hide the share row, VIP commission and remaining count, and get a red
        // title on a translucent red ARGB background. Other rows get the normal look back, which
        // matters because holders are recycled.
        boolean isShareTask = bean.getCategory() == 99;

        taskHolder.llShare.setVisibility(isShareTask ? View.GONE : View.VISIBLE);

        taskHolder.tvCommissionVip.setVisibility(isShareTask ? View.GONE : View.VISIBLE);
        taskHolder.tvRemain.setVisibility(isShareTask ? View.GONE : View.VISIBLE);

        taskHolder.tvTitle.setTextColor(isShareTask ? Color.RED : Color.BLACK);
        taskHolder.bgView.setBackgroundColor(isShareTask ? 0x20FF0000 : Color.WHITE);

        taskHolder.btShare.setText(str_share);
        taskHolder.tvTitle.setText(bean.getTitle());
        taskHolder.tvCommission.setText(str_comm_normal);
        taskHolder.tvCommissionVip.setText(str_vip_comm);
        taskHolder.tvRemain.setText(str_remain);
        taskHolder.tvTime.setText(bean.getTime());

        // Only publisher type 0 sets the icon; for other types the ImageView keeps whatever the
        // layout or an earlier bind put there.
        if (bean.getPublisherType() == 0) {
            taskHolder.ivIcon.setImageResource(R.mipmap.ic_logo_full_light);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 to 4 for onCreateViewHolder to inflate a layout.
        return mList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Replaces the list and keeps a clone of the condition, so the adapter's controls never write
     * into the caller's object, then rebinds every row.
     */
    public void configure(List<TaskBeanBase> taskBeanList, TaskCondition condition) {
        mList = taskBeanList;
        mCondition = condition.clone();

        notifyDataSetChanged();
    }

    public void setUpUserLevel(TaskHolder holder, int position) {
        // Level 0 shows the not-VIP panel; every other level shows the VIP panel.
        VipTaskBean bean = (VipTaskBean) mList.get(position);
        int level = bean.getLevel();

        if (level == 0) {
            holder.llVip.setVisibility(View.GONE);
            holder.llNotVip.setVisibility(View.VISIBLE);
        } else {
            holder.llVip.setVisibility(View.VISIBLE);
            holder.llNotVip.setVisibility(View.GONE);
        }
    }



    /*------------inner classes------------*/

    public static abstract class OnTaskClickListener {
        /**
         * Every callback has an empty default, so a subclass overrides only the events it needs.
         */
        public void onTaskItemClicked(TaskBean taskBeanBase) {
        }

        public void onCondition(TaskCondition condition) {
        }

        public void onShareBtClicked(TaskBean taskBeanBase) {
        }

        public void onUpVipClicked() {
        }
    }

    /**
     * Concrete subclass with no overrides, used as the default listener.
     */
    private class EMPTY_LISTENER extends OnTaskClickListener {
    }

    /**
     * One holder type serves all five layouts. findViewById returns null for ids a layout lacks,
     * so each field is usable only for view types whose layout contains it.
     */
    class TaskHolder extends RecyclerView.ViewHolder {

        View btnUpVip, btnVipBenefit;
        ImageView ivIcon, ivOrder;
        View bgView, llShare, llNotVip, llVip;
        TextView tvTitle, tvCommission, tvCommissionVip, tvRemain, btShare, tvTime;
        TextView btnAll, btnComm, tvCommAll, tvComm10, tvComm10_50, tvComm50;
        TagFlowLayout tflCondition;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);

            bgView = itemView.findViewById(R.id.bg_view);
            llShare = itemView.findViewById(R.id.ll_share);
            btnUpVip = itemView.findViewById(R.id.btn_up_vip);
            btnVipBenefit = itemView.findViewById(R.id.tv_vip_benefit);
            llNotVip = itemView.findViewById(R.id.ll_not_vip);
            llVip = itemView.findViewById(R.id.ll_vipped);

            btShare = itemView.findViewById(R.id.btn_share);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvRemain = itemView.findViewById(R.id.tv_remain);
            tvCommission = itemView.findViewById(R.id.tv_comm_normal);
            tvCommissionVip = itemView.findViewById(R.id.tv_comm_vip);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            btnAll = itemView.findViewById(R.id.btn_all);
            btnComm = itemView.findViewById(R.id.btn_comm);
            ivOrder = itemView.findViewById(R.id.iv_order_model);
            tflCondition = itemView.findViewById(R.id.tfl_condition);
            tvCommAll = itemView.findViewById(R.id.tv_comm_all);
            tvComm10 = itemView.findViewById(R.id.tv_comm_10);
            tvComm10_50 = itemView.findViewById(R.id.tv_comm_10_50);
            tvComm50 = itemView.findViewById(R.id.tv_comm_50);
        }
    }

}
