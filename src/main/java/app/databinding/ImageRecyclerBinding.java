package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

    /**
     * Base binding exposing an avatar, a container, a title and a list for one layout resource.
     */
    public abstract class ImageRecyclerBinding extends F2.i_2 {
        public final AppCompatImageView avatarView;

        public final LinearLayout container;

        public final TextView titleText;

        public final RecyclerView itemList;

        public ImageRecyclerBinding(F2.c_2 _bindingComponent, View _root,
                               AppCompatImageView avatarView, LinearLayout container, TextView titleText,
                               RecyclerView itemList) {
            // No observed locals; the list content is supplied outside data binding.
            super(0, _root, _bindingComponent);
            this.avatarView = avatarView;
            this.container = container;
            this.titleText = titleText;
            this.itemList = itemList;
        }

        public static ImageRecyclerBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (ImageRecyclerBinding) F2.i_2.G(2131558773, view, null);
        }

        /**
         * Passing attachToRoot as false returns the binding without adding its root to the parent.
         */
        public static ImageRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (ImageRecyclerBinding) F2.i_2.L(inflater, 2131558773, root, attachToRoot, null);
        }
    }
