/*
 * A Gson TypeToken that captures the generic type DTKResp<List<BannerDtk>> for banner parsing.
 */
package cn.galrino.sqm.model;

import cn.galrino.sqm.model.bean.rebate.BannerDtk;
import cn.galrino.sqm.model.bean.rebate.DTKResp;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class BannerListTypeToken extends TypeToken<DTKResp<List<BannerDtk>>> {
}
