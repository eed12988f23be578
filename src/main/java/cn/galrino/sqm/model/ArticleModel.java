/*
 * Fetches an article list or a single article's detail through ApiService and hands the response
 * data to an HttpResponseListener. Each request is enqueued asynchronously. In both methods,
 * onSuccess runs only when the response and its data are both non-null.
 */
package cn.galrino.sqm.model;

import android.text.TextUtils;

import cn.galrino.sqm.model.bean.ArticleInfo;
import cn.galrino.sqm.model.bean.ArticleList;
import cn.galrino.sqm.model.contacts.ArticleContacts;
import cn.galrino.sqm.model.request.ApiError;
import cn.galrino.sqm.model.request.ApiRequest;
import cn.galrino.sqm.model.request.ApiService;
import cn.galrino.sqm.model.response.JHResponse;

public class ArticleModel implements ArticleContacts.IArticleMdl {
    @Override
    public void loadAllArticleList(Integer articleType, Integer category, int pageNum, int pageSize, final HttpResponseListener<ArticleList> listener) {
        // The auth token is read only to decide whether to send the request. It is not passed into
        // the call below.
        String authToken = UserManager.getInstance().getAuthToken();
        // TextUtils.isEmpty is true for null or zero length. In either case the method returns
        // before any request, so the listener gets no callback at all.
        if (TextUtils.isEmpty(authToken)) {
            return;
        }
        // Paging arguments go to the service unchanged. articleType and category are boxed, so a
        // caller can pass null through them.
        ApiService.getInstance().loadAllArticleList(articleType, category, pageNum, pageSize)
                .enqueue(new ApiRequest.Callback<JHResponse<ArticleList>>() {
            @Override
            public void onResponse(JHResponse<ArticleList> response) {
                // A reply without data produces no listener call.
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
            }
        });
    }

    @Override
    public void loadArticleDetail(Long articleId, final HttpResponseListener<ArticleInfo> listener) {
        // No token check runs before this request, unlike loadAllArticleList.
        ApiService.getInstance().loadArticleDetail(articleId)
                .enqueue(new ApiRequest.Callback<JHResponse<ArticleInfo>>() {
            @Override
            public void onResponse(JHResponse<ArticleInfo> response) {
                if (response != null && response.getData() != null) {
                    listener.onSuccess(response.getData());
                }
            }

            @Override
            public void onErrorResponse(ApiError error) {
            }
        });
    }
}
