// Stand-in for the Android data binding runtime (not served by any registry here): the component handed to bindings; the app declares no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
