/*
 * Fills a name TextView and an avatar ImageView for a chat user id by trying three sources in
 * order: the in-memory cache, local storage, then the network API. A local hit is written back
 * into the memory cache, and a network hit into both caches. Both views are tagged with the
 * requested id before loading. A result is applied only to a view still tagged with that id, so an
 * older request cannot overwrite a reused view.
 */
package cn.galrino.sqm.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galrino.sqm.R;
import cn.galrino.sqm.model.bean.im.ImUser;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.viewmodel.ChatModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class UserInfoLoader {
    private UserInfoLoader() {
    }

    /**
     * Lazily created through the holder class, which the JVM initialises on first access; load is
     * static and does not need the instance.
     */
    public static UserInfoLoader getInstance() {
        return SingleTonHolder.sInstance;
    }

    private static class SingleTonHolder {
        private static final UserInfoLoader sInstance = new UserInfoLoader();
    }

    public static void load(Context context, String id, TextView tvName, ImageView ivIcon) {

        // The tags record which id each view currently expects; a later call on the same views
        // replaces them.
        tvName.setTag(id);
        ivIcon.setTag(id);

        // Each source either emits a user or completes empty, which lets concat move on to the
        // next source.
        Observable<ImUser> mem = Observable.create(new ObservableOnSubscribe<ImUser>() {
            @Override
            public void subscribe(ObservableEmitter<ImUser> e) throws Exception {
                ImUser user = ChatModel.Companion.getInstance().loadUserInfo(id);
                if (user != null) {
                    e.onNext(user);
                } else {
                    e.onComplete();
                }
            }
        });

        Observable<ImUser> local = Observable.create(new ObservableOnSubscribe<ImUser>() {
            @Override
            public void subscribe(ObservableEmitter<ImUser> e) throws Exception {
                ImUser user = ChatModel.Companion.getInstance().getUserInfoSvc().queryUserInfo(id);
                if (user != null) {
                    ChatModel.Companion.getInstance().getMCache().addOrUpdateUserInfo(id, user);
                    e.onNext(user);
                } else {
                    e.onComplete();
                }
            }
        });

        Observable<ImUser> network = Observable.create(new ObservableOnSubscribe<ImUser>() {
            @Override
            public void subscribe(ObservableEmitter<ImUser> e) throws Exception {
                // The API callback arrives asynchronously; a response is stored in memory and in
                // local storage before it is emitted.
                ApiService.getInstance().fetchImUser(id).enqueue(new ApiRequest.Callback<ImUser>() {
                    @Override
                    public void onResponse(ImUser response) {
                        ChatModel.Companion.getInstance().getMCache().addOrUpdateUserInfo(id, response);
                        ChatModel.Companion.getInstance().getUserInfoSvc().addOrUpdateUser(id, response);
                        e.onNext(response);
                    }

                    @Override
                    public void onErrorResponse(ApiError error) {
                        Log.e("UserInfoLoader network", error.toString());
                        e.onError(error);
                    }
                });
            }
        });

        // concat subscribes to the sources one at a time, and firstElement stops after the first
        // user, so a later source runs only when the earlier ones come back empty. With no
        // subscribeOn, the memory and local lookups run on the calling thread; results are
        // delivered on the main thread. Network errors reach the error consumer, which only logs
        // them.
        Observable.concat(mem, local, network)
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImUser>() {
                    @Override
                    public void accept(ImUser imUser) throws Exception {
                        String userId = (String) tvName.getTag();
                        String iconId = (String) ivIcon.getTag();
                        // Skips a view whose tag has since changed to another id.
                        if (TextUtils.equals(imUser.getId(), userId)) {
                            tvName.setText(imUser.getName());
                        }
                        if (TextUtils.equals(imUser.getId(), iconId)) {
                            // The tag is cleared before Glide targets the view because Glide keeps
                            // its own request in the view's tag and rejects a tag of another type.
                            ivIcon.setTag(null);
                            Glide.with(context)
                                    .load(imUser.getAvatar())
                                    .apply(new RequestOptions().placeholder(R.mipmap.ic_logo))
                                    .into(ivIcon);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("UserInfoCache", throwable.toString());
                    }
                });
    }
}
