package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: the app module's mapper, which brings in the
 * library modules' mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.tallavik.elderly.android.mobile.DataBinderMapperImpl());
  }
}
