package android.databinding;

/**
 * Stand-in for the data binding runtime's component interface (not served by any registry): the
 * object that a binding may be given to reach binding adapters. The bindings here use none.
 */
public interface DataBindingComponent {
}
