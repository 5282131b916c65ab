package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at class load. The data-binding compiler writes this class
 * into each app; here it registers the app's own mapper, which maps the app's layouts to their
 * binding classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this registration, DataBindingUtil finds no binding class for the app's layouts.
        addMapper(new com.torretia.whocalledme.number.announcer.DataBinderMapperImpl());
    }
}
