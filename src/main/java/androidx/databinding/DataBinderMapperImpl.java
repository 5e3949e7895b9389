package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: the app's own mapper, which brings in its
 * dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalrorix.DataBinderMapperImpl());
    }
}
