package androidx.databinding;

/**
 * No binding adapters need an instance, so the component declares nothing.
 */
public interface DataBindingComponent {
}
