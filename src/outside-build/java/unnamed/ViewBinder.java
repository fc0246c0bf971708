/*
 * Holds the anchor view, fragment, mode, flags and callback for a binder whose parent context goes
 * to BaseBinder; presenter is the only field that can change after construction.
 */
package unnamed;

import android.view.View;

public final class ViewBinder extends BaseBinder {
    public final View anchorView;
    public final HostFragment fragment;
    public final BinderCallback callback;
    public final boolean enabled;
    public final boolean visible;
    public Presenter presenter;
    public final int mode;

    public ViewBinder(BinderContext parent, View anchorView, HostFragment fragment, BinderConfig config, int mode, boolean enabled, boolean visible, BinderCallback callback) {
        super(parent);
        this.anchorView = anchorView;
        this.fragment = fragment;
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
    }

    public final boolean isEnabledByParent() {
        // False when the fragment has no parent controller; otherwise the controller is fetched
        // again and cast to ParentController to ask whether it is enabled.
        return (this.fragment.getParentController() != null) && ((ParentController) this.fragment.getParentController()).isEnabled();
    }
}
