package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.rebate.DTKResp;
import cn.galrino.sqm.model.bean.rebate.GoodsInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Same idea, for a DTKResp holding a list of GoodsInfo.
 */
class GoodsListTypeToken extends TypeToken<DTKResp<List<GoodsInfo>>> {
}
