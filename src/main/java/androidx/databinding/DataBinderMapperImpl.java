package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (normally generated): it joins the mappers of the
 * modules that have data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.raldador.mhttl.DataBinderMapperImpl());
  }
}
