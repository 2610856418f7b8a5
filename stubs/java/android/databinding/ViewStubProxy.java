package android.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stand-in for the data binding runtime's view stub proxy (not served by any registry): follows a
 * ViewStub of a binding's layout and, once the stub is inflated, holds the inflated view's binding.
 */
public class ViewStubProxy {

    /** The binding of the inflated layout, if its root carries one; null before inflation. */
    private ViewDataBinding binding;

    /** The binding whose layout holds the stub. */
    private ViewDataBinding containingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                Object tag = inflated.getTag();
                binding = tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
                if (containingBinding != null)
                    containingBinding.requestRebind();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
