package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rennoren.cleaner.security.booster.boost.DataBinderMapperImpl());
  }
}
