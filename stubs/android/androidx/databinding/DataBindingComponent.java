// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, served by no registry here).
// The project's layouts use no binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
