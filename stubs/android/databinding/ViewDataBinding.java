// Stand-in for the Android data binding runtime (not served by any registry here): base of the generated bindings; collects an inflated layout's views by id and binds its includes.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /**
     * View tag key under which a root view keeps its binding. The plain tag holds the layout tag.
     * Package 0x7e holds no resources, so no id of the app can be the same.
     */
    private static final int BINDING_TAG_KEY = 0x7e000001;

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /**
     * The binding whose layout includes this one; it runs this binding's pending work.
     */
    private ViewDataBinding mContainingBinding;
    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Runs the pending bindings at once rather than on the next frame.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings || !hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * Walks the view tree under root into an array of numBindings slots: slot 0 is root, a view
     * whose id viewsWithIds maps goes to that slot, and a layout includes names (found by its
     * root's "layout/<name>_0" tag) is bound to its own binding in its slot, with the view that
     * holds it put in the include's parent slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (bindInclude(bindingComponent, view, child, bindings, includes)) {
                // the included layout's views belong to its own binding
                continue;
            }
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(bindingComponent, child, bindings, includes, viewsWithIds);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View parent, View child,
            Object[] bindings, IncludedLayouts includes) {
        Object tag = child.getTag();
        if (includes == null || !(tag instanceof String)) {
            return false;
        }
        String name = (String) tag;
        if (!name.startsWith("layout/") || !name.endsWith("_0")) {
            return false;
        }
        name = name.substring("layout/".length(), name.length() - 2);
        for (int parentIndex = 0; parentIndex < includes.layouts.length; parentIndex++) {
            String[] layouts = includes.layouts[parentIndex];
            for (int j = 0; layouts != null && j < layouts.length; j++) {
                if (layouts[j].equals(name)) {
                    if (bindings[parentIndex] == null) {
                        bindings[parentIndex] = parent;
                    }
                    bindings[includes.indexes[parentIndex][j]] =
                            bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The layouts included in a binding's layout, by the slot of the view that holds them.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
