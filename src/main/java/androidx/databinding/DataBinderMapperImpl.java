package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates: it joins the app's mapper, which brings in the
 * mappers of the libraries through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorvovex.internetbox.DataBinderMapperImpl());
  }
}
