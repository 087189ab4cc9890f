// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates into the app
// module: the merged mapper DataBindingUtil asks. It registers the app module's mapper by name (the app module is
// compiled after this one); that mapper brings in the mappers of the modules it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.cyrozo.ixrodex");
        addMapper("com.ixrodex");
    }
}
