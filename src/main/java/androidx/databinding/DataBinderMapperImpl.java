package androidx.databinding;

/**
 * The mapper DataBindingUtil (databinding-runtime) instantiates by this name; the data binding
 * compiler would generate it (the build has no data binding compiler). It merges the app's own
 * mapper, com.garlatro.lsc21.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garlatro.lsc21.DataBinderMapperImpl());
  }
}
