package androidx.databinding;

/**
 * Entry mapper that the data binding runtime loads by name; it hands over to the app's mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's generated mapper supplies the layout-to-binding lookups for this module.
        addMapper(new com.jalvalix.map.compass.digital.weather.DataBinderMapperImpl());
    }
}
