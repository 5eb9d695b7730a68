/*
 * Answers every binding lookup through the app's mapper added here. The package-private
 * constructor leaves creation to the data-binding library.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, normally generated: it hands every lookup to the
 * app's hand-kept mapper and the mappers that one lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvivio.anetcheckin.DataBinderMapperImpl());
    }
}
