package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import binding.BaseBinding;
import binding.BindingComponent;
import binding.BindingUtil;

/**
 * Base for a timeline post made of three included bindings. It declares 3 observable local fields,
 * one per include.
 */
public abstract class TimelinePostBinding2 extends BaseBinding {
    public final CommentsCountBinding sharedEvent;
    public final TimelineItemBinding reactionsCommentsCount;
    public final ReactionsBinding socialComponents;

    public TimelinePostBinding2(BindingComponent bindingComponent, View rootView, CommentsCountBinding sharedEvent, TimelineItemBinding postCount, ReactionsBinding socialComponents) {
        // The 3 must match the highest field id plus one handled in the implementation's
        // onFieldChange, which uses ids 0 to 2.
        super(3, rootView, bindingComponent);
        this.sharedEvent = sharedEvent;
        // The constructor argument `postCount` is stored as `reactionsCommentsCount`; the
        // implementation observes it as field 0.
        this.reactionsCommentsCount = postCount;
        this.socialComponents = socialComponents;
    }

    public static TimelinePostBinding2 bind(View view) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // The layout id ties this class to its XML. bind and inflate must use the same id, or the
        // cast fails.
        return (TimelinePostBinding2) BaseBinding.bindLayout(2131558531, view, null);
    }

    public static TimelinePostBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (TimelinePostBinding2) BaseBinding.inflateLayout(inflater, 2131558531, root, attachToRoot, null);
    }
}
