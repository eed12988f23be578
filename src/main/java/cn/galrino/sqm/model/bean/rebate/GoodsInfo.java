/*
 * Ranking-list goods that travel between screens as a Parcelable. Strings are written directly,
 * and each boxed number goes through writeInteger or writeDouble as a presence byte followed by
 * the value. The Parcel constructor reads the same nine fields back in the same order, so a new
 * field must go at the same position in both. CREATOR rebuilds instances through that constructor,
 * and getCommRateHandled scales the percentage commission by the current user's rate.
 */
package cn.galrino.sqm.model.bean.rebate;

import android.os.Parcel;
import android.os.Parcelable;

import cn.galrino.base.util.NumberUtil;
import cn.galrino.sqm.model.UserManager;

/**
 * 榜单商品（get-ranking-list）。commissionRate 是百分数。
 * 作为 "goodsDetail" 附加到打开商品详情的 Intent 中，所以是 Parcelable。
 */
public class GoodsInfo implements Parcelable {
    private String goodsId;
    private String dtitle;
    private String mainPic;
    /**
     * 榜单名次
     */
    private Integer ranking;
    /**
     * 近两小时销量
     */
    private Integer twoHoursSales;
    /**
     * 当天销量
     */
    private Integer dailySales;
    private Double actualPrice;
    private Double couponPrice;
    private Double commissionRate;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public GoodsInfo() {
    }

    /**
     * 读取顺序须与 writeToParcel 一致；每个数值字段前有一个是否为 null 的标记字节。
     */
    protected GoodsInfo(Parcel in) {
        goodsId = in.readString();
        dtitle = in.readString();
        mainPic = in.readString();
        // A 0 byte means null was written; otherwise the int follows. Skipping the flag would
        // shift every later field.
        ranking = in.readByte() == 0 ? null : in.readInt();
        twoHoursSales = in.readByte() == 0 ? null : in.readInt();
        dailySales = in.readByte() == 0 ? null : in.readInt();
        // The doubles follow the same flag scheme, matching writeDouble.
        actualPrice = in.readByte() == 0 ? null : in.readDouble();
        couponPrice = in.readByte() == 0 ? null : in.readDouble();
        commissionRate = in.readByte() == 0 ? null : in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings need no flag, because Parcel.writeString accepts null and readString returns it.
        dest.writeString(goodsId);
        dest.writeString(dtitle);
        dest.writeString(mainPic);
        // The order here must match the constructor's reads: three strings, then three ints, then
        // three doubles.
        writeInteger(dest, ranking);
        writeInteger(dest, twoHoursSales);
        writeInteger(dest, dailySales);
        writeDouble(dest, actualPrice);
        writeDouble(dest, couponPrice);
        writeDouble(dest, commissionRate);
    }

    /**
     * Writes 0 for null, or 1 followed by the int, so that the reader can restore null instead of
     * a default 0.
     */
    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(value);
        }
    }

    /**
     * Same flag scheme for doubles: 0 for null, or 1 and then the value.
     */
    private static void writeDouble(Parcel dest, Double value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(value);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires this field: createFromParcel rebuilds one instance from the parcel, and
     * newArray allocates typed arrays.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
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

    public Double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(Double commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * 按用户佣金比例处理后的佣金比例（百分数），与 GoodsDetail 相同。
     */
    public Double getCommRateHandled() {
        // Unboxes commissionRate, so it must be set, or a NullPointerException follows. For
        // example, 20.0 times a user rate of 0.5 gives 10.0, a percentage rather than the decimal
        // that SuperGoods returns.
        return NumberUtil.parseDoubleWith2(this.commissionRate * UserManager.getInstance()
                .getUserInfoDetail()
                .getCommissionRate());
    }
}
