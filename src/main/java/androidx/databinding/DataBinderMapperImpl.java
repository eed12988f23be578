package androidx.databinding;

/**
 * DataBindingUtil's static initializer does `new androidx.databinding.DataBinderMapperImpl()`:
 * the runtime AAR ships without this class; the data binding compiler normally generates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.galrino.sqm.DataBinderMapperImpl());
    }
}
