package androidx.databinding;

/**
 * Generated per app by the data binding compiler (one getter per class holding instance @BindingAdapter methods);
 * databinding-runtime ships without it, so the app must provide it. Empty = only static binding adapters.
 */
public interface DataBindingComponent {
}
