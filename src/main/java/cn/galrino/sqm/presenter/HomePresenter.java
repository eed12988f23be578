/*
 * Builds the home list in two stages. A banner response rebuilds mEntryEntityList as a banner
 * entity followed by a fragment-type panel entity, shows it, then requests goods. The goods
 * response shows a copy of those entries with the goods appended. Goods therefore follow whatever
 * entries the last banner response left, or none if none has arrived. The token check reports
 * false to the view on failure, while banner and goods failures are ignored.
 */
package cn.galrino.sqm.presenter;

import cn.galrino.sqm.entity.entry.BannerEntity;
import cn.galrino.sqm.entity.entry.EntityBase;
import cn.galrino.sqm.entity.entry.EntryEntity;
import cn.galrino.sqm.entity.entry.GoodsEntity;
import cn.galrino.sqm.model.HomeModelImpl;
import cn.galrino.sqm.model.HttpResponseListener;
import cn.galrino.sqm.model.bean.BannerInfo;
import cn.galrino.sqm.model.contacts.HomeContacts;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContacts.IHomeView>
        implements HomeContacts.IHomePtr, HttpResponseListener<List<BannerInfo>> {

    /**
     * Holds only the banner and panel entries; it is cleared and refilled on each banner response.
     */
    List<EntityBase> mEntryEntityList = new ArrayList<>();
    List<EntityBase> mGoodsEntityList = new ArrayList<>();
    private HomeModelImpl mHomeModel = new HomeModelImpl();

    public HomePresenter(HomeContacts.IHomeView view) {
        super(view);
    }

    @Override
    public void checkToken() {
        mHomeModel.checkToken(new HttpResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean validate) {
                if (isViewAttach()) getView().showTokenResult(validate);
            }

            @Override
            public void onFailure(Object tag) {
                if (isViewAttach()) getView().showTokenResult(false);
            }
        });
    }

    @Override
    public void loadBannerAndEntries(boolean more) {
        mHomeModel.loadBanner(this);
    }

    @Override
    public void onSuccess(List<BannerInfo> bannerList) {
        // Clearing first stops repeated banner loads from stacking duplicate banner and panel
        // entries.
        mEntryEntityList.clear();

        BannerEntity bannerEntity = new BannerEntity();
        bannerEntity.setBannerInfos(bannerList);
        mEntryEntityList.add(bannerEntity);

        EntityBase panelEntity = new EntityBase();
        panelEntity.setType(EntityBase.TYPE_FRAGMENT);
        mEntryEntityList.add(panelEntity);

        if (isViewAttach()) getView().showHome(mEntryEntityList);
        // Goods are requested even if the view has detached; their own callback checks attachment.
        loadGoods(false); // 加载商品
    }

    @Override
    public void loadGoods(boolean refresh) {

        mHomeModel.loadHighCommGoods(refresh, new HttpResponseListener<List<GoodsEntity>>() {
            @Override
            public void onSuccess(List<GoodsEntity> goodsEntities) {
                if (!isViewAttach()) {
                    return;
                }
                // Copying keeps mEntryEntityList free of goods for the next load, e.g. 2 entries
                // plus 10 goods shows a 12-item list while the field still holds 2.
                List<EntityBase> list = new ArrayList<>(mEntryEntityList);
                list.addAll(goodsEntities);
                getView().showHomeWithData(list);
            }

            @Override
            public void onFailure(Object tag) {
            }
        });
    }

    @Override
    public void onFailure(Object tag) {
    }

    private List<EntityBase> getDefaultEntries() {
        List<EntityBase> list = new ArrayList<>();
        return list;
    }

    /**
     * Appends four EntryEntity items with indexes 0 to 3; the first three share one title and
     * carry levels 2, 3 and 4, the last has level -1.
     */
    private void addGridEntries(final List<EntityBase> list) {
        list.add(new EntryEntity.Builder()
                .title("难度等级")
                .index(0)
                .level(2.0F)
                .desc("0-10元任务区")
                .build()
        );
        list.add(new EntryEntity.Builder()
                .title("难度等级")
                .index(1)
                .level(3.0F)
                .desc("10-50元任务区")
                .build()
        );
        list.add(new EntryEntity.Builder()
                .title("难度等级")
                .index(2)
                .level(4.0F)
                .desc("50元以上任务区")
                .build()
        );
        list.add(new EntryEntity.Builder()
                .title("月赚3万教程...")
                .index(3)
                .desc("推广赚钱")
                .level(-1.0F)
                .build()
        );
    }

}
