package androidx.databinding;

/**
 * The data binding compiler generates this interface in every app, with one getter per class that
 * holds instance binding adapters. The runtime only refers to it; this app has no instance
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
