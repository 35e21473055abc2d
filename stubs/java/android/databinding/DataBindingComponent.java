/*
 * Stand-in for the data binding runtime's DataBindingComponent (com.android.databinding:library 3.1, not served).
 * The checked-in bindings use no binding adapters, so the component carries nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}
