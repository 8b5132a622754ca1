/*
 * View binding for the text_pair layout, whose root is itself the single MaterialTextView. bind
 * checks for null, casts the root and stores it as both rootView and subtitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextPairBinding implements ViewBinding {
  public final MaterialTextView rootView;

  public final MaterialTextView subtitle;

  public TextPairBinding(final MaterialTextView rootView, final MaterialTextView subtitle) {
    this.rootView = rootView;
    this.subtitle = subtitle;}

  @Override
  public final View getRoot() {
    return rootView;}

  public static TextPairBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.text_pair,parent,false);
    if(attachToParent) {
      parent.addView(root);}
    return bind(root);}

  public static TextPairBinding bind(final View rootView) {
    // A null root fails at once, with "rootView" as the message, rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");}

    // the root view is the text view itself
    final MaterialTextView subtitle = (MaterialTextView) rootView;

    return new TextPairBinding(subtitle,subtitle);}
}
