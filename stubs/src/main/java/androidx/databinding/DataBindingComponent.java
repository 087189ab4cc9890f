// Stands in for the DataBindingComponent interface that the data-binding compiler generates into androidx.databinding.
// The app's layouts use only static binding adapters, so the component declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
