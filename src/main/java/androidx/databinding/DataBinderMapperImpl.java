/*
 * Adds one app-module mapper to the merged mapper when it is constructed, so binding lookups go
 * through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which brings in every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welretro.jointdist.DataBinderMapperImpl());
    }
}
