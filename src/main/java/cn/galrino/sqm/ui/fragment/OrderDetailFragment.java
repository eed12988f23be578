/*
 * Shows one order or one temporary task reservation, fills in its task and contact details, and
 * lets the user attach gallery pictures, then submit or modify the order, or abandon it. init
 * reads the ids and origin from the arguments, and loadOrderInfo asks the presenter for either the
 * temporary or the submitted order. Results come back through the IOrderDetailView methods, which
 * fill the views, start a countdown for a temporary order and update the ids. The shared fields
 * mOrderId and mTmpOrderId decide whether the submit and abandon buttons act on a submitted or a
 * temporary order. When the countdown ends, a dialog offers to reserve the task again or leave the
 * screen.
 */
package cn.galrino.sqm.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galrino.base.util.JHTextUtil;
import cn.galrino.base.util.ScreenUtils;
import cn.galrino.sqm.PicBrowseActivity;
import cn.galrino.sqm.OrderDetailActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.databinding.FragmentOrderDetailBinding;
import cn.galrino.sqm.entity.order.OrderDetailEntity;
import cn.galrino.sqm.entity.task.TaskDetailEntity;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.OrderDetail;
import cn.galrino.sqm.model.bean.TmpOrderInfoRes;
import cn.galrino.sqm.model.contacts.OrderDetailContacts;
import cn.galrino.sqm.presenter.OrderDetailPresenter;
import cn.galrino.sqm.ui.widget.CommonDialog;
import cn.galrino.sqm.ui.widget.StepView;
import cn.galrino.sqm.ui.widget.VerifyTimer;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class OrderDetailFragment extends BaseMVPFragment<OrderDetailContacts.IOrderDetailPtr>
        implements OrderDetailContacts.IOrderDetailView, StepView.OnImageClickListener, View.OnClickListener {

    /**
     * Matched in onActivityResult to recognise the result of the gallery pick started from ivAdd.
     */
    private static final int REQUEST_CODE_GALLERY = 0x10;
    private static final int REQUEST_CODE_CAMERA = 0x11;

    private FragmentOrderDetailBinding mBinding;


    /**
     * Id of a submitted order; a positive value means the order exists, and -1 comes from a
     * missing argument.
     */
    private Long mOrderId;
    /**
     * Id of the temporary reservation; -1 when the argument is missing, and null once
     * showSubmitSuccess replaces it with a real order.
     */
    private Long mTmpOrderId;
    /**
     * Origin screen, compared with OrderDetailActivity's FROM_ constants to choose which detail
     * request loadOrderInfo sends.
     */
    private int mFrom;
    /**
     * URLs of the pictures already uploaded; showUploadImageList replaces it wholesale, and submit
     * or modify sends it along.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private CommonDialog mExpiredDialog;
    /**
     * Countdown for a temporary order; it is cancelled before a new one starts, on submit and in
     * onDestroyView, so no stale timer writes to the view or raises the expiry dialog.
     */
    private VerifyTimer mTimer;


    @Override
    public OrderDetailContacts.IOrderDetailPtr onBindPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners and visibility are set up before init, so the views are ready before any load
        // is sent.
        initView();
        init();
    }

    @Override
    public void initView() {
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.btnAbort.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);

        mBinding.llEditArea.setVisibility(View.VISIBLE);
        mBinding.btShareTipBottom.setVisibility(View.VISIBLE);
    }


    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }

        // A missing origin falls back to the order list.
        mFrom = bundle.getInt("from",OrderDetailActivity.FROM_ORDER_LIST);
        mTmpOrderId = bundle.getLong("tmpOrderId",-1);
        mOrderId = bundle.getLong("orderId",-1);
        // With neither id given there is nothing to load, so the screen closes.
        if(mOrderId == -1 && mTmpOrderId == -1){
            finish();
            return;
        }

        loadOrderInfo();
    }

    private void loadOrderInfo(){
        // Task cart and task detail origins load the reservation by mTmpOrderId, while the order
        // list loads by mOrderId; any other origin sends no request. refreshView runs at once
        // because it depends only on mOrderId, not on the reply.
        if(mFrom == OrderDetailActivity.FROM_TASK_CART|| mFrom ==OrderDetailActivity.FROM_TASK_DETAIL){
            getPresenter().loadTmpOrderDetail(mTmpOrderId);
        }else if(mFrom ==OrderDetailActivity.FROM_ORDER_LIST){
            getPresenter().loadOrderDetail(mOrderId);
        }

        refreshView();
    }

    private void refreshView(){
        // A positive mOrderId means the order has been submitted, so the countdown row is hidden
        // and the button reads as modify. For example, coming from the task cart with orderId -1
        // shows the countdown and the submit label.
        if(mOrderId != null && mOrderId > 0){
            mBinding.llTimeDuration.setVisibility(View.GONE);
            mBinding.btnSubmit.setText(R.string.str_order_modify);
        }else{
            mBinding.llTimeDuration.setVisibility(View.VISIBLE);
            mBinding.btnSubmit.setText(R.string.str_order_submit);
        }
    }

    @Override
    public void showTaskDetail(TaskDetailEntity detailEntity) {
        String normalComm = getString(R.string.str_comm_normal_ph,detailEntity.getComm());
        String vipComm = getString(R.string.str_toBeCommVip,detailEntity.getCommVip());
        String remain = getString(R.string.str_amount_remain,detailEntity.getRemain(),detailEntity.getAmount());
        mBinding.tvTitle.setText(detailEntity.getTitle());
        mBinding.tvCommNormal.setText(normalComm);
        mBinding.btCommVip.setText(vipComm);
        mBinding.tvTaskTips.setText(detailEntity.getTips());
        mBinding.tvRemain.setText(remain);

        // Category 99 hides the remaining-amount line.
        boolean custom = (detailEntity.getCategory() == 99);
        mBinding.tvRemain.setVisibility(custom ? View.GONE : View.VISIBLE);

        // Users above level 0 see the VIP commission in the normal line in red, with the VIP
        // button hidden. Level 0 users see the normal commission in grey plus the VIP button.
        int userLevel = UserManager.getInstance().getUserInfoDetail().getLevel();
        mBinding.btCommVip.setVisibility(userLevel > 0 ? View.GONE : View.VISIBLE);

        mBinding.tvCommNormal.setText(userLevel > 0 ? getString(R.string.str_comm_normal_ph,detailEntity.getCommVip()) : normalComm);
        mBinding.tvCommNormal.setTextColor(getResources().getColor(userLevel > 0 ? R.color.common_text_red : R.color.common_text_grey));


        String vitalParam = detailEntity.getVitalParamHint();
        // Without a hint, the necessary-info text keeps whatever the layout gave it.
        if(!TextUtils.isEmpty(vitalParam)){
            mBinding.tvNecessaryInfo.setText(getString(R.string.str_step_necessary,vitalParam));
        }

        // Step views are appended to llContainerStep on each call, after whatever the container
        // already holds.
        generateStepView(detailEntity);
    }

    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        // Prefills the contact fields of a submitted order for editing.
        showSubmitText(orderDetailEntity.getName(),orderDetailEntity.getPhone(),orderDetailEntity.getIdNum());
    }

    @Override
    public void showTmpOrderDetail(TmpOrderInfoRes tmpOrderInfoRes) {
        // Cancelling first keeps a single countdown. For example, after a successful
        // re-reservation, loadOrderInfo brings a fresh expire time here.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        Long expireTime = tmpOrderInfoRes.getExpireTime();
        // A missing or non-positive expire time means the reservation has already lapsed, so the
        // dialog shows without starting a timer.
        if(expireTime == null || expireTime <= 0){
            showTimeExpiredTip();
            return;
        }
        // Counts expireTime down with a 1000 tick, writing the remaining time into tvTimeDuration
        // in the MS_CN style.
        VerifyTimer timer = new VerifyTimer(1000,expireTime,mBinding.tvTimeDuration);
        timer.setTimeStyle(VerifyTimer.TimeStyle.MS_CN);

        timer.setOnFinishListener(new VerifyTimer.OnFinishListener(){

            @Override
            public void onFinish() {
                // The timer can finish after the fragment is detached, when no fragment manager is
                // available to show the dialog.
                if(isAdded()){
                    showTimeExpiredTip();
                }
            }
        });

        mTimer = timer;
        timer.start();

    }

    @Override
    public void onDestroyView() {
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }


    private void showTimeExpiredTip(){
        // Cannot be cancelled, so the user must choose: confirm tries to reserve the task again,
        // and cancel closes the activity. The field keeps the dialog so showReOccupySuccess can
        // dismiss it.
        mExpiredDialog = new CommonDialog().setDailogCancelable(false)
                .setStrong(true)
                .setTitle("提示")
                .setCancel("取消")
                .setConfirm("确定").setContent("任务已经过期，是否重新报名?");


        mExpiredDialog.setOnCertainButtonClickListener(new CommonDialog.OnCertainButtonClickListener(){

            @Override
            public void onCertainButtonClick() {
                handleTimeExpired();
            }

        });

        mExpiredDialog.setOnCancelClickListener(new CommonDialog.onCancelClickListener(){

            @Override
            public void onCancelClick() {
                getActivity().finish();
            }
        });

        mExpiredDialog.show(getFragmentManager(),"CommonDialog2");

    }

    private void handleTimeExpired(){
        // The reply arrives through showReOccupySuccess or showReOccupyFailed.
        getPresenter().reOccupyTask(mTmpOrderId);
    }

    @Override
    public void showUploadImageList(final List<String> fullUrlList) {
        // The list and the thumbnails are both rebuilt from the full URL list, so they stay in the
        // same order.
        mImageList.clear();
        mImageList.addAll(fullUrlList);

        mBinding.containerPicture.removeAllViews();
        for (int i=0;i<fullUrlList.size();i++){
            ImageView imageView = getThumbView();
            mBinding.containerPicture.addView(imageView);

            Glide.with(getActivity()).load(fullUrlList.get(i)).into(imageView);


            // Copied into a final local so the click listener opens the browser at this
            // thumbnail's position.
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHDImages(fullUrlList,imageView,index);
                }

            });

        }

    }


    @Override
    public void showSubmitSuccess(OrderDetail orderDetail) {
        // The submitted order takes the temporary one's place: modify, abandon and reloads now act
        // on it, and the countdown stops.
        mTmpOrderId = null;//set tmpOrder null
        mOrderId = orderDetail.getId();
        mFrom = OrderDetailActivity.FROM_ORDER_LIST;
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }

        showToast("提交成功");
        // With mOrderId now positive, the countdown row hides and the button changes to modify.
        refreshView();
    }


    @Override
    public void showModifySuccess() {
        showToast("修改成功");
        // Reloads so the screen shows the saved order.
        loadOrderInfo();
    }

    @Override
    public void showAbandonSuccess() {
        finish();
    }

    @Override
    public void showReOccupySuccess() {
        showToast("报名成功!");
        // The dialog exists only if expiry was shown.
        if(mExpiredDialog != null){
            mExpiredDialog.dismiss();
        }
        // Reloading brings the new expire time, which starts a fresh countdown.
        loadOrderInfo();
    }

    @Override
    public void showReOccupyFailed() {

        showDialogTip("重新报名失败，请先完成任务车中的任务", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed re-reservation leaves nothing to act on, so confirming closes the
                // screen.
                finish();
            }
        });
    }

    @Override
    public void onImageClicked(ImageView imageView, String[] imgs, int clickIndex) {

        imageView.setFocusableInTouchMode(true);
        imageView.requestFocus();

        // Copied into an ArrayList because showHDImages casts the list to ArrayList for the intent
        // extra.
        ArrayList<String> list=new ArrayList<>();
        list.addAll(Arrays.asList(imgs));
        showHDImages(list,imageView,clickIndex);

    }

    @Override
    public void onImageLongClicked(ImageView imageView, String[] strings, int i) {
    }

    @Override
    public void onClick(View v) {



        if(v == mBinding.ivAdd){
            // The gallery opens only if the storage permission check passes; otherwise this click
            // does nothing here.
            if(checkPermission(STORAGE_PERMISSION)){
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALLERY);
            }

        }else if(v == mBinding.btnSubmit){
            final String phone = mBinding.etStepSubmit1.getText().toString();
            final String name = mBinding.etStepSubmit2.getText().toString();
            final String idNum = mBinding.etStepSubmit3.getText().toString();

            // Rejected only when all three fields are empty; any one filled field is enough to
            // continue.
            if(TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(idNum)){
                showDialogTip("信息不能为空");
                return;
            }

            // The phone is checked only when it was entered, so it can be left blank.
            if(!TextUtils.isEmpty(phone)){
                if(!JHTextUtil.isPhone(phone)){
                    showDialogTip("请输入正确手机号");
                    return;
                }
            }

            // The values are read before the dialog opens, so later edits are not sent. A positive
            // mOrderId wins and modifies; otherwise a positive mTmpOrderId submits; with neither,
            // confirming does nothing.
            showDialogTip("确定要提交？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOrderId != null && mOrderId > 0){
                        getPresenter().modifyOrder(name,phone,idNum,mImageList);
                    }else if(mTmpOrderId != null && mTmpOrderId >0){
                        getPresenter().submitOrder(name,phone,idNum,mImageList);
                    }
                }
            });

          }else if(v == mBinding.btnAbort){

            // The same id precedence as submit: the submitted order is abandoned before the
            // temporary one is.
            showDialogTip("放弃后需要重新报名，确定放弃?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOrderId != null && mOrderId > 0){
                        getPresenter().abandonOrder(mOrderId);
                    }else if(mTmpOrderId != null && mTmpOrderId >0){
                        getPresenter().abandonTmpOrder(mTmpOrderId);
                    }
                }
            });

        }else if(v == mBinding.tvRule){
            showRule();
        }

    }

    private void showRule(){
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.share_rule, null);
        tv.setText(R.string.str_task_rule_content);

        // Wrap-content popup anchored below the rule link; the last argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(tv,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.showAsDropDown(mBinding.tvRule);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves data unread and nothing uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:   //发送本地图片
                Uri uri = data.getData();
                String path = null;
                // A URI with an authority is resolved through the MediaStore DATA column to a file
                // path; otherwise its own path is used.
                if (uri != null && !TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getActivity().getContentResolver().query(uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    // With no cursor, no path can be read and nothing is uploaded.
                    if (cursor == null) {
                        return;
                    }
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                } else {
                    path = uri.getPath();
                }

                if (path != null) {
                    // The file name is the last path segment, e.g. "/sdcard/DCIM/a.jpg" gives
                    // "a.jpg".
                    String[] segments = path.split("/");
                    String fileName = segments[segments.length - 1];
                    getPresenter().uploadPic(path, fileName);
                }

                break;

            default:
                break;
        }

    }



    private void showSubmitText(String name,String phone,String idNum){
        // Only non-empty values overwrite a field, so blank server values leave the current input.
        if(!TextUtils.isEmpty(phone)){
            mBinding.etStepSubmit1.setText(phone);
        }

        if(!TextUtils.isEmpty(name)){
            mBinding.etStepSubmit2.setText(name);
        }

        if(!TextUtils.isEmpty(idNum)){
            mBinding.etStepSubmit3.setText(idNum);
        }
    }




    private void generateStepView(TaskDetailEntity taskDetailEntity){
        List<TaskDetailEntity.StepItem> stepItemList = taskDetailEntity.getStepItemList();

        for (TaskDetailEntity.StepItem stepItem : stepItemList){
            View view;
            // Type 3 items become plain dividers; every other type becomes a StepView that reports
            // image taps back to this fragment.
            if(stepItem.getType() == 3){
                view = getDivider();
            }else{
                view = new StepView(getActivity(),stepItem.getType(),stepItem.getContent(), stepItem.getStepOrder(),true,this);
            }
            mBinding.llContainerStep.addView(view);
        }

    }

    private View getDivider(){
        View view = new View(getActivity());
        // Sizes are raw pixels: 10 high with a 20 bottom margin, unlike the dp-based thumbnails.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,10);
        lp.bottomMargin = 20;
        view.setLayoutParams(lp);

        return view;
    }



    /**
     * 图片缩略图设置
     */
    private ImageView getThumbView(){
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Square thumbnail of 100dp, with 10dp above and below and 5dp to the right.
        int size = ScreenUtils.dip2px(100,getActivity());
        int size_right = ScreenUtils.dip2px(5,getActivity());
        int size_top = ScreenUtils.dip2px(10,getActivity());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size,size);

             lp.setMargins(0,size_top,size_right,size_top);
        imageView.setLayoutParams(lp);
        return imageView;
    }



    /**
     * show pic
     *
     **/
    private void showHDImages(List<String> hdUrl, ImageView imageView, int currIndex) {
        Long time =  new Random().nextLong();
        // The name pairs the thumbnail with the browser's shared element. It is also passed as an
        // extra, e.g. index 2 gives "sharedView_2".
        String sharedViewName = "sharedView_"+currIndex;
        imageView.setTransitionName(sharedViewName);

        Intent intent = new Intent(getActivity(), PicBrowseActivity.class);
        intent.putStringArrayListExtra("data", (ArrayList<String>) hdUrl);
        intent.putExtra("index",currIndex);
        intent.putExtra("sharedViewName",sharedViewName);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                imageView,
                sharedViewName).toBundle());
    }

    private void showHDImages(ArrayList<String> hdUrl, List<View> thumbList, int currIndex) {
        Long time =  new Random().nextLong();
        Intent intent = new Intent(getActivity(), PicBrowseActivity.class);
        intent.putStringArrayListExtra("data", hdUrl);
        intent.putExtra("index",currIndex);

        Pair [] pairs = new Pair[hdUrl.size()];
        for (int i=0;i<hdUrl.size();i++){
            pairs[i] = new Pair<View,String>(thumbList.get(i),"sharedView_"+i);
        }

        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairs).toBundle());
    }




}
