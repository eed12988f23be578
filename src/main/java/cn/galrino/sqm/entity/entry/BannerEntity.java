/*
 * Banner-type entry that holds a list of banner items and derives parallel lists of their image
 * URLs and titles. Both lists are built on first request and then cached.
 */
package cn.galrino.sqm.entity.entry;

import cn.galrino.sqm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerEntity extends EntityBase {
    private List<BannerInfo> bannerInfos;

    private List<String> mImageUrls;
    private List<String> mTitles;

    public BannerEntity() {
        this.bannerInfos = new ArrayList<>();
        // Marks the entry as a banner so consumers can tell it apart from other entry kinds.
        setType(TYPE_BANNER);
    }

    public List<BannerInfo> getBannerInfos() {
        return bannerInfos;
    }

    public void setBannerInfos(List<BannerInfo> infos) {
        bannerInfos = infos;
    }

    public List<String> getImageUrls() {
        // Built on the first call only; a later setBannerInfos does not rebuild it, so it keeps
        // the items present at that first call.
        if (null == mImageUrls) {
            mImageUrls = new ArrayList<>();
            for (BannerInfo bi :
                    bannerInfos) {
                mImageUrls.add(bi.getImgUrl());
            }
        }
        return mImageUrls;
    }

    public List<String> getTitles() {
        if (null == mTitles) {
            mTitles = new ArrayList<>();
            for (BannerInfo bi :
                    bannerInfos) {
                mTitles.add(bi.getTitle());
            }
        }
        return mTitles;
    }
}
