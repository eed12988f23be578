/*
 * Holds one product record, with prices, sales counts, coupon, shop, rating, brand and commission
 * data, and moves it between Android components as a Parcelable. The protected Parcel constructor
 * and writeToParcel must walk the fields in the same order, because the parcel carries no field
 * names. Boxed numbers and couponConditions travel behind a one-byte presence flag, and other
 * strings travel directly. Two ICommHandler methods scale the stored commission values by the
 * current user's commission rate from UserManager. Plain getters and setters expose every field,
 * and toString dumps all of them for logging.
 */
package cn.galrino.sqm.model.bean.rebate;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.model.UserManager;

import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetail implements Parcelable, ICommHandler {
    
    /**
     * Both identifiers are plain strings with no check or conversion anywhere in this class, so
     * null or empty values pass through the setters and the parcel unchanged.
     */
    private String id;
    private String goodsId;
    private String title;
    private String dtitle;
    /**
     * Prices are boxed Doubles, so null can mean "not supplied" separately from 0.0, and the
     * parcel code keeps that difference through its flag byte.
     */
    private Double originalPrice;
    private Double actualPrice;
    /**
     * Numeric codes and counts are boxed Integers and may be null; nothing in this class limits
     * their range.
     */
    private Integer shopType;
    private Integer goldSellers;
    private Integer monthSales;
    private Integer twoHoursSales;
    private Integer dailySales;
    private Integer commissionType;
    private String desc;
    private Integer couponReceiveNum;
    private String couponLink;
    /**
     * Coupon start and end times stay strings; nothing here parses or compares them, so their
     * format is whatever the setter or parcel supplied.
     */
    private String couponEndTime;
    private String couponStartTime;
    private Double couponPrice;
    /**
     * A String, yet unlike the other strings it is parcelled behind a presence byte; the reader
     * and writer both do this, and they must keep matching.
     */
    private String couponConditions;
    
    private Integer activityType;
    private String createTime;
    private String mainPic;
    private String marketingMainPic;
    private String sellerId;
    private String brandWenan;
    private Integer cid;
    
    private Double discounts;
    /**
     * Multiplied in getCommRateHandled, which unboxes it, so it must be non-null before that
     * method is called.
     */
    private Double commissionRate;
    private Integer couponTotalNum;
    
    private Integer haitao;
    private String activityStartTime;
    private String activityEndTime;
    private String shopName;
    private Integer shopLevel;
    private Double descScore;
    private Integer brand;
    private String brandId;
    private String brandName;
    private Integer hotPush;
    
    private String teamName;
    
    private String itemLink;
    private Integer tchaoshi;
    private Double dsrScore;
    
    private Double dsrPercent;
    private Double shipScore;
    private Double shipPercent;
    private Double serviceScore;
    private Double servicePercent;
    /**
     * Neither written to nor read from the parcel, so a copy rebuilt through CREATOR has null here
     * even if the sender had a list.
     */
    private List<Integer> subcid;

    private String imgs;

    private String reimgs;

    private Integer quanMLink;

    private Integer hzQuanOver;

    private Integer yunfeixian;

    /**
     * Boxed so that null stands apart from a zero amount in the parcel as well.
     */
    private Double estimateAmount;

    private String shopLogo;

    /**
     * Unknown element type; like subcid it is left out of the parcel, and only the setter or
     * toString touch it.
     */
    private List<?> specialText;

    private Integer freeshipRemoteDistrict;

    private String video;

    private String detailPics;

    private Integer isSubdivision;

    private String subdivisionId;

    private String subdivisionName;

    private Integer subdivisionRank;

    private Integer directCommissionType;

    /**
     * Unboxed in getDirectCommRateHandled, so it must be non-null before that method is called.
     */
    private Double directCommission;

    private String directCommissionLink;

    /**
     * Last field in the parcel order; a new field added after it must be appended at the end of
     * both the reader and the writer.
     */
    private String tbcid;


    /**
     * The only declared constructor, so Java supplies no no-argument one; it rebuilds an instance
     * by reading values in exactly the sequence writeToParcel wrote them, and any shift in order
     * or in flag handling makes every later field read the wrong bytes.
     */
    protected GoodsDetail(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        title = in.readString();
        dtitle = in.readString();
        // Each boxed field is preceded by a flag byte: 0 means null and no value follows, anything
        // else means the value follows. For example, originalPrice 59.9 arrives as byte 1 then the
        // double 59.9, while a null arrives as byte 0 alone, so the next read already lands on
        // actualPrice's flag.
        if (in.readByte() == 0) {
            originalPrice = null;
        } else {
            originalPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            actualPrice = null;
        } else {
            actualPrice = in.readDouble();
        }
        // Integers use the same flag scheme with readInt, matching the writeInt calls for the same
        // fields in writeToParcel.
        if (in.readByte() == 0) {
            shopType = null;
        } else {
            shopType = in.readInt();
        }
        if (in.readByte() == 0) {
            goldSellers = null;
        } else {
            goldSellers = in.readInt();
        }
        if (in.readByte() == 0) {
            monthSales = null;
        } else {
            monthSales = in.readInt();
        }
        if (in.readByte() == 0) {
            twoHoursSales = null;
        } else {
            twoHoursSales = in.readInt();
        }
        if (in.readByte() == 0) {
            dailySales = null;
        } else {
            dailySales = in.readInt();
        }
        if (in.readByte() == 0) {
            commissionType = null;
        } else {
            commissionType = in.readInt();
        }
        // Strings without a flag are read straight back; the writer used writeString, which also
        // carries null.
        desc = in.readString();
        if (in.readByte() == 0) {
            couponReceiveNum = null;
        } else {
            couponReceiveNum = in.readInt();
        }
        couponLink = in.readString();
        couponEndTime = in.readString();
        couponStartTime = in.readString();
        if (in.readByte() == 0) {
            couponPrice = null;
        } else {
            couponPrice = in.readDouble();
        }
        // Read behind a flag because the writer wrote a flag before this string; dropping either
        // side would shift all fields from activityType onward.
        if (in.readByte() == 0) {
            couponConditions = null;
        } else {
            couponConditions = in.readString();
        }
        if (in.readByte() == 0) {
            activityType = null;
        } else {
            activityType = in.readInt();
        }
        // Five plain strings in a row here must match the writer's five writeString calls in the
        // same order.
        createTime = in.readString();
        mainPic = in.readString();
        marketingMainPic = in.readString();
        sellerId = in.readString();
        brandWenan = in.readString();
        if (in.readByte() == 0) {
            cid = null;
        } else {
            cid = in.readInt();
        }
        if (in.readByte() == 0) {
            discounts = null;
        } else {
            discounts = in.readDouble();
        }
        if (in.readByte() == 0) {
            commissionRate = null;
        } else {
            commissionRate = in.readDouble();
        }
        if (in.readByte() == 0) {
            couponTotalNum = null;
        } else {
            couponTotalNum = in.readInt();
        }
        if (in.readByte() == 0) {
            haitao = null;
        } else {
            haitao = in.readInt();
        }
        // The activity times and shop name are plain strings, read without a flag.
        activityStartTime = in.readString();
        activityEndTime = in.readString();
        shopName = in.readString();
        if (in.readByte() == 0) {
            shopLevel = null;
        } else {
            shopLevel = in.readInt();
        }
        if (in.readByte() == 0) {
            descScore = null;
        } else {
            descScore = in.readDouble();
        }
        if (in.readByte() == 0) {
            brand = null;
        } else {
            brand = in.readInt();
        }
        brandId = in.readString();
        brandName = in.readString();
        if (in.readByte() == 0) {
            hotPush = null;
        } else {
            hotPush = in.readInt();
        }
        // teamName and itemLink come between hotPush and tchaoshi in both reader and writer.
        teamName = in.readString();
        itemLink = in.readString();
        if (in.readByte() == 0) {
            tchaoshi = null;
        } else {
            tchaoshi = in.readInt();
        }
        // The six rating values come as three score/percent pairs, each a separately flagged
        // Double.
        if (in.readByte() == 0) {
            dsrScore = null;
        } else {
            dsrScore = in.readDouble();
        }
        if (in.readByte() == 0) {
            dsrPercent = null;
        } else {
            dsrPercent = in.readDouble();
        }
        if (in.readByte() == 0) {
            shipScore = null;
        } else {
            shipScore = in.readDouble();
        }
        if (in.readByte() == 0) {
            shipPercent = null;
        } else {
            shipPercent = in.readDouble();
        }
        if (in.readByte() == 0) {
            serviceScore = null;
        } else {
            serviceScore = in.readDouble();
        }
        if (in.readByte() == 0) {
            servicePercent = null;
        } else {
            servicePercent = in.readDouble();
        }
        // Image fields are single strings; any splitting into a list is left to callers.
        imgs = in.readString();
        reimgs = in.readString();
        if (in.readByte() == 0) {
            quanMLink = null;
        } else {
            quanMLink = in.readInt();
        }
        if (in.readByte() == 0) {
            hzQuanOver = null;
        } else {
            hzQuanOver = in.readInt();
        }
        if (in.readByte() == 0) {
            yunfeixian = null;
        } else {
            yunfeixian = in.readInt();
        }
        if (in.readByte() == 0) {
            estimateAmount = null;
        } else {
            estimateAmount = in.readDouble();
        }
        // shopLogo sits between estimateAmount and freeshipRemoteDistrict, matching the writer.
        shopLogo = in.readString();
        if (in.readByte() == 0) {
            freeshipRemoteDistrict = null;
        } else {
            freeshipRemoteDistrict = in.readInt();
        }
        video = in.readString();
        detailPics = in.readString();
        if (in.readByte() == 0) {
            isSubdivision = null;
        } else {
            isSubdivision = in.readInt();
        }
        // The subdivision id and name are plain strings between two flagged Integers.
        subdivisionId = in.readString();
        subdivisionName = in.readString();
        if (in.readByte() == 0) {
            subdivisionRank = null;
        } else {
            subdivisionRank = in.readInt();
        }
        if (in.readByte() == 0) {
            directCommissionType = null;
        } else {
            directCommissionType = in.readInt();
        }
        if (in.readByte() == 0) {
            directCommission = null;
        } else {
            directCommission = in.readDouble();
        }
        // The last two reads are plain strings; no list is read, so subcid and specialText stay at
        // their default null.
        directCommissionLink = in.readString();
        tbcid = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; createFromParcel hands the parcel
     * to the protected constructor, which reads the whole record.
     */
    public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
        @Override
        public GoodsDetail createFromParcel(Parcel in) {
            return new GoodsDetail(in);
        }

        @Override
        public GoodsDetail[] newArray(int size) {
            return new GoodsDetail[size];
        }
    };

    /**
     * Accessors below do no validation, copying or defaulting: each getter returns the stored
     * reference and each setter stores what it is given, null included.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    /**
     * May return null, so callers doing arithmetic must check before unboxing.
     */
    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Integer getShopType() {
        return shopType;
    }

    public void setShopType(Integer shopType) {
        this.shopType = shopType;
    }

    public Integer getGoldSellers() {
        return goldSellers;
    }

    public void setGoldSellers(Integer goldSellers) {
        this.goldSellers = goldSellers;
    }

    public Integer getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(Integer monthSales) {
        this.monthSales = monthSales;
    }

    public Integer getTwoHoursSales() {
        return twoHoursSales;
    }

    public void setTwoHoursSales(Integer twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }

    public Integer getDailySales() {
        return dailySales;
    }

    public void setDailySales(Integer dailySales) {
        this.dailySales = dailySales;
    }

    public Integer getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(Integer commissionType) {
        this.commissionType = commissionType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getCouponReceiveNum() {
        return couponReceiveNum;
    }

    public void setCouponReceiveNum(Integer couponReceiveNum) {
        this.couponReceiveNum = couponReceiveNum;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public void setCouponConditions(String couponConditions) {
        this.couponConditions = couponConditions;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getMarketingMainPic() {
        return marketingMainPic;
    }

    public void setMarketingMainPic(String marketingMainPic) {
        this.marketingMainPic = marketingMainPic;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getBrandWenan() {
        return brandWenan;
    }

    public void setBrandWenan(String brandWenan) {
        this.brandWenan = brandWenan;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Double getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Double discounts) {
        this.discounts = discounts;
    }

    /**
     * The raw rate as stored; getCommRateHandled gives the user-scaled value.
     */
    public Double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public Integer getCouponTotalNum() {
        return couponTotalNum;
    }

    public void setCouponTotalNum(Integer couponTotalNum) {
        this.couponTotalNum = couponTotalNum;
    }

    public Integer getHaitao() {
        return haitao;
    }

    public void setHaitao(Integer haitao) {
        this.haitao = haitao;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(Integer shopLevel) {
        this.shopLevel = shopLevel;
    }

    public Double getDescScore() {
        return descScore;
    }

    public void setDescScore(Double descScore) {
        this.descScore = descScore;
    }

    public Integer getBrand() {
        return brand;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getHotPush() {
        return hotPush;
    }

    public void setHotPush(Integer hotPush) {
        this.hotPush = hotPush;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getItemLink() {
        return itemLink;
    }

    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }

    public Integer getTchaoshi() {
        return tchaoshi;
    }

    public void setTchaoshi(Integer tchaoshi) {
        this.tchaoshi = tchaoshi;
    }

    public Double getDsrScore() {
        return dsrScore;
    }

    public void setDsrScore(Double dsrScore) {
        this.dsrScore = dsrScore;
    }

    public Double getDsrPercent() {
        return dsrPercent;
    }

    public void setDsrPercent(Double dsrPercent) {
        this.dsrPercent = dsrPercent;
    }

    public Double getShipScore() {
        return shipScore;
    }

    public void setShipScore(Double shipScore) {
        this.shipScore = shipScore;
    }

    public Double getShipPercent() {
        return shipPercent;
    }

    public void setShipPercent(Double shipPercent) {
        this.shipPercent = shipPercent;
    }

    public Double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(Double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public Double getServicePercent() {
        return servicePercent;
    }

    public void setServicePercent(Double servicePercent) {
        this.servicePercent = servicePercent;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Integer> getSubcid() {
        return subcid;
    }

    /**
     * Stores the caller's list reference, not a copy, and it is not carried across a parcel.
     */
    public void setSubcid(List<Integer> subcid) {
        this.subcid = subcid;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getReimgs() {
        return reimgs;
    }

    public void setReimgs(String reimgs) {
        this.reimgs = reimgs;
    }

    public Integer getQuanMLink() {
        return quanMLink;
    }

    public void setQuanMLink(Integer quanMLink) {
        this.quanMLink = quanMLink;
    }

    public Integer getHzQuanOver() {
        return hzQuanOver;
    }

    public void setHzQuanOver(Integer hzQuanOver) {
        this.hzQuanOver = hzQuanOver;
    }

    public Integer getYunfeixian() {
        return yunfeixian;
    }

    public void setYunfeixian(Integer yunfeixian) {
        this.yunfeixian = yunfeixian;
    }

    public Double getEstimateAmount() {
        return estimateAmount;
    }

    public void setEstimateAmount(Double estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    /**
     * Returns the stored wildcard list; elements can only be read as Object.
     */
    public List<?> getSpecialText() {
        return specialText;
    }

    /**
     * Stores the given reference; this value does not survive parcelling.
     */
    public void setSpecialText(List<?> specialText) {
        this.specialText = specialText;
    }

    public Integer getFreeshipRemoteDistrict() {
        return freeshipRemoteDistrict;
    }

    public void setFreeshipRemoteDistrict(Integer freeshipRemoteDistrict) {
        this.freeshipRemoteDistrict = freeshipRemoteDistrict;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDetailPics() {
        return detailPics;
    }

    public void setDetailPics(String detailPics) {
        this.detailPics = detailPics;
    }

    public Integer getIsSubdivision() {
        return isSubdivision;
    }

    public void setIsSubdivision(Integer isSubdivision) {
        this.isSubdivision = isSubdivision;
    }

    public String getSubdivisionId() {
        return subdivisionId;
    }

    public void setSubdivisionId(String subdivisionId) {
        this.subdivisionId = subdivisionId;
    }

    public String getSubdivisionName() {
        return subdivisionName;
    }

    public void setSubdivisionName(String subdivisionName) {
        this.subdivisionName = subdivisionName;
    }

    public Integer getSubdivisionRank() {
        return subdivisionRank;
    }

    public void setSubdivisionRank(Integer subdivisionRank) {
        this.subdivisionRank = subdivisionRank;
    }

    public Integer getDirectCommissionType() {
        return directCommissionType;
    }

    public void setDirectCommissionType(Integer directCommissionType) {
        this.directCommissionType = directCommissionType;
    }

    /**
     * The raw value as stored; getDirectCommRateHandled gives the user-scaled value.
     */
    public Double getDirectCommission() {
        return directCommission;
    }

    public void setDirectCommission(Double directCommission) {
        this.directCommission = directCommission;
    }

    public String getDirectCommissionLink() {
        return directCommissionLink;
    }

    public void setDirectCommissionLink(String directCommissionLink) {
        this.directCommissionLink = directCommissionLink;
    }

    public String getTbcid() {
        return tbcid;
    }

    public void setTbcid(String tbcid) {
        this.tbcid = tbcid;
    }
    
    /**
     * Writes fields in the exact order the Parcel constructor reads them; flags is not consulted,
     * and subcid and specialText are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(title);
        dest.writeString(dtitle);
        // Flag then value: null writes only byte 0, and a present value writes byte 1 followed by
        // the double, so the reader can tell null from 0.0.
        if (originalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(originalPrice);
        }
        if (actualPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(actualPrice);
        }
        // Integer fields use the same flag-then-value scheme with writeInt.
        if (shopType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shopType);
        }
        if (goldSellers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(goldSellers);
        }
        if (monthSales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthSales);
        }
        if (twoHoursSales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(twoHoursSales);
        }
        if (dailySales == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dailySales);
        }
        if (commissionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commissionType);
        }
        // desc goes out as a plain string with no flag, matching the reader.
        dest.writeString(desc);
        if (couponReceiveNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(couponReceiveNum);
        }
        dest.writeString(couponLink);
        dest.writeString(couponEndTime);
        dest.writeString(couponStartTime);
        if (couponPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(couponPrice);
        }
        // This string gets a flag byte as well, unlike the other strings; the reader expects that
        // flag.
        if (couponConditions == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(couponConditions);
        }
        if (activityType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activityType);
        }
        // Five plain strings here match the five reads in the constructor.
        dest.writeString(createTime);
        dest.writeString(mainPic);
        dest.writeString(marketingMainPic);
        dest.writeString(sellerId);
        dest.writeString(brandWenan);
        if (cid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cid);
        }
        if (discounts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(discounts);
        }
        if (commissionRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(commissionRate);
        }
        if (couponTotalNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(couponTotalNum);
        }
        if (haitao == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(haitao);
        }
        dest.writeString(activityStartTime);
        dest.writeString(activityEndTime);
        dest.writeString(shopName);
        if (shopLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shopLevel);
        }
        if (descScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(descScore);
        }
        if (brand == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(brand);
        }
        dest.writeString(brandId);
        dest.writeString(brandName);
        if (hotPush == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hotPush);
        }
        dest.writeString(teamName);
        dest.writeString(itemLink);
        if (tchaoshi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tchaoshi);
        }
        // The six rating values go out as flagged Doubles in the same pair order the constructor
        // reads.
        if (dsrScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dsrScore);
        }
        if (dsrPercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dsrPercent);
        }
        if (shipScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(shipScore);
        }
        if (shipPercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(shipPercent);
        }
        if (serviceScore == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(serviceScore);
        }
        if (servicePercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(servicePercent);
        }
        // Image strings are written without flags.
        dest.writeString(imgs);
        dest.writeString(reimgs);
        if (quanMLink == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quanMLink);
        }
        if (hzQuanOver == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hzQuanOver);
        }
        if (yunfeixian == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(yunfeixian);
        }
        if (estimateAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(estimateAmount);
        }
        // shopLogo is written between estimateAmount and freeshipRemoteDistrict.
        dest.writeString(shopLogo);
        if (freeshipRemoteDistrict == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(freeshipRemoteDistrict);
        }
        dest.writeString(video);
        dest.writeString(detailPics);
        if (isSubdivision == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSubdivision);
        }
        // The subdivision id and name are plain strings between two flagged Integers.
        dest.writeString(subdivisionId);
        dest.writeString(subdivisionName);
        if (subdivisionRank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subdivisionRank);
        }
        if (directCommissionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(directCommissionType);
        }
        if (directCommission == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(directCommission);
        }
        // The last two writes end the record; both list fields are left out, so a receiver sees
        // null for them.
        dest.writeString(directCommissionLink);
        dest.writeString(tbcid);
    }
    
    /**
     * Zero reports that the parcelled content holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * 获取按用户佣金比例处理后的佣金比例
     */
    @Override
    public Double getCommRateHandled() {
        // Multiplies the stored commissionRate by the current user's commission rate from
        // UserManager and passes the product to NumberUtil.parseDoubleWith2, returning its result.
        // For example, commissionRate 20.0 and a user rate of 0.5 pass 10.0 on. Unboxing needs
        // commissionRate to be non-null, and the result changes with whichever user UserManager
        // holds at call time.
        return NumberUtil.parseDoubleWith2(this.commissionRate * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate());
    }
    
    /**
     * 获取按用户佣金比例处理后的定向佣金比例
     */
    @Override
    public Double getDirectCommRateHandled() {
        // Same scaling as getCommRateHandled but applied to directCommission: for example,
        // directCommission 8.0 and a user rate of 0.5 pass 4.0 to NumberUtil.parseDoubleWith2.
        // directCommission must be non-null to unbox.
        return NumberUtil.parseDoubleWith2(this.directCommission * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate());
    }
    
    @Override
    public String toString() {
        // Lists every field, including the two lists that the parcel leaves out; strings are
        // wrapped in single quotes and numbers are not, and a null field prints as null in either
        // case.
        return "GoodsDetail{" +
                "id='" + id + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", title='" + title + '\'' +
                ", dtitle='" + dtitle + '\'' +
                ", originalPrice=" + originalPrice +
                ", actualPrice=" + actualPrice +
                ", shopType=" + shopType +
                ", goldSellers=" + goldSellers +
                ", monthSales=" + monthSales +
                ", twoHoursSales=" + twoHoursSales +
                ", dailySales=" + dailySales +
                ", commissionType=" + commissionType +
                ", desc='" + desc + '\'' +
                ", couponReceiveNum=" + couponReceiveNum +
                ", couponLink='" + couponLink + '\'' +
                ", couponEndTime='" + couponEndTime + '\'' +
                ", couponStartTime='" + couponStartTime + '\'' +
                ", couponPrice=" + couponPrice +
                ", couponConditions='" + couponConditions + '\'' +
                ", activityType=" + activityType +
                ", createTime='" + createTime + '\'' +
                ", mainPic='" + mainPic + '\'' +
                ", marketingMainPic='" + marketingMainPic + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", brandWenan='" + brandWenan + '\'' +
                ", cid=" + cid +
                ", discounts=" + discounts +
                ", commissionRate=" + commissionRate +
                ", couponTotalNum=" + couponTotalNum +
                ", haitao=" + haitao +
                ", activityStartTime='" + activityStartTime + '\'' +
                ", activityEndTime='" + activityEndTime + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopLevel=" + shopLevel +
                ", descScore=" + descScore +
                ", brand=" + brand +
                ", brandId='" + brandId + '\'' +
                ", brandName='" + brandName + '\'' +
                ", hotPush=" + hotPush +
                ", teamName='" + teamName + '\'' +
                ", itemLink='" + itemLink + '\'' +
                ", tchaoshi=" + tchaoshi +
                ", dsrScore=" + dsrScore +
                ", dsrPercent=" + dsrPercent +
                ", shipScore=" + shipScore +
                ", shipPercent=" + shipPercent +
                ", serviceScore=" + serviceScore +
                ", servicePercent=" + servicePercent +
                ", subcid=" + subcid +
                ", imgs='" + imgs + '\'' +
                ", reimgs='" + reimgs + '\'' +
                ", quanMLink=" + quanMLink +
                ", hzQuanOver=" + hzQuanOver +
                ", yunfeixian=" + yunfeixian +
                ", estimateAmount=" + estimateAmount +
                ", shopLogo='" + shopLogo + '\'' +
                ", specialText=" + specialText +
                ", freeshipRemoteDistrict=" + freeshipRemoteDistrict +
                ", video='" + video + '\'' +
                ", detailPics='" + detailPics + '\'' +
                ", isSubdivision=" + isSubdivision +
                ", subdivisionId='" + subdivisionId + '\'' +
                ", subdivisionName='" + subdivisionName + '\'' +
                ", subdivisionRank=" + subdivisionRank +
                ", directCommissionType=" + directCommissionType +
                ", directCommission=" + directCommission +
                ", directCommissionLink='" + directCommissionLink + '\'' +
                ", tbcid='" + tbcid + '\'' +
                '}';
    }
}
