/*
 * Holds an avatar image, a linear container, a title and a list view for one layout, which both
 * factory methods name only by a numeric resource id. Nothing here puts data into the views;
 * callers read the public fields after getting an instance from bind or inflate.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

    public abstract class ImageRecyclerBinding extends ViewDataBinding {
        public final AppCompatImageView avatarView;

        public final LinearLayout container;

        public final TextView titleText;

        public final RecyclerView itemList;

        public ImageRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
                               AppCompatImageView avatarView, LinearLayout container, TextView titleText,
                               RecyclerView itemList) {
            super(_bindingComponent, _root, 0);
            this.avatarView = avatarView;
            this.container = container;
            this.titleText = titleText;
            this.itemList = itemList;
        }

        public static ImageRecyclerBinding bind(View view) {
            // bind and inflate must name the same layout id, because the library picks the
            // implementation class from that id; if it maps the id to another binding class, this
            // cast throws ClassCastException.
            return (ImageRecyclerBinding) ViewDataBinding.bind(null, view, 2131558773);
        }

        public static ImageRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (ImageRecyclerBinding) ViewDataBinding.inflateInternal(inflater, 2131558773, root, attachToRoot, null);
        }
    }
