package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stand-in for the data binding runtime's view stub proxy (not served by any registry): follows a
 * ViewStub of a binding's layout and, once the stub is inflated, holds the inflated view's binding.
 */
public class m {

    /** The binding of the inflated layout, if its root carries one; null before inflation. */
    public ViewDataBinding b;

    /** The binding whose layout holds the stub. */
    public ViewDataBinding e;

    public m(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                Object tag = inflated.getTag();
                b = tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
                if (e != null)
                    e.g();
            }
        });
    }
}
