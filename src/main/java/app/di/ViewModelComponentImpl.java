package app.di;

import app.ui.FragmentEntryPoint;

public final class ViewModelComponentImpl implements FragmentEntryPoint, p2.b, r2.a {
    /**
     * The parent activity component; this class creates no providers.
     */
    public final ActivityComponentImpl viewModelComponent;

    public ViewModelComponentImpl(ActivityComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }
}
