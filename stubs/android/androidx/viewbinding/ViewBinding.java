// Stand-in for androidx.viewbinding (not on Maven Central): the one interface that generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
