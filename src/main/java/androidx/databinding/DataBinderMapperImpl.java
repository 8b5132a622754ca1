package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: the data-binding compiler writes it for each app. It merges
 * the app's own mapper (which adds the one of the base adapters library) by its package name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.quaranix.messenger.android");
    }
}
