package android.databinding;

/** The component handed to the binding classes; the app's layouts bind no adapters through it. */
public interface DataBindingComponent {
}
