// Stand-in for androidx.viewbinding:viewbinding (not served by Maven Central): the one interface the
// project's binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
