package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates in its static initializer. The data binding
 * compiler normally generates it; here it is written by hand and merges the app's own mapper,
 * which lists the library mappers in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralvifen.ji.DataBinderMapperImpl());
  }
}
