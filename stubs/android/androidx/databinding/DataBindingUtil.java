// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, served by no registry here).
// Inflates a binding layout and hands its root to the project's generated DataBinderMapperImpl
// (and the mappers it depends on), which builds the layout's binding class.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        DataBinderMapper appMapper = new com.quareren.primefieldapp.DataBinderMapperImpl();
        ViewDataBinding binding = appMapper.getDataBinder(bindingComponent, root, layoutId);
        for (DataBinderMapper mapper : appMapper.collectDependencies()) {
            if (binding == null) {
                binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            }
        }
        return (T) binding;
    }
}
