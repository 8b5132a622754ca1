/*
 * Base binding for the timeline_post layout, whose own fields are three included bindings: the
 * shared post, the comments count and the social components. bind and inflate go through the
 * data-binding mapper with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class TimelinePostBinding extends ViewDataBinding {

  public final CommentsCountBinding reactionsCommentsCount;

public final ViewTimelineSharedPostBinding timelineSharedPost;

public final ReactionsBinding timelineSocialComponents;

public TimelinePostBinding(final DataBindingComponent _bindingComponent, final View _root,
      final CommentsCountBinding reactionsCommentsCount,
      final ViewTimelineSharedPostBinding timelineSharedPost,
      final ReactionsBinding timelineSocialComponents) {
    // Three local fields, one per included binding. TimelinePostBindingImpl's onFieldChange
    // handles ids 0 to 2 in the order shared post, comments count, social components.
    super(_bindingComponent, _root, 3);
    this.reactionsCommentsCount = reactionsCommentsCount;
    this.timelineSharedPost = timelineSharedPost;
    this.timelineSocialComponents = timelineSocialComponents;}

  public static TimelinePostBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (TimelinePostBinding)ViewDataBinding.bind(null, view, R.layout.timeline_post);}

  public static TimelinePostBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (TimelinePostBinding)ViewDataBinding.inflateInternal(
        inflater,R.layout.timeline_post,root,attachToRoot,null);}

}
