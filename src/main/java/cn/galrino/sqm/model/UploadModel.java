/*
 * Uploads a local image file to cloud storage and reports its remote key and public URL. uploadPic
 * first makes sure an upload token and a domain are cached, fetching them through getUploadToken
 * when needed. startUpload then picks a remote file name, configures the storage SDK and sends the
 * file. The token and domain are instance state shared by every later upload on the same
 * UploadModel, so a new instance fetches its own.
 */
package cn.galrino.sqm.model;

import android.text.TextUtils;
import android.util.Log;

import cn.galrino.base.util.MD5Util;
import cn.galrino.sqm.model.bean.ImageDetail;
import cn.galrino.sqm.model.bean.UploadToken;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadModel {
    /**
     * Token sent with every put; null until the first successful token fetch on this instance.
     */
    private String mUploadToken;
    /**
     * Base URL that is joined with the returned key to form the image URL.
     */
    private String mDomain;


    private void getUploadToken(final HttpResponseListener<UploadToken> listener) {
        ApiService.getInstance().uploadTokenIM().enqueue(new ApiRequest.Callback<JHResponse<UploadToken>>() {
            @Override
            public void onResponse(JHResponse<UploadToken> response) {
                // Any non-null response is passed to onSuccess without checking isSuccess;
                // uploadPic then reads the token and domain from its data.
                if (response != null && listener != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param path       要上传文件的本地路径地址
     * @param fileName   要上传的文件名称
     * @param customName 自定义文件名，非空时直接使用
     * @param listener   上传成功后回调图片信息
     */
    public void uploadPic(final String path, final String fileName, final String customName,
                          final HttpResponseListener<ImageDetail> listener) {
        // Only a missing token triggers a fetch, and a cached token is reused without checking. If
        // the fetch fails, the upload is dropped and the listener is told of the failure.
        if (mUploadToken == null) {
            getUploadToken(new HttpResponseListener<UploadToken>() {
                @Override
                public void onSuccess(UploadToken uploadToken) {
                    mUploadToken = uploadToken.getToken();
                    mDomain = uploadToken.getDomain();
                    startUpload(path, fileName, customName, listener);
                }

                @Override
                public void onFailure(Object tag) {
                    if (listener != null) {
                        listener.onFailure(tag);
                    }
                }
            });
        } else {
            startUpload(path, fileName, customName, listener);
        }
    }

    private void startUpload(String path, String fileName, String customName, final HttpResponseListener<ImageDetail> listener) {
        Long userId = UserManager.getInstance().getUserInfoDetail().getUserId();
        // A non-empty customName is used as given. Otherwise the name is the encoded user id, an
        // underscore and fileName, so user 42 uploading photo.jpg gets MD5Util.encode("42") +
        // "_photo.jpg". Surrounding spaces are trimmed in either case.
        String desFileName = fileName;
        if (!TextUtils.isEmpty(customName)) {
            desFileName = customName;
        } else {
            String prefix = MD5Util.encode(String.valueOf(userId));
            desFileName = prefix + "_" + fileName;
        }
        desFileName = desFileName.trim();
        // Timeouts are 10 for connecting and 60 for the response, in the units the SDK's builder
        // takes.
        Configuration.Builder builder = new Configuration.Builder()
                .connectTimeout(10)
                .responseTimeout(60);
        // sqm.upload.url points the upload at another host; without it the SDK picks the zone
        String uploadUrl = System.getProperty("sqm.upload.url");
        if (uploadUrl != null) {
            URI uri = URI.create(uploadUrl);
            builder.zone(new FixedZone(new String[]{uri.getAuthority()})).useHttps("https".equals(uri.getScheme()));
        }
        Configuration config = builder.build();

        // A new UploadManager is built for each upload, so the configuration above applies on
        // every call; the final null passes no extra upload options.
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(new File(path), desFileName, mUploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            // The listener gets success only with a key in the response. A
                            // failed upload or a missing key is reported as a failure.
                            try {
                                String remoteKey = res.getString("key");
                                // The URL is the cached domain, a slash and the key, for example
                                // the domain followed by "/abc_photo.jpg".
                                String remoteUrl = mDomain + "/" + remoteKey;
                                ImageDetail image = new ImageDetail();
                                image.setKey(remoteKey);
                                image.setUrl(remoteUrl);
                                listener.onSuccess(image);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailure(e);
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            listener.onFailure(info);
                        }
                        // Logged after either branch, with the key, the response info and the
                        // body.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);

    }
}
