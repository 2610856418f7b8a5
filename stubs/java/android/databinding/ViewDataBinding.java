package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's base binding (not served by any registry): maps the
 * views of a binding's layout into its slots, tags the root with the binding and runs pending
 * bindings. Only the members that the generated bindings call.
 */
public abstract class ViewDataBinding {

    /** Layouts included with their own bindings; the bindings here include none. */
    public static class IncludedLayouts {
    }

    private final View root;

    private boolean rebindRequested;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** Called when an observed field changes; true when the binding must run again. */
    protected abstract boolean onFieldChange(int localFieldId, int state);

    /** Sets a layout variable; true when the binding has a variable with that id. */
    public abstract boolean setVariable(int variableId, Object variable);

    /** Writes the binding's expressions into the views. */
    protected abstract void executeBindings();

    /** Marks every expression as changed and asks for a rebind. */
    public abstract void invalidateAll();

    /** True when some expression changed since the last run. */
    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings now, if there are any. */
    public void executePendingBindings() {
        rebindRequested = false;
        if (hasPendingBindings())
            executeBindings();
    }

    /** Asks for the pending bindings to run on the root's next frame. */
    protected void requestRebind() {
        if (rebindRequested)
            return;
        rebindRequested = true;
        root.post(new Runnable() {
            @Override
            public void run() {
                executePendingBindings();
            }
        });
    }

    /** Runs the pending bindings of another binding, such as an inflated view stub's. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Tags the root view with this binding. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Finds the views of a layout: a view tagged {@code layout/<name>_N} at the root or
     * {@code binding_N} goes into slot N, a view whose id is in {@code viewsWithIds} into the slot
     * given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            int underscore = text.lastIndexOf('_');
            if (isRoot && text.startsWith("layout/") && underscore > 0)
                index = parseIndex(text.substring(underscore + 1));
            else if (text.startsWith("binding_"))
                index = parseIndex(text.substring("binding_".length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID)
            index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && index < bindings.length && bindings[index] == null)
            bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
