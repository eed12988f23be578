/*
 * Settings screen that shows the current user's avatar, nickname and phone from UserManager and
 * sends taps on each row to the activity that edits it. setUp fills the views on first display and
 * again whenever a UserInfoUpdateEvent arrives on the main thread, so changes made on other
 * screens appear here. The EventBus subscription starts in init and ends in onDetach. Logout goes
 * through LoginModelImpl and finishes the host activity on success.
 */
package cn.galrino.sqm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galrino.sqm.AlipayAccountActivity;
import cn.galrino.sqm.ContactActivity;
import cn.galrino.sqm.ForgetActivity;
import cn.galrino.sqm.JHWebActivity;
import cn.galrino.sqm.PhoneSetActivity;
import cn.galrino.sqm.R;
import cn.galrino.sqm.UserInfoSettingActivity;
import cn.galrino.sqm.databinding.FragmentSettingBinding;
import cn.galrino.sqm.event.UserInfoUpdateEvent;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.LoginModelImpl;
import cn.galrino.sqm.model.UserManager;
import cn.galrino.sqm.model.bean.UserInfoDetail;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class SettingFragment extends BaseFragmentV4 implements View.OnClickListener {

    /**
     * Created in init and used only by logout.
     */
    private LoginModelImpl mModel;
    private FragmentSettingBinding mSettingBinding;

    /**
     * The argument bundle is empty, but setting it means getArguments returns a non-null bundle.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mSettingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting,
                container, false);
        mRootView = mSettingBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        init();
    }

    @Override
    protected void initView() {
        // Every row uses this fragment as its listener, and onClick tells them apart by view
        // identity.
        mSettingBinding.flContactUs.setOnClickListener(this);
        mSettingBinding.flResetPassword.setOnClickListener(this);
        mSettingBinding.flGoAlipay.setOnClickListener(this);
        mSettingBinding.flPhone.setOnClickListener(this);
        mSettingBinding.btLogout.setOnClickListener(this);
        mSettingBinding.flNickname.setOnClickListener(this);
        mSettingBinding.flAvatar.setOnClickListener(this);
        mSettingBinding.flModifyTemplate.setOnClickListener(this);
        mSettingBinding.flPrivacy.setOnClickListener(this);
        mSettingBinding.flProtocol.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The model has to exist before any click, because logout uses it.
        mModel = new LoginModelImpl();
        setUp();
        // The isRegistered guard stops a second register call if init runs again on a recreated
        // view, because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reads the cached user from UserManager; if it is null, only a toast is shown and the views
     * keep their layout defaults.
     */
    private void setUp() {
        UserInfoDetail userInfoDetail = UserManager
                .getInstance().getUserInfoDetail();
        if (userInfoDetail == null) {
            showToast("获取用户失败");
            return;
        }
        // Glide loads the icon URL into the avatar view and shows the default avatar image as a
        // placeholder while the image loads.
        Glide.with(getActivity())
                .load(userInfoDetail.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_avatar_default))
                .into(mSettingBinding.ivAvatar);
        // A null nickname shows fixed placeholder text, but an empty nickname is shown as it is.
        mSettingBinding.tvNickname.setText(userInfoDetail.getNickname() == null ?
                "未设置" :userInfoDetail.getNickname());

        // Falls back to the user name when no phone number is stored.
        mSettingBinding.tvPhoneNumber.setText(userInfoDetail.getPhoneNumber() == null ?
                userInfoDetail.getUserName() : userInfoDetail.getPhoneNumber());
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so setUp can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(UserInfoUpdateEvent event) {
        // 用户信息更新时，更新界面
        if (isAdded()) {
            // isAdded skips the update when the fragment is no longer attached to an activity.
            setUp();
        }
    }

    @Override
    public void onClick(View v) {
        // Nickname, avatar and share template all open UserInfoSettingActivity, and the field
        // extra tells it which one to edit.
        if (v == mSettingBinding.flContactUs) {
            startActivity(new Intent(getActivity(), ContactActivity.class));
        } else if (v == mSettingBinding.flResetPassword) {
            startActivity(new Intent(getActivity(), ForgetActivity.class));
        } else if (v == mSettingBinding.flGoAlipay) {
            startActivity(new Intent(getActivity(), AlipayAccountActivity.class));
        } else if (v == mSettingBinding.flPhone) {
            startActivity(new Intent(getActivity(), PhoneSetActivity.class));
        } else if (v == mSettingBinding.btLogout) {
            logout();
        } else if (v == mSettingBinding.flNickname) {
            Intent intent = new Intent(getActivity(), UserInfoSettingActivity.class);
            intent.putExtra("field", "nickname");
            startActivity(intent);
        } else if (v == mSettingBinding.flAvatar) {
            Intent intent = new Intent(getActivity(), UserInfoSettingActivity.class);
            intent.putExtra("field", UserInfoSettingActivity.AVATAR);
            startActivity(intent);
        } else if (v == mSettingBinding.flModifyTemplate) {
            Intent intent = new Intent(getActivity(), UserInfoSettingActivity.class);
            intent.putExtra("field", "share_template");
            startActivity(intent);
        } else if (v == mSettingBinding.flPrivacy) {
            // The two document rows reuse one web activity and pass it a url extra and a title
            // extra.
            Intent intent = new Intent(getActivity(), JHWebActivity.class);
            intent.putExtra("url", "http://www.appsite.example/privacy.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        } else if (v == mSettingBinding.flProtocol) {
            Intent intent = new Intent(getActivity(), JHWebActivity.class);
            intent.putExtra("url", "http://www.appsite.example/protocol.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    /**
     * The activity finishes only on success; on failure nothing happens and the user stays here.
     * getActivity is checked because the response may arrive after the fragment has left its
     * activity.
     */
    private void logout() {
        mModel.logout(new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Object tag) {
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in init, so a detached fragment no longer receives update
        // events.
        EventBus.getDefault().unregister(this);
    }
}
